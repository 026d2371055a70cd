/*
 * Base binding that keeps only the OverlappingPanelsLayout, as the public panels field. The three
 * FrameLayout arguments are passed in but not kept.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.widget.panels.OverlappingPanelsLayout;

public abstract class ActivityGroupBinding extends ViewDataBinding {

    @NonNull
    public final OverlappingPanelsLayout panels;
    public ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,FrameLayout centerPanel
         ,FrameLayout sidePanel
         ,OverlappingPanelsLayout panels
         ,FrameLayout startPanel
         ) {
         super(_bindingComponent, _root, _localFieldCount
          );
             // In ActivityGroupBindingImpl this is also the root view, slot 0.
             this.panels = panels;

    }
}
