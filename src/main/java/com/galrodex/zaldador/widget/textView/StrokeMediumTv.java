/*
 * Draws its text twice in onDraw: first with a stroke-style paint in the styled outline color,
 * then with a fill paint in the current text color at the same point, which gives the glyphs an
 * outline. init reads the color once and copies the text size into both paints, so a text size set
 * after construction does not reach them. onDraw never calls super, so the text is centred by hand
 * and ignores gravity and padding.
 */
package com.galrodex.zaldador.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.galrodex.zaldador.R;

public class StrokeMediumTv extends MediumTv {
    public int strokeColor = 0xffffffff;
    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    public float strokeWidth = 5;

    public StrokeMediumTv(Context context) {
        this(context, null);
    }

    public StrokeMediumTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTv);
        if (a != null) {

            // Index 0 is the first attribute of the StrokeTv styleable. When the attribute is
            // absent, the outline becomes opaque black rather than the field's white default.
            strokeColor = a.getColor(0, 0xff000000);

            a.recycle();
        }

        strokePaint.setStyle(Paint.Style.STROKE); // 空心,用于描边

        strokePaint.setColor(strokeColor); // 描边颜色

        strokePaint.setStrokeWidth(strokeWidth);// 描边宽度

        strokePaint.setAntiAlias(true);
        strokePaint.setTextSize(getTextSize());

        fillPaint.setColor(getCurrentTextColor());
        fillPaint.setTextSize(getTextSize());
        fillPaint.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas canvas) {

        // 设置描边颜色
        strokePaint.setColor(strokeColor);

        // 计算文字位置,上下左右居中
        String text = getText().toString();
        float textW = strokePaint.measureText(text);
        // Horizontal centring uses the stroke paint's width. If the text is wider than the view, x
        // goes negative and the text is clipped on both sides.
        float textX = (getWidth() - textW) / 2;
        // Baseline that centres the ascent-to-descent box vertically. With height 100, ascent -30
        // and descent 10, textY = 50 + 20 - 10 = 60. getHeight() / 2 is integer division, so
        // height 101 also gives 50.
        float textY = getHeight() / 2 + (strokePaint.descent() - strokePaint.ascent()) / 2 - strokePaint.descent();

        // 绘制描边
        canvas.drawText(text, textX, textY, strokePaint);

        // 设置文字颜色
        fillPaint.setColor(getCurrentTextColor());

        // 绘制文字
        canvas.drawText(text, textX, textY, fillPaint);
    }
}
