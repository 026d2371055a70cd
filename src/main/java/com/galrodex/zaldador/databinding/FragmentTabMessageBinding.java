/*
 * Holds the typed views of the message tab layout, a contact ImageView and a LinearLayout, each
 * assigned once in the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTabMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final LinearLayout rllvLayout;

  /**
   * Only contactIcon and rllvLayout are kept, the latter under the name rllvLayout.
   */
  public FragmentTabMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, ImageView contactIcon, LinearLayout rllvLayout, View viewStatus) {
    // The local field count goes to ViewDataBinding unchanged; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contactIcon = contactIcon;
    this.rllvLayout = rllvLayout;
  }
}
