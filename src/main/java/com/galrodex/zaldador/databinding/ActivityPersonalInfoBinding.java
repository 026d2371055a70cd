/*
 * Exposes the six id-bearing views of activity_personal_info and the bindable click variable,
 * typed as PersonalInfoActivity.ClickHandler. The concrete binding uses that handler to answer
 * clicks on the avatar, the clear icon and the save text. Here setClick is abstract, and getClick
 * returns the stored handler. The static inflate overloads build the view tree from the layout id,
 * and bind attaches to an existing root.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

/** The binding of layout activity_personal_info: one field per view with an id. */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.EditText etNickname;
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.ImageView ivBack;
  @NonNull
  public final android.widget.ImageView ivClear;
  @NonNull
  public final android.widget.TextView tvCount;
  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * The subclass reads this at click time, so replacing it changes what later clicks call; while
   * it is null, clicks do nothing.
   */
  @Bindable
  protected com.galrodex.zaldador.ui.mine.PersonalInfoActivity.ClickHandler mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The six views must be
   * passed in this order, since they are supplied by position.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNickname,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivBack,
      android.widget.ImageView ivClear,
      android.widget.TextView tvCount,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
  }

  /**
   * The implementation stores the handler, sets dirty bit 0x1 and requests a rebind; it does not
   * reattach any listeners.
   */
  public abstract void setClick(@Nullable com.galrodex.zaldador.ui.mine.PersonalInfoActivity.ClickHandler click);

  @Nullable
  public com.galrodex.zaldador.ui.mine.PersonalInfoActivity.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_personal_info for the returned binding to be
   * this type.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
