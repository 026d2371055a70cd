/*
 * Binds the manage-channel layout and sends five clickable views to five ClickHandler methods. The
 * constructor maps ten view slots, clears their binding tags and creates five listeners, each with
 * its own source id. invalidateAll then sets the full-rebind bit, and executeBindings attaches
 * every listener in one pass. A click reaches _internalCallbackOnClick, which uses the listener's
 * source id to choose the handler method and reads the handler at that moment.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.generated.callback.OnClickListener;
import com.galrodex.zaldador.ui.channel.ManageChannelActivity;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class ActivityManageChannelBindingImpl extends ActivityManageChannelBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by these ids fill slots 6 to 9. Slots 0 to 5 hold the views found through
        // their layout tags.
        sViewsWithIds.put(2131363116, 6);
        sViewsWithIds.put(2131363122, 7);
        sViewsWithIds.put(2131363640, 8);
        sViewsWithIds.put(2131363166, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * tvIcon comes from slot 1 and exists only in this subclass. It is wired to source id 1, which
     * calls onBackClick.
     */
    @NonNull
    public final ImageView tvIcon;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    public ActivityManageChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 to 9, every index the array constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityManageChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to parameters by position: 2 and 3 to the image views, 6, 7 and 9 to the
        // layouts and list, and 4, 8 and 5 to tvFirst, tvSecond and tvThird.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (MediumTv) bindings[4]
            , (MediumTv) bindings[8]
            , (MediumTv) bindings[5]
            );
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIcon = (ImageView) bindings[1];
        this.tvIcon.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; setClickHandler sets only 0x1.
                mDirtyFlags = 0x2L;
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
    public void setClickHandler(@Nullable ManageChannelActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The handler bit marks the change, but executeBindings does not act on it. The
            // listeners already read mClickHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((ManageChannelActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a flag set during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // Each view has one fixed action: ivFirst cancels sorting, ivSecond saves it,
                // tvIcon goes back, tvFirst adds and tvSecond sorts.
                this.ivFirst.setOnClickListener(mCallback4);
                this.ivSecond.setOnClickListener(mCallback5);
                this.tvIcon.setOnClickListener(mCallback1);
                this.tvFirst.setOnClickListener(mCallback2);
                this.tvSecond.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id the firing listener was built with. An id outside 1 to 5 matches no
        // case, and the click is dropped.
        switch(sourceId) {
            case 1: {
                // Each case reads mClickHandler into a local, so its null check and its call see
                // the same reference.
                ManageChannelActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                ManageChannelActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onCancelSortClick();
                }
                break;
            }
            case 3: {
                ManageChannelActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSaveSortClick();
                }
                break;
            }
            case 4: {
                ManageChannelActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onAddClick();
                }
                break;
            }
            case 5: {
                ManageChannelActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSortClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
