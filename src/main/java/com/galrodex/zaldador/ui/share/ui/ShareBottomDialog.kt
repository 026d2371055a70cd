/*
 * A bottom sheet that reads an InviteLinkBean from its arguments, which newInstance sets. It shows
 * the bean's title and a four-column grid of actions. A tapped action runs in onAction, which
 * reports its key to the share listener and then closes the sheet. The friend action appears only
 * for a bean with a moment; copy and more always appear.
 */
package com.galrodex.zaldador.ui.share.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.message.ContactsActivity
import com.galrodex.zaldador.util.share.ShareActionMenuAdapter
import com.galrodex.zaldador.util.share.ShareMenuAction
import com.galrodex.model.bean.InviteLinkBean
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The share panel for an invite link, a dynamic or a web card: send a dynamic to a friend by IM
 * (ContactsActivity in share mode), copy the text with its link, or hand it to another app. The
 * share listener gets the key of the action taken, and the panel closes.
 */
class ShareBottomDialog : BottomSheetDialogFragment() {
    /**
     * Set by the host; it receives the key of every action taken.
     */
    private var onShare: ((String?) -> Unit)? = null

    fun setOnShareListener(listener: (String?) -> Unit) {
        onShare = listener
    }

    /**
     * Read from the arguments on each access. It is null when the argument is missing or is not an
     * InviteLinkBean.
     */
    private val bean: InviteLinkBean?
        get() = arguments?.getSerializable(KEY_BEAN) as? InviteLinkBean

    /** The external text when the bean has one, otherwise its title and link. */
    private fun shareText(): String {
        // With no bean, copy and more share an empty string.
        val bean = bean ?: return ""
        if (!bean.externalContent.isNullOrBlank()) return bean.externalContent
        // Blank parts are dropped. Example: title "T" with link "L" gives "T\nL", and a blank
        // title gives just "L".
        return listOfNotNull(bean.title?.takeIf { it.isNotBlank() }, bean.link?.takeIf { it.isNotBlank() })
            .joinToString("\n")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_share_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout has no tv_title.
        view.findViewById<TextView>(R.id.tv_title)!!.text = bean?.title ?: ""
        val actions = arrayListOf<ShareMenuAction>()
        // With no moment the grid holds just two actions, copy and more.
        if (bean?.moment != null) {
            actions.add(ShareMenuAction(ACTION_FRIEND, getString(R.string.share_friend), R.drawable.ic_share_friend))
        }
        actions.addAll(listOf(
            ShareMenuAction(ACTION_COPY, getString(R.string.share_copy_link), R.drawable.ic_share_copy_link),
            ShareMenuAction(ACTION_MORE, getString(R.string.share_more), R.drawable.ic_share_more)
        ))
        val adapter = ShareActionMenuAdapter(actions)
        // The position indexes the same actions list the adapter shows, so it maps straight to a
        // key.
        adapter.setOnItemClickListener { _, _, position -> onAction(actions[position].key) }
        view.findViewById<RecyclerView>(R.id.rv_share)!!.apply {
            // Four columns fit every action on one row.
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
    }

    private fun onAction(key: String) {
        val text = shareText()
        when (key) {
            // The friend action opens ContactsActivity with 1 and the moment.
            ACTION_FRIEND -> ContactsActivity.start(requireContext(), 1, bean?.moment)
            ACTION_COPY -> {
                // The copied text is shareText(): the external text, or else the title and link.
                ClipboardUtils.copyText(text)
                ToastUtils.showShort(R.string.copy_success)
            }
            ACTION_MORE -> {
                // A plain-text ACTION_SEND goes through the system chooser, so the user picks the
                // receiving app.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, getString(R.string.share_more)))
            }
        }
        // The listener is called after whichever action ran, and the sheet closes every time.
        onShare?.invoke(key)
        dismiss()
    }

    companion object {
        private const val KEY_BEAN = "KEY_INVITE_LINK_BEAN"
        const val ACTION_FRIEND = "friend"
        const val ACTION_COPY = "copy"
        const val ACTION_MORE = "more"

        /**
         * putSerializable needs InviteLinkBean to be Serializable; bean reads it back from the
         * same key.
         */
        fun newInstance(bean: InviteLinkBean): ShareBottomDialog = ShareBottomDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_BEAN, bean) }
        }
    }
}
