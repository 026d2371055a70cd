/*
 * Binds the add-identity-group layout. The constructor takes its views from the array that
 * mapBindings fills, then schedules one bind pass, and executeBindings attaches two click
 * listeners. Each click is routed by its number to the current ClickHandler. A dirty-flag word,
 * guarded by synchronized(this), records what still needs binding.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.imkit.R;

public class ActivityAddIdentityGroupBindingImpl extends ActivityAddIdentityGroupBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here because the
    // root, back icon and confirm view are found by their binding tags instead. The size of 9
    // passed to mapBindings covers slots 0 through 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_top, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.ll_choose_color, 5);
    sViewsWithIds.put(R.id.rv_choose_color, 6);
    sViewsWithIds.put(R.id.ll_choose_icon, 7);
    sViewsWithIds.put(R.id.rv_choose_icon, 8);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  /**
   * Bit 0x2 means every binding must run, and bit 0x1 records a changed click handler. The initial
   * value has all bits set until invalidateAll narrows it.
   */
  public long mDirtyFlags = -1L;

  public ActivityAddIdentityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivityAddIdentityGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
        );
    this.ivBack.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvConfirm.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
    // The numbers 1 and 2 given to the listeners are the sourceId values that
    // _internalCallbackOnClick switches on, so they must stay paired with the back and confirm
    // cases.
    mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.galrodex.zaldador.BR.clickHandler == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.channel.AddIdentityGroupActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.galrodex.zaldador.ui.channel.AddIdentityGroupActivity.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 does not re-attach the listeners, because executeBindings only acts on bit 0x2. A
      // new handler still takes effect, since each click reads mClickHandler at the moment it
      // happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a change that arrives during the bind
      // pass sets fresh bits for the next pass instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // batch finished
      this.ivBack.setOnClickListener(mCallback1);
      this.tvConfirm.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.galrodex.zaldador.ui.channel.AddIdentityGroupActivity.ClickHandler clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;



    // The handler is read once into a local, so the null check and the call see the same object.
    // With no handler set, clicks do nothing, and a sourceId other than 1 or 2 falls through the
    // switch.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {




      switch(sourceId) {
        case 1: {
          clickHandler.onBackClick();
          break;
        }
        case 2: {
          clickHandler.onConfirmClick();
          break;
        }
      }
    }
  }
}
