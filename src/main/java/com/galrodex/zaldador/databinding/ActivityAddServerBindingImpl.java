/*
 * Binds the add-server layout. The constructor takes views from the 13-slot array that mapBindings
 * fills, keeps the root and first-step row itself, and schedules a bind pass that attaches three
 * click listeners. Each click is routed by its number to the current ClickHandler: header picker,
 * cover picker or circle creation. Pending work is tracked in a dirty-flag word guarded by
 * synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ActivityAddServerBindingImpl extends ActivityAddServerBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 4 to 12 come from these view ids. Slots 0 to 3 (the root, the first-step row, the
    // title row and the next button) are found by their binding tags, so they are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 4);
    sViewsWithIds.put(R.id.step_second, 5);
    sViewsWithIds.put(R.id.number, 7);
    sViewsWithIds.put(R.id.siv_character, 6);
    sViewsWithIds.put(R.id.iv_character, 8);
    sViewsWithIds.put(R.id.sev_circle_header_bg, 9);
    sViewsWithIds.put(R.id.siv_game, 10);
    sViewsWithIds.put(R.id.et_input, 11);
    sViewsWithIds.put(R.id.rv_channel, 12);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlStepFirst;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  /**
   * Bit 0x4 is the invalidate-all bit that executeBindings tests, and bit 0x1 marks a new click
   * handler.
   */
  public long mDirtyFlags = -1L;

  public ActivityAddServerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ActivityAddServerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlStepFirst = (android.widget.RelativeLayout) bindings[1];
    this.rlStepFirst.setTag(null);
    this.rlTitle.setTag(null);
    this.tvNext.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
    // Listener numbers 1, 2 and 3 match the sourceId cases below. Number 1 opens the header picker
    // from rlStepFirst, 2 opens the cover picker from rlTitle, and 3 creates the circle from
    // tvNext.
    mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
    // Returns true for the click handler and circle model ids. Any other id returns false, which
    // tells the caller the variable does not belong to this layout.
    if (com.galrodex.zaldador.BR.clickHandler == variableId) {
      setClickHandler((com.galrodex.zaldador.ui.server.AddServerActivity.ClickHandler) variable);
    }
    else if (com.galrodex.zaldador.BR.circleModel == variableId) {
      setCircleModel((com.galrodex.zaldador.ui.server.CircleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.AddServerActivity.ClickHandler ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 does not cause the listeners to be re-attached, because executeBindings only
      // checks 0x4. The listeners already read mClickHandler on every click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setCircleModel(@Nullable com.galrodex.zaldador.ui.server.CircleViewModel CircleModel) {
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
      // The flags are copied and cleared under the lock, so a setter that runs during the bind
      // pass sets bits for a later pass rather than having them wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // batch finished
      this.rlStepFirst.setOnClickListener(mCallback1);
      this.rlTitle.setOnClickListener(mCallback2);
      this.tvNext.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.galrodex.zaldador.ui.server.AddServerActivity.ClickHandler clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;



    // mClickHandler is read into a local once, so the null check and the call use the same
    // handler. A null handler makes every click a no-op, and an unknown sourceId falls through the
    // switch.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {




      switch(sourceId) {
        case 1: {
          clickHandler.showHeaderPicker();
          break;
        }
        case 2: {
          clickHandler.showCoverPicker();
          break;
        }
        case 3: {
          clickHandler.createCircle();
          break;
        }
      }
    }
  }
}
