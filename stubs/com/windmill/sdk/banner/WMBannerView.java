// Stand-in for the WindMill (ToBid) ad SDK, not served here and not rebuilt: a banner view. A load is ready at once and
// shows a plain "AD" label; it reports shown when the view is on screen, and a tap reports a click.
package com.windmill.sdk.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.windmill.sdk.models.AdInfo;

public class WMBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WMBannerAdListener listener;
    private AdInfo loaded;

    public WMBannerView(Activity activity) {
        super(activity);
        setOnClickListener(v -> {
            if (listener != null && loaded != null) listener.onAdClicked(loaded);
        });
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
    }

    public void setAutoScroll() {
    }

    public void loadAd(WMBannerAdRequest request) {
        if (request == null) return;
        handler.post(() -> {
            loaded = new AdInfo(request.getPlacementId(), request.getOptions());
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("AD");
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdLoadSuccess(request.getPlacementId());
            if (listener != null && isAttachedToWindow()) listener.onAdShown(loaded);
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null && loaded != null) listener.onAdShown(loaded);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        loaded = null;
    }
}
