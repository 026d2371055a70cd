/*
 * Shows a guide overlay over a target view, drawn with a dashed highlight component and an operate
 * component. Its left and right buttons run the bind or skip callback and then close the guide.
 * The latest guide is kept in a shared field so that dismissGuide and the button handlers can
 * close it. The overlay does not dismiss itself, so one of these paths must close it, and its
 * dismissal is reported to the event listener.
 */
package com.galrodex.zaldador

import android.app.Activity
import android.view.View
import com.galrodex.zaldador.compent.WelfareDashedComponent
import com.galrodex.zaldador.compent.WelfareOperateComponent
import com.galrodex.zaldador.guideview.DimenUtil
import com.galrodex.zaldador.guideview.Guide
import com.galrodex.zaldador.guideview.GuideBuilder

object GuidePageUtil {
    var guide: Guide? = null
        private set

    fun dismissGuide() {
        guide?.dismiss()
    }

    fun showGuideHomeWelfare(
        activity: Activity?, guideView: View,
        bindRoleListener: (() -> Unit)?,
        skipBindListener: (() -> Unit)?,

        eventRectListener: Guide.EventRectListener
    ) {
        if (activity == null) {
            return
        }
        val builder = GuideBuilder()
        builder.setTargetView(guideView)
            .setAlpha(150).setHighTargetCorner(DimenUtil.dp2px(guideView.context, 12F))
            .setHighTargetPadding(0)
            .setOverlayTarget(false)
            .setAutoDismiss(false)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onShown() {
            }

            override fun onDismiss() {
                eventRectListener.onGuideDismiss()
            }
        })

        var shownGuide: Guide? = null
        builder.addComponent(WelfareDashedComponent())
        builder.addComponent(WelfareOperateComponent().apply {
            setOnLeftClick {
                bindRoleListener?.invoke()
                shownGuide?.dismiss()
            }
            setOnRightClick {
                skipBindListener?.invoke()
                shownGuide?.dismiss()
            }
        })

        // Assigned before the guide is shown; the button handlers dismiss the guide they belong to.
        shownGuide = builder.createGuide()
        dismissGuide()
        guide = shownGuide
        // 将引导层，绑定到activity上
        guide?.show(activity)
        guide?.bindEventRect(guideView, eventRectListener)
    }
}
