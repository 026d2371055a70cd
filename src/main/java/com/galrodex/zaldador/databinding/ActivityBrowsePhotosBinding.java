/*
 * Abstract binding base for the photo browser. The ViewPager it receives is not stored, so the
 * binding holds no typed view fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityBrowsePhotosBinding extends ViewDataBinding {

  public ActivityBrowsePhotosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pagerImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
