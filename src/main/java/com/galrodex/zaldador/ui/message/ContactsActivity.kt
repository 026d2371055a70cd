/*
 * Hosts a FriendsFragment in the fl_contacts container. The share type and optional Serializable
 * payload given to start travel as intent extras and are handed to the fragment unchanged.
 */
package com.galrodex.zaldador.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityContactsBinding
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import java.io.Serializable

/**
 *通讯录页面
 */
class ContactsActivity : BaseActivity<BaseViewModel,ActivityContactsBinding>() {
    companion object{
        fun start(context: Context,
                  shareType: Int = 0, shareClass: Serializable? = null){
            // These extra keys must match the ones initView reads. If a caller omits the
            // arguments, shareType is 0 and shareClass is null.
            context.startActivity(Intent(context,ContactsActivity::class.java)
                .putExtra("KEY_SHARE_TYPE", shareType)
                .putExtra("KEY_SHARE_CLASS", shareClass))
        }
    }

    private var fragment: FriendsFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_contacts
    override fun initView(savedInstanceState: Bundle?) {
        val shareType: Int = intent.getIntExtra("KEY_SHARE_TYPE", 0)
        val shareClass: Serializable? = intent.getSerializableExtra("KEY_SHARE_CLASS")
        fragment = FriendsFragment.newInstance(shareType, shareClass)
        // On recreation the fragment manager restores the fragment it added earlier, so adding
        // only when there is no saved state avoids a second copy in the container. The new
        // instance is still stored in the field in that case, but it is never attached.
        if (savedInstanceState == null) fragment?.let {fragment ->
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_contacts, fragment)
                .show(fragment)
                .commit()
        }
    }
}
