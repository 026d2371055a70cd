/*
 * Shows one user's moments page. It reads a user id and an avatar URL from the fragment arguments
 * and embeds a UserDynamicFragment for that id in the fl_circle container, tagged with this page's
 * name, type and source. It also loads the avatar into the header image and navigates back when
 * the moment image is tapped.
 */
package com.galrodex.zaldador.ui.user.ui

import android.os.Bundle

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityPersonalMomentBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.mine.circle.UserDynamicFragment
import com.galrodex.zaldador.ui.server.circle.DynamicCircleViewModel
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties

class PersonalMomentFragment : BaseFragment<DynamicCircleViewModel, ActivityPersonalMomentBinding>() {

    override fun getLayoutId() = R.layout.activity_personal_moment

    override fun initData(savedInstanceState: Bundle?) {
        // Without KEY_USER_ID no child fragment is added, and the container stays empty.
        arguments?.getString("KEY_USER_ID")?.let { self ->
            val fragment = UserDynamicFragment.newInstance(
                self, EventPageProperties.getPersonalMomentPageName(), EventPageProperties.getPersonalMomentPageType(), getPageSource()
            )
            // The add is not put on the back stack, and commitAllowingStateLoss lets it run even
            // after state has been saved.
            childFragmentManager.beginTransaction()
                .add(R.id.fl_circle, fragment)
                .show(fragment)
                .commitAllowingStateLoss()
        }
        // Without KEY_USER_AVATAR, sivCircle is never loaded.
        arguments?.getString("KEY_USER_AVATAR")?.let { avatar ->
            loadImage(avatar, mBinding.sivCircle)
        }
        mBinding.momentImage.setOnClickListener {
            navigateBack()
        }
    }

}
