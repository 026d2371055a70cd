/*
 * Abstract binding base for channel search. It exposes the search field, tab strip, back text and
 * pager as typed fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityChannelSearchBinding extends ViewDataBinding {

  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Every view passed in is kept as a field. The class declares no bindable variables, so these
   * fields carry no data or click bindings of their own.
   */
  public ActivityChannelSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText cetSearch, TabLayout tabLayout, TextView btnBack,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.tabLayout = tabLayout;
    this.btnBack = btnBack;
    this.viewPager = viewPager;
  }
}
