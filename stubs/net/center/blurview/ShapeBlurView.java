// Stand-in for centerzx ShapeBlurView, not served here: no blur renderer, so it lays a translucent
// veil over what lies behind it.
package net.center.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class ShapeBlurView extends View {
    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0x99FFFFFF);
    }
}
