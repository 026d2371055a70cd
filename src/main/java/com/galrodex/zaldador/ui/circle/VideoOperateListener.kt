/*
 * Handles the play/delete dialog for a video. Play opens the video player, delete removes the item
 * from the media list, and any choice or cancel dismisses the dialog.
 */
package com.galrodex.zaldador.ui.circle

import com.galrodex.zaldador.ui.mine.VideoPlayActivity
import com.galrodex.zaldador.widget.dialog.CommonListDlg
import com.galrodex.model.bean.UploadImgBean

class VideoOperateListener : CommonListDlg.OnCommonListDlgListener {
    /**
     * All five properties must be set before the dialog reports a click, or lateinit access
     * throws.
     */
    lateinit var playLabel: String
    lateinit var deleteLabel: String
    lateinit var fragment: PublishDynamicFragment
    lateinit var uploadImg: UploadImgBean
    lateinit var dialog: CommonListDlg
    override fun onItemClick(position: Int, item: String) {
        if (item == playLabel) {
            fragment.activity?.let {
                // A re-edited video plays from its storage url, and a new one plays from its local
                // path.
                VideoPlayActivity.start(it, if (uploadImg.isReedit) uploadImg.fileStorageUrl else uploadImg.imgPath, true)
            }
        } else if (item == deleteLabel) {
            fragment.removeMediaAt(uploadImg, 2)
        }
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }

}
