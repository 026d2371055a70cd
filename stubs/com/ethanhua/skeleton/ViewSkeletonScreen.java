// Stand-in for ethanhua Skeleton's ViewSkeletonScreen, not served here: show() puts the skeleton
// layout beside the target view (same parent and layout params) and hides the target, pulsing while
// shimmer is on; hide() takes it away and shows the target again. The target stays attached, since it
// may be a fragment's root, which its fragment manager would put back in its container.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private final int layoutRes;
    private final boolean shimmer;
    private final int duration;
    private View skeleton;
    private int targetVisibility;

    private ViewSkeletonScreen(Builder builder) {
        target = builder.view;
        layoutRes = builder.layoutRes;
        shimmer = builder.shimmer;
        duration = builder.duration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null || skeleton != null) return;
        skeleton = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        parent.addView(skeleton, parent.indexOfChild(target) + 1, target.getLayoutParams());
        targetVisibility = target.getVisibility();
        target.setVisibility(View.GONE);
        if (shimmer) {
            AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
            pulse.setDuration(duration);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            skeleton.startAnimation(pulse);
        }
    }

    @Override
    public void hide() {
        if (skeleton == null) return;
        skeleton.clearAnimation();
        ViewGroup parent = (ViewGroup) skeleton.getParent();
        if (parent != null) parent.removeView(skeleton);
        target.setVisibility(targetVisibility);
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
