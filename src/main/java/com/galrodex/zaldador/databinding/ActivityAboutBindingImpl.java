/*
 * Wires the about layout's three tappable texts to the screen's click handler. The constructor
 * maps the layout's views into an array using the slot numbers in sViewsWithIds, passes them to
 * the base class, builds one numbered OnClickListener per text and calls invalidateAll; the next
 * executeBindings then attaches those listeners. A tap arrives in _internalCallbackOnClick with
 * its listener's number, which picks the handler method. mClick is read at tap time, so a handler
 * set later takes effect without new listeners.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.galrodex.zaldador.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for the views that have ids; slot 0 is the root, so mapBindings needs an
        // array of 7.
        sViewsWithIds.put(R.id.ivTitleBack, 1);
        sViewsWithIds.put(R.id.tvTitleName, 2);
        sViewsWithIds.put(R.id.tvVersion, 3);
        sViewsWithIds.put(R.id.rb_red_point, 4);
        sViewsWithIds.put(R.id.tv_user_agreement, 5);
        sViewsWithIds.put(R.id.tv_privacy_policy, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view is cast from its slot: ivTitleBack 1, tvTitleName 2, tvVersion 3, rbRedPoint 4
        // (id rb_red_point), tvUserAgreement 5, tvPrivacyPolicy 6; the 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that the views are mapped; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The number given to each listener comes back as sourceId: 1 for the version text, 2 for
        // the user agreement, 3 for the privacy policy.
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Bit 0x2 stands for a full rebind and replaces any other pending bits; executeBindings
     * attaches the listeners only when this bit is present.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * BR.click is the only variable of this layout; any other id returns false and nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.click == variableId) {
            setClick((com.galrodex.zaldador.ui.mine.AboutActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers of BR.click; executeBindings does nothing for that bit,
     * because the listeners read mClick on each tap.
     */
    @Override
    public void setClick(@Nullable com.galrodex.zaldador.ui.mine.AboutActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galrodex.zaldador.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock, so a change made during a pass stays
     * pending for the next one. For example, after construction the bits are 0x2 and the three
     * listeners are attached; after setClick alone they are 0x1 and nothing is reattached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvVersion.setOnClickListener(mCallback1);
            this.tvUserAgreement.setOnClickListener(mCallback2);
            this.tvPrivacyPolicy.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.mine.AboutActivity.ClickHandler click = mClick;
        // With no handler set, the tap is dropped.
        if (click == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                click.checkUpgrade();
                break;
            }
            case 2: {
                click.openUserAgreement();
                break;
            }
            case 3: {
                click.openPrivacyPolicy();
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
