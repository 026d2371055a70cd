package com.galrodex.zaldador.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.kyleduo.switchbutton.SwitchButton

/** A setting row: a title and its description on the left, a switch on the right. */
class SwitchLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView = TextView(context)
    private val descView = TextView(context)
    private val switchButton = SwitchButton(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(descView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(switchButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setDesc(desc: CharSequence?) {
        descView.text = desc
        descView.visibility = if (desc.isNullOrEmpty()) GONE else VISIBLE
    }

    /** Whether the user may toggle the switch. */
    fun setCheckEnable(enable: Boolean) {
        switchButton.isEnabled = enable
    }

    /** Sets the state without animation and without calling the change listener. */
    fun setCheckedImmediatelyNoEvent(checked: Boolean) {
        switchButton.setCheckedImmediatelyNoEvent(checked)
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchButton.setOnCheckedChangeListener(listener)
    }
}
