/*
 * Abstract binding for fragment_my_face_list that holds no layout variables and only exposes four
 * id-tagged views: an ImageView, a GridView, a LinearLayout and a TextView. The inflate overloads
 * create the layout, and bind(View) wraps one that is already inflated. Each non-deprecated
 * overload supplies the default binding component and calls through to the base library with
 * R.layout.fragment_my_face_list.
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

/** The binding of layout fragment_my_face_list: one field per view with an id. */
public abstract class FragmentMyFaceListBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.ImageView backIv;
  @NonNull
  public final android.widget.GridView gvFace;
  @NonNull
  public final android.widget.LinearLayout layoutTitle;
  @NonNull
  public final android.widget.TextView titleTv;

  protected FragmentMyFaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backIv,
      android.widget.GridView gvFace,
      android.widget.LinearLayout layoutTitle,
      android.widget.TextView titleTv) {
    // Stores the views the subclass has already located. There is no handler or other variable to
    // initialise.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.gvFace = gvFace;
    this.layoutTitle = layoutTitle;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFaceListBinding>inflateInternal(inflater, R.layout.fragment_my_face_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFaceListBinding>inflateInternal(inflater, R.layout.fragment_my_face_list, null, false, component);
  }

  public static FragmentMyFaceListBinding bind(@NonNull View view) {
    // Valid only for the root view of an inflated fragment_my_face_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFaceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyFaceListBinding)bind(component, view, R.layout.fragment_my_face_list);
  }
}
