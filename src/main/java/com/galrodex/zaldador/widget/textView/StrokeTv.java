/*
 * Gives a plain AppCompat text view an outline by painting the text string twice per frame. The
 * first pass uses a stroke-style paint in the styled outline color, and the second uses a fill
 * paint in the text color at the same position. init takes the color from the StrokeTv styleable
 * and snapshots the text size into both paints, so later size changes are not reflected. The
 * overridden onDraw skips super and does its own centring.
 */
package com.galrodex.zaldador.widget.textView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.galrodex.zaldador.R;

public class StrokeTv extends AppCompatTextView {
    public int strokeColor = 0xffffffff;
    public Paint strokePaint = new Paint();
    public Paint fillPaint = new Paint();
    public float strokeWidth = 5;

    public StrokeTv(Context context) {
        this(context, null);
    }

    public StrokeTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTv);
        if (a != null) {

            // Falls back to opaque black when the attribute at index 0 is not set, overriding the
            // white initial value of strokeColor.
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
        // Both passes share this x, so the fill sits exactly inside the outline. A string wider
        // than the view yields a negative x.
        float textX = (getWidth() - textW) / 2;
        // Centres the text box on the view's middle. For height 60, ascent -20 and descent 5,
        // textY = 30 + 12.5 - 5 = 37.5.
        float textY = getHeight() / 2 + (strokePaint.descent() - strokePaint.ascent()) / 2 - strokePaint.descent();

        // 绘制描边
        canvas.drawText(text, textX, textY, strokePaint);

        // 设置文字颜色
        fillPaint.setColor(getCurrentTextColor());

        // 绘制文字
         canvas.drawText(text, textX, textY, fillPaint);
    }
}
