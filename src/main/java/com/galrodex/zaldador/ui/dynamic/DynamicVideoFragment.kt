/*
 * The page of one video post, opened from a list (navigateToDynamicDetail) over the current
 * screen. It holds the post's content, likes and comments in a DynamicVideoContentFragment, and
 * its own bar: the play button opens the video in VideoPlayActivity, like, comment and share act
 * on the post, back closes the page. The post's video series (collection) has no data here, so
 * its row stays hidden.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.ActivityDynamicVideoBinding
import com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment
import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog

class DynamicVideoFragment : BaseFragment<DynamicViewModel, ActivityDynamicVideoBinding>() {

    /**
     * The list item the page was opened with, or null. The play button, share and the share's
     * server id all depend on it.
     */
    private var item: MineActivity? = null
    /**
     * The child page that holds the post's content. The like and comment buttons of this page's
     * bar are passed on to it.
     */
    private var content: DynamicVideoContentFragment? = null

    override fun layoutId(): Int = R.layout.activity_dynamic_video

    override fun initView(savedInstanceState: android.os.Bundle?) {
        // Read back with getSerializable, the same key start() uses with bundleOf.
        item = arguments?.getSerializable(KEY_DYNAMIC_LIST_ITEM) as? MineActivity
        mDatabind.setClickHandler(ClickHandler())
        mDatabind.collectionLayout.gone()
        mDatabind.ivVideoPlay.setOnClickListener {
            // With no post or no video, the play button does nothing.
            item?.video?.let { VideoPlayActivity.start(requireActivity(), it) }
        }
        // Looks for an existing child first, because after a recreation the child manager has
        // already restored the content page. A new one is built and added only when none is found.
        val fragment = childFragmentManager.findFragmentById(R.id.fl_video_content) as? DynamicVideoContentFragment
            ?: DynamicVideoContentFragment.newInstance(item?.id ?: "", true, false, "").also {
                // The extra values go into the arguments that newInstance created. If it created
                // none, the safe calls skip these puts.
                it.arguments?.putSerializable(KEY_DYNAMIC_LIST_ITEM, item)
                // The server id is passed as a literal key; a null server_id is sent as "".
                it.arguments?.putString("KEY_FROM_PAGE_CIRCLE_ID", item?.server_id ?: "")
                // The from-server flag is passed through, and it is false when this page's
                // arguments lack it.
                it.arguments?.putBoolean(KEY_IS_FROM_SERVER, arguments?.getBoolean(KEY_IS_FROM_SERVER) ?: false)
                // commitNow attaches the child at once, before content is assigned and before any
                // click can reach it.
                childFragmentManager.beginTransaction().replace(R.id.fl_video_content, it).commitNow()
            }
        content = fragment
    }

    override fun createObserver() {
        // The share sheet opens only after the share data arrives; a failure is toasted instead.
        mViewModel.shareDynamic.observe(viewLifecycleOwner) { state ->
            parseState(state, { share ->
                val info = InviteLinkBean(share.outside_share_link, share.title, share.subtitle, share.picture, 3)
                // The server id is set only when the post has one.
                item?.server_id?.let { info.mServerID = it }
                ShareBottomDialog.newInstance(info).show(childFragmentManager, "share")
            }, { ToastUtils.showShort(it.errorMsg) })
        }
    }

    inner class ClickHandler {
        fun showCommentInput(type: Int) {
            // Makes a new ClickHandler of the content page on each call and asks it for the
            // comment dialog of the given type. The comment button passes 0.
            content?.ClickHandler()?.showCommentDialog(type)
        }

        fun onLikeClick() {
            // The like is handled by the content page's own like handling.
            content?.ClickHandler()?.onLikeClick()
        }

        fun onCommentClick() = showCommentInput(0)

        fun onShareClick() {
            // Only requests the share data; the sheet opens in the shareDynamic observer.
            item?.id?.let { mViewModel.loadShareDynamic(it) }
        }

        fun onBackClick() {
            // Pops the transaction added by start(), which closes this page.
            parentFragmentManager.popBackStack()
        }

        fun onCollectionClick() {}
    }

    companion object {
        const val KEY_DYNAMIC_LIST_ITEM = "KEY_DYNAMIC_LIST_ITEM"
        const val KEY_IS_FROM_SERVER = "KEY_IS_FROM_SERVER"

        /** Opens the page over the activity's content, as the topic page opens. */
        fun start(activity: Activity, item: MineActivity, pageName: String = "", isFromServer: Boolean = false) {
            // Adds the page over android.R.id.content, tagged "video" plus the post id, and puts
            // it on the back stack. setPageEntity is given pageName before the add. If the
            // activity is not a FragmentActivity, nothing happens.
            val fragment = DynamicVideoFragment()
            fragment.arguments = bundleOf(KEY_DYNAMIC_LIST_ITEM to item, KEY_IS_FROM_SERVER to isFromServer)
            fragment.setPageEntity(pageName)
            (activity as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
                ?.add(android.R.id.content, fragment, "video${item.id}")
                ?.addToBackStack(null)
                ?.commit()
        }
    }
}
