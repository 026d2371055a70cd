/*
 * Shows one user's moments, scoped to a server, above that user's avatar. ChannelDynamicFragment
 * displays the feed, built from the user and server ids that start() puts in the intent. Tapping
 * the moment image closes the screen.
 */
package com.galrodex.zaldador.ui.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityPersonalMomentBinding
import com.galrodex.zaldador.ui.server.circle.ChannelDynamicFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel

class PersonalMomentActivity: BaseActivity<DynamicCircleViewModel, ActivityPersonalMomentBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_personal_moment

    override fun initialize(savedInstanceState: Bundle?) {
        // A missing server id becomes an empty string rather than null.
        val serverId = intent.getStringExtra("KEY_SERVER_ID") ?: ""
        // The fragment is added only on first creation, because a recreated activity already has
        // its fragment restored and would otherwise get a duplicate. With no user id, no feed is
        // added.
        if (savedInstanceState == null) intent.getStringExtra("KEY_USER_ID")?.let { userId ->
            val fragment = ChannelDynamicFragment.newInstanceByUid(serverId, userId, 1)
            supportFragmentManager.beginTransaction().let {
                it.add(R.id.fl_circle, fragment)
                it.show(fragment).commit()
            }
        }
        // With no avatar extra, sivCircle is left as the layout defines it.
        intent.getStringExtra("KEY_USER_AVATAR")?.let { userAvatar ->
            Glide.with(this).load(userAvatar).into(mBinding.sivCircle)
        }
        mBinding.momentImage.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Writes the three extras under the same keys that initialize reads them from.
         */
        fun start(context: Context, uID: String, mServerId: String, uAvatar: String) {
            val intent = Intent(context, PersonalMomentActivity::class.java)
            intent.putExtra("KEY_USER_ID", uID)
            intent.putExtra("KEY_USER_AVATAR", uAvatar)
            intent.putExtra("KEY_SERVER_ID", mServerId)
            context.startActivity(intent)
        }
    }
}
