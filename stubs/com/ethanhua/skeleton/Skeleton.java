// Stand-in for ethanhua Skeleton, not served here: bind(view) starts a builder for a skeleton screen
// over that view.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
