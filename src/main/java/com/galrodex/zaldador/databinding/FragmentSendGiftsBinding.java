/*
 * Exposes the views of the fragment_send_gifts layout: a tab strip with a ViewPager, a balance
 * text, a record text, a title and their containers. Callers obtain an instance through inflate,
 * which has the data binding runtime build the layout and call the constructor with the located
 * views. Every field is final and set once, so the references stay the same for as long as the
 * binding lives.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSendGiftsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewRecord;

  @NonNull
  public final MediumTv titleTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive by position. textView, textViewBalance and textViewRecord share a type and sit
   * next to each other, so swapping any two still compiles but wires the balance or record text to
   * the wrong view. The same holds for the two MediumTv arguments.
   */
  public FragmentSendGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TabLayout tabLayout,
      TextView textView, TextView textViewBalance, TextView textViewRecord, MediumTv titleTextView,
      MediumTv tvRecharge, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.textViewBalance = textViewBalance;
    this.textViewRecord = textViewRecord;
    this.titleTextView = titleTextView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSendGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that supplies DataBindingUtil's default component and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_send_gifts through the binding runtime rather than a plain LayoutInflater
    // call, so the result is a binding object tied to the view tree. attachToRoot decides whether
    // the tree is added to root or root only provides layout parameters.
    return ViewDataBinding.<FragmentSendGiftsBinding>inflateInternal(inflater, R.layout.fragment_send_gifts, root, attachToRoot, component);
  }
}
