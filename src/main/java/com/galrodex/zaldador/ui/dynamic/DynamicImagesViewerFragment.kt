/*
 * Shows a post's pictures in a full-screen DialogFragment. show() puts the pictures and the post
 * straight into fields, and puts only the start position into the arguments. onViewCreated builds
 * a ViewPager2 in code over those pictures and fills in the post's header. It then observes the
 * like, unlike, favourite and share results of DynamicViewModel. A click calls the ViewModel, and
 * the matching observer changes the MineActivity held here and redraws the views, or toasts the
 * error.
 */
package com.galrodex.zaldador.ui.dynamic

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.draggable.library.core.DraggableImageInfo
import com.draggable.library.core.photoview.PhotoView
import com.galrodex.model.bean.InviteLinkBean
import com.galrodex.model.bean.MineActivity
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.DynamicViewModel
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.ActivityDynamicImagesViewerBinding
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ui.share.ui.ShareBottomDialog
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivity

/**
 * A post's pictures full screen, opened from a post list (DynamicListAdapter): the pictures in a pager
 * with their index, the author, title and text of the post, and its like, favourite and share actions.
 * Comment and more open the post's detail page, where the comments and the more-menu are.
 */
class DynamicImagesViewerFragment : DialogFragment() {
    /**
     * Inflated in onCreateView and used by bindDynamic, the pager callback and every observer, so
     * these must run after onCreateView.
     */
    private lateinit var binding: ActivityDynamicImagesViewerBinding
    private val viewModel: DynamicViewModel by viewModels()
    /**
     * Read by the pager adapter for both the count and each page, so an empty list gives a pager
     * with no pages.
     */
    private var images: List<DraggableImageInfo> = emptyList()
    /**
     * Null when the extra holds no MineActivity under KEY_DYNAMIC. In that case bindDynamic hides
     * the description layout and every action and result handler returns early.
     */
    private var dynamic: MineActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is here in onCreate. The
        // full-screen theme with no title bar makes the dialog cover the screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_images_viewer, container, false)
        // Gives the layout's clickHandler variable a ClickHandler, whose methods are reached from
        // the layout's click bindings.
        binding.setClickHandler(ClickHandler())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The page to open on, or 0 when the fragment has no arguments.
        val start = arguments?.getInt(KEY_POSITION) ?: 0
        val pager = ViewPager2(requireContext())
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val photo = PhotoView(parent.context)
                photo.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Tapping any picture closes the whole viewer.
                photo.setOnClickListener { dismiss() }
                return object : RecyclerView.ViewHolder(photo) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = images[position]
                // Uses the original picture unless its URL is empty. For example, originImg ""
                // with thumbnailImg "t.jpg" loads "t.jpg".
                Glide.with(holder.itemView).load(image.originImg.ifEmpty { image.thumbnailImg }).into(holder.itemView as PhotoView)
            }

            override fun getItemCount() = images.size
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The index is shown 1-based: page 0 of 3 pictures reads "1/3".
                binding.tvIndex.text = "${position + 1}/${images.size}"
            }
        })
        // addView's width and height are the pager's layout size, so the pager fills the width and
        // is 600 pixels tall.
        view.findViewById<FrameLayout>(R.id.fl_images).addView(pager, FrameLayout.LayoutParams.MATCH_PARENT, 600)
        // Passing false jumps straight to the start page without scrolling through the pages
        // before it.
        pager.setCurrentItem(start, false)
        bindDynamic()
        // On a like or unlike success, onLiked updates the held post's flag and count, and then
        // redraws them.
        viewModel.likeResult.observe(viewLifecycleOwner) { parseState(it, { onLiked(true) }, { e -> ToastUtils.showShort(e.errorMsg) }) }
        viewModel.cancelLikeResult.observe(viewLifecycleOwner) { parseState(it, { onLiked(false) }, { e -> ToastUtils.showShort(e.errorMsg) }) }
        viewModel.favoritesResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // The flag is only ever set to true here: there is no unfavourite request in this
                // class.
                dynamic?.is_favorite = true
                binding.tvCollect.isSelected = true
            }, { e -> ToastUtils.showShort(e.errorMsg) })
        }
        viewModel.shareDynamic.observe(viewLifecycleOwner) {
            parseState(it, { share ->
                val bean = InviteLinkBean(share.outside_share_link, share.title, share.subtitle, share.picture)
                // The post as a friend gets it by IM (ShareBottomDialog's friend action).
                bean.moment = dynamic?.let { item ->
                    CustomShareActivity().apply {
                        // The title falls back to the post's content and then to "". A null
                        // comment_count is sent as "0".
                        activity_id = item.id
                        title = item.title ?: item.content ?: ""
                        avatar = item.user?.avatar ?: ""
                        author = item.user?.nickname ?: ""
                        uid = item.user?.id ?: ""
                        commentCount = (item.comment_count ?: 0L).toString()
                        server_id = item.server_id
                    }
                }
                // Shown in the child fragment manager, so the share sheet belongs to this dialog.
                ShareBottomDialog.newInstance(bean).show(childFragmentManager, "share")
            }, { e -> ToastUtils.showShort(e.errorMsg) })
        }
    }

    /**
     * Fills the author, title, text and favourite state once, from the post held when the view is
     * created.
     */
    private fun bindDynamic() {
        val item = dynamic ?: run {
            binding.clDyDesLayout.visibility = View.GONE
            return
        }
        loadImage(item.user?.avatar, binding.sivAvatar)
        binding.tvNickname.text = item.user?.nickname
        binding.tvDynamicTitle.text = item.title
        binding.tvDynamicDes.text = item.content
        binding.tvCollect.isSelected = item.is_favorite == true
        renderLike()
    }

    private fun onLiked(liked: Boolean) {
        val item = dynamic ?: return
        item.is_like = liked
        // A null count counts as 0, and the result never drops below 0. For example, 5 liked gives
        // 6, and 0 unliked gives -1, which becomes 0.
        item.like_count = ((item.like_count ?: 0L) + if (liked) 1 else -1).coerceAtLeast(0L)
        renderLike()
    }

    private fun renderLike() {
        val item = dynamic ?: return
        // A null count shows as "0". The selected state gives the liked look.
        binding.tvLike.text = (item.like_count ?: 0L).toString()
        binding.tvLike.isSelected = item.is_like == true
    }

    private fun openDetail() {
        // With no post or no id nothing opens; otherwise DynamicDetailActivity starts with the
        // post's id.
        val id = dynamic?.id ?: return
        DynamicDetailActivity.start(requireActivity(), id)
    }

    inner class ClickHandler {
        fun onLikeClick() {
            val item = dynamic ?: return
            // Chooses by the current flag: a liked post sends cancelFeedLike, otherwise
            // addFeedLike, both with type 1. The flag flips only when the result observer sees
            // success.
            if (item.is_like == true) viewModel.cancelFeedLike(item.id, 1) else viewModel.addFeedLike(item.id, 1)
        }

        fun onCollectClick() {
            // This always requests adding a favourite, even when the post is already a favourite.
            dynamic?.let { viewModel.addFavorites(it.id) }
        }

        fun onShareClick() {
            // The share sheet opens only when the shareDynamic result arrives.
            dynamic?.let { viewModel.loadShareDynamic(it.id) }
        }

        /**
         * Comment and more both lead to the same detail page.
         */
        fun onCommentClick() = openDetail()

        fun onMoreClick() = openDetail()
    }

    companion object {
        private const val KEY_POSITION = "KEY_POSITION"
        /**
         * Public so that callers can put the post into the extra bundle under this key.
         */
        const val KEY_DYNAMIC = "KEY_DYNAMIC"

        /** Shows the pictures (DraggableImageInfo) from position; extra (imageViewerExtra) names their post. */
        fun show(activity: Activity, urls: ArrayList<Any>, position: Int = 0, extra: Bundle? = null) {
            // If the activity is not a FragmentActivity, nothing is shown.
            val host = activity as? FragmentActivity ?: return
            DynamicImagesViewerFragment().apply {
                // Every entry that is not a DraggableImageInfo is dropped.
                images = urls.filterIsInstance<DraggableImageInfo>()
                // Without an extra, or with a value of another type, the post is null.
                dynamic = extra?.getSerializable(KEY_DYNAMIC) as? MineActivity
                arguments = Bundle().apply { putInt(KEY_POSITION, position) }
            }.show(host.supportFragmentManager, "DynamicImagesViewer")
        }
    }
}
