// Stand-in for ethanhua Skeleton's SkeletonScreen, not served here.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
