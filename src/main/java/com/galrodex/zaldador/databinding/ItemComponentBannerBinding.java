/*
 * Gives typed access to the item_component_banner layout: a DkBannerViewPager and a TextView, each
 * held final. Callers get an instance from the inflate overloads, which inflate the layout by its
 * id through ViewDataBinding, or from bind on an existing root view. In both cases the concrete
 * subclass locates both views and passes them to the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout item_component_banner: one field per view with an id. */
public abstract class ItemComponentBannerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.galrodex.zaldador.widget.DkBannerViewPager bannerView;
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Stores the two views as given; the subclass passes them in field order, bannerView before
   * titleText, whatever their slots.
   */
  protected ItemComponentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.widget.DkBannerViewPager bannerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters and the root is returned
    // detached.
    return ViewDataBinding.<ItemComponentBannerBinding>inflateInternal(inflater, R.layout.item_component_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComponentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemComponentBannerBinding>inflateInternal(inflater, R.layout.item_component_banner, null, false, component);
  }

  public static ItemComponentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated from item_component_banner without going through inflate.
    return (ItemComponentBannerBinding)bind(component, view, R.layout.item_component_banner);
  }
}
