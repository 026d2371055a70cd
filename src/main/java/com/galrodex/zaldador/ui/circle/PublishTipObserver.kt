/*
 * Fills the reference panel from a tip. It strips paragraph tags from two HTML descriptions,
 * renders them into text views, loads the example picture at a width fitted to the screen, picks a
 * reference tab, and may prefill a topic link.
 */
package com.galrodex.zaldador.ui.circle

import android.os.Build
import android.text.Html
import com.galrodex.zaldador.ext.insertLink
import com.galrodex.zaldador.ext.loadImageByWidth
import com.galrodex.zaldador.ext.toTopicLink
import com.galrodex.model.bean.PublishActivityTipBean
import com.galrodex.model.bean.ServerTopicBean
import com.galrodex.mvvm.util.ZHScreenUtils

class PublishTipObserver internal constructor(private val fragment: PublishDynamicFragment) : (PublishActivityTipBean) -> Unit {
    override fun invoke(publishActivityTipBean: PublishActivityTipBean) {
        // Any is_tip value other than true, null included, leaves the panel untouched.
        if (publishActivityTipBean.is_tip != true) {
            return
        }
        // Removes <p ...> and </p> tags so Html.fromHtml renders no paragraph breaks; a null text
        // becomes empty.
        val desc = publishActivityTipBean.desc?.replace(Regex("<p(.*?)>"), "")
            ?.replace("</p>", "") ?: ""
        val innerDesc = publishActivityTipBean.inner_desc?.replace(Regex("<p(.*?)>"), "")
            ?.replace("</p>", "") ?: ""
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older versions use the one-argument call.
        val innerDescSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(innerDesc, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(innerDesc)
        }
        val descSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(desc)
        }
        fragment.binding.tvReferenceExamples.text = descSpan
        fragment.binding.tvImgDesc.text = innerDescSpan
        val img = publishActivityTipBean.picture
        val iv = fragment.binding.ivReferenceExamples
        // The width is the screen width minus 108dp; for example, 1080px minus 324px at density 3
        // gives 756px.
        val w = ZHScreenUtils.getScreenWidth() - ZHScreenUtils.dp2px(108f)
        loadImageByWidth(img, iv, w)
        if (fragment.fromWebTask) {
            fragment.switchReferenceTab(2)
        } else {
            fragment.switchReferenceTab(1)
        }
        // The topic link is prefilled only for a web-task launch where no draft has been loaded.
        if (fragment.fromWebTask && !fragment.draftLoaded) {
            fragment.binding.contentEditText.insertLink(
                publishActivityTipBean.topic,
                ServerTopicBean(publishActivityTipBean.topic_id, publishActivityTipBean.topic, null, null, null).toTopicLink()
            )
        }
    }

}
