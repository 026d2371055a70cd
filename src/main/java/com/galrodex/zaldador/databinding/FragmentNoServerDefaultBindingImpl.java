/*
 * Connects the no-server panel's views to a ClickHandler. Two OnClickListener instances are
 * created once in the constructor with source ids 1 and 2. They route clicks on ivBack and
 * mboundView2 into _internalCallbackOnClick, which calls joinByVisitCode or showComingSoon on the
 * current handler. executeBindings attaches the listeners only when bit 0x2 is set, and
 * invalidateAll sets that bit from the constructor. Because the handler is read at click time,
 * replacing it through setClickHandler or setVariable takes effect without reattaching anything;
 * synchronized(this) guards dirtyFlags between those setters and executeBindings.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class FragmentNoServerDefaultBindingImpl extends FragmentNoServerDefaultBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts each listed view into the given slot, 3 to 6. Slots 0 to 2 hold the
        // root ScrollView, ivBack and mboundView2, which the constructor reads by index.
        sViewsWithIds.put(2131362651, 3);
        sViewsWithIds.put(2131362230, 4);
        sViewsWithIds.put(2131363625, 5);
        sViewsWithIds.put(R.id.tv_scan_join, 6);
    }
    /**
     * Root ScrollView from slot 0, kept only in this class.
     */
    @NonNull
    public final android.widget.ScrollView mboundView0;
    /**
     * Slot 2; receives mCallback2, so clicks on it lead to showComingSoon.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * Carries source id 1 and is attached to ivBack, so a click on it calls joinByVisitCode on the
     * current handler.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
     * clears the value.
     */
    public long dirtyFlags = -1;
    @SuppressWarnings("this-escape")
    public FragmentNoServerDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 to 6: the three views the constructor takes directly
        // plus the four listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentNoServerDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order: etInputYircCode from slot 4, ivBack
        // from 1, llInputCodePanel from 3, textView from 6 and tvCreateCaceGroup from 5.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the source ids that onClick switches on. executeBindings() attaches 1 to
        // ivBack and 2 to mboundView2.
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 tracks clickHandler and bit 0x2 a full rebind. Setting only 0x2 is enough
            // because executeBindings() attaches the listeners only when that bit is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
            // Always false: the binding observes no fields, so clickHandler changes come only
            // through setClickHandler.
            return false;
    }
    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.leftPanel.NoServerDefaultFragment.ClickHandler ClickHandler) {
        // The field is assigned before the flag is set, so any rebind that this call triggers
        // already sees the new handler.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings() attaches no listeners for this change. The listeners
            // read the field on each click instead.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners and then schedules a rebind. That rebind finds only
        // 0x1 and leaves the views unchanged.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock, so changes made during binding are
        // kept. If setClickHandler runs after the copy, it sets 0x1 on the cleared field and
        // requests another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the handler once into a local, so the null check and the call use the same handler
        // even if the field is replaced in between.
        com.galrodex.zaldador.ui.server.leftPanel.NoServerDefaultFragment.ClickHandler clickHandler = this.clickHandler;

        // Any other sourceId matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                boolean clickHandlerJavaLangObjectNull = false;
                // A null handler makes the back click a no-op instead of throwing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.joinByVisitCode();
                }
                break;
            }
            case 2: {
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // As in case 1, the click is ignored while no handler is set.
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showComingSoon();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickHandler id is accepted; any other id returns false and changes nothing. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.leftPanel.NoServerDefaultFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
