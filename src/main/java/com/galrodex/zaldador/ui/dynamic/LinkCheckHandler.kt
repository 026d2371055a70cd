/*
 * Acts on the server's verdict for the link held in the page's contentText: it opens the link as a
 * web page, joins or opens a mini-program link, or opens another dynamic's detail page.
 * contentText is consumed once a permitted link is handled, so a second result for the same check
 * does nothing.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.extractDynamicId
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.model.bean.CheckLinkBean
import com.galrodex.model.bean.LinkType

/**
 * 处理链接检查结果的监听器。
 *
 * @property activity 动态详情页面的实例。
 */
class LinkCheckHandler(private val activity: DynamicDetailActivity) :
    (CheckLinkBean) -> Unit {
    override fun invoke(result: CheckLinkBean) {
        // 在链接检查完成后的回调方法

        // 如果链接允许访问
        result.let {
            // allow is nullable, and null counts as not allowed. An empty contentText means the
            // link was already handled. When the link is not allowed, the text is kept.
            if (it.allow == true && !activity.contentText.isEmpty()) {
                // A link_type that matches none of these branches opens nothing, but contentText
                // is still cleared.
                when (it.link_type) {
                    // 如果链接类型为 H5 页面链接，则跳转到 H5 页面
                    LinkType.LINK_H5.type ->
                        WebActivity.start(activity, activity.contentText, "")

                    // 如果链接类型为小程序链接
                    LinkType.LINK_MINI_PROGRAM.type ->
                        // 如果 join_server 为 2，则执行加入服务器的逻辑
                        if (it.join_server == 2) {
                            // Without a server_id, a join_server value of 2 does nothing.
                            it.server_id?.let { server_id ->
                                activity.viewModelByCircle.searchCircle(
                                    null,
                                    server_id
                                )
                            }
                        } else {
                            // 否则以类型 1 打开网页页面
                            WebActivity.start(activity, activity.contentText, type = 1)
                        }

                    // 如果链接类型为动态链接，则跳转到动态详情页面
                    LinkType.LINK_DYNAMIC.type -> {
                        // If no id can be extracted, nothing opens, and contentText is still
                        // cleared below.
                        val id = activity.contentText.extractDynamicId()
                        if (!id.isNullOrEmpty()) {
                            DynamicDetailActivity.start(activity, id)
                        }
                    }

                }
                // 清空内容文本
                activity.contentText = ""
            }
        }
    }
}
