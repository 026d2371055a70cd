// Stand-in for zhpan ViewPagerIndicator's IndicatorView, not served here: a row of dots, one per
// page, the current one drawn in the checked colour.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int pageSize;
    private int currentPosition;
    private int normalColor = 0x66FFFFFF;
    private int checkedColor = 0xFFFFFFFF;

    public IndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Slider attributes set in XML are ignored here, unlike the library's IndicatorView, which
     * reads them.
     */
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    /**
     * Takes effect at once in this stub, whereas the library applies it on notifyDataChanged.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize <= 0 ? 0 : radius * 2 * (2 * pageSize - 1));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (radius * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            canvas.drawCircle(radius + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
