/*
 * Binds the channel-settings screen: it finds the screen's views, attaches twelve click listeners
 * and sends each click to a method of ChannelSettingActivity.ClickHandler. The constructor fills a
 * 27-slot view array, creates the listeners and calls invalidateAll, so the first executeBindings
 * attaches every listener. Each listener reads mClickHandler only when a click arrives. For that
 * reason, setClickHandler can change or clear the handler at any time without listeners being
 * attached again. mDirtyFlags is shared by the setters, hasPendingBindings and executeBindings,
 * and every access to it is synchronized on the binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivityChannelSettingBindingImpl extends ActivityChannelSettingBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts; it is passed to mapBindings as is.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 13 to 26 of the bindings array. Slots 0 to 12 are the views found
     * through their binding tags, which the constructor later clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_layout, 13);
        sViewsWithIds.put(R.id.txt_channel_name, 14);
        sViewsWithIds.put(R.id.txt_channel_brief_intro, 15);
        sViewsWithIds.put(R.id.txt_brief_intro_value, 16);
        sViewsWithIds.put(R.id.txt_channel_link, 17);
        sViewsWithIds.put(R.id.txt_address_url, 18);
        sViewsWithIds.put(R.id.ll_other_setting, 19);
        sViewsWithIds.put(R.id.todayRecommendation, 20);
        sViewsWithIds.put(R.id.txt_today_lable, 21);
        sViewsWithIds.put(R.id.view_div_today, 22);
        sViewsWithIds.put(R.id.txtDisplayDuration, 23);
        sViewsWithIds.put(R.id.txtDisplayInstructions, 24);
        sViewsWithIds.put(R.id.txt_tips, 25);
        sViewsWithIds.put(R.id.tvTagDelete, 26);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The root is mboundView0. mboundView1, 2, 3, 5 and 6 are clickable rows that executeBindings
     * pairs with callbacks 1, 2, 3, 5 and 6.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * The number in each callback field's name is the id the constructor gives it, and that id
     * selects the case in _internalCallbackOnClick. The fields are only declared out of numeric
     * order.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    // 0x1: click handler changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 27 slots, 0 to 26, using the tags and
     * sViewsWithIds; the second constructor then reads that array.
     */
    public ActivityChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The slots reach the superclass in the order of its constructor's parameters. A local field
     * count of 0 means the binding observes no fields, so onFieldChange never has work to do.
     */
    public ActivityChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            );
        // Each view that was located by its binding tag has the tag reset to null once it is
        // stored in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // These views sit in superclass fields and were also found by tag, so their tags are
        // cleared the same way.
        this.llChannelLink.setTag(null);
        this.llQuickInstructions.setTag(null);
        this.llSlowModel.setTag(null);
        this.txtMemberVisibility.setTag(null);
        this.txtDisplayDurationValue.setTag(null);
        this.txtDisplayInstructionsValue.setTag(null);
        this.topSwitch.setTag(null);
        // Attaches this binding to the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 11);
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        // Runs last so the pending 0x2 flag causes the first executeBindings to attach all twelve
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces all of mDirtyFlags with 0x2, which also drops the initial -1 and any pending 0x1,
     * and then asks for a rebind. The requested executeBindings then attaches every listener
     * again.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because mDirtyFlags
        // starts at -1 and then holds 0x2. It is also true after any later setter until the next
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the handler, marks bit 0x1, reports the property change and requests a rebind.
     * Because clicks read mClickHandler when they happen, the new handler, or null, takes effect
     * at the next click.
     */
    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Accepts only the clickHandler variable id and returns true for it. Any other id returns
     * false and stores nothing. A value of the wrong type for that id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galrodex.zaldador.BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is never a
     * change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs during this pass leaves
     * its bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. Example: after setClickHandler alone, dirtyFlags
        // is 0x1, 0x1 & 0x2 is 0, and nothing is attached again, which is correct because the
        // listeners already read the current handler.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairs each view with its callback, and so with a case below. For example,
            // llSlowModel gets mCallback10, which runs onSlowModeClick.
            this.mboundView1.setOnClickListener(mCallback1);
            this.llSlowModel.setOnClickListener(mCallback10);
            this.llQuickInstructions.setOnClickListener(mCallback11);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.llChannelLink.setOnClickListener(mCallback4);
            this.txtMemberVisibility.setOnClickListener(mCallback12);
            this.txtDisplayDurationValue.setOnClickListener(mCallback8);
            this.txtDisplayInstructionsValue.setOnClickListener(mCallback9);
            this.topSwitch.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number given to the OnClickListener. For example, mCallback10 on
        // llSlowModel arrives as 10 and calls onSlowModeClick. An id with no case is ignored.
        switch(sourceId) {
            // Case 1 comes from mboundView1.
            case 1: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                // Despite its name, this flag is true when a handler is present. If the handler is
                // null, the click is dropped without error.
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.modifyChannelName();
                }
                break;
            }
            // Case 2 comes from mboundView2.
            case 2: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.modifyChannelBriefIntro();
                }
                break;
            }
            // Case 3 comes from mboundView3.
            case 3: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onRefreshClick();
                }
                break;
            }
            // Case 4 comes from llChannelLink.
            case 4: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.modifyChannelUrl();
                }
                break;
            }
            // Case 5 comes from mboundView5.
            case 5: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onMemberVisibilityClick();
                }
                break;
            }
            // Case 6 comes from mboundView6.
            case 6: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.showFeatureTip();
                }
                break;
            }
            // Case 7 comes from topSwitch.
            case 7: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.allowRecommend();
                }
                break;
            }
            // Case 8 comes from txtDisplayDurationValue.
            case 8: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.displayDuration();
                }
                break;
            }
            // Case 9 comes from txtDisplayInstructionsValue.
            case 9: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.displayInstructions();
                }
                break;
            }
            // Case 10 comes from llSlowModel.
            case 10: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onSlowModeClick();
                }
                break;
            }
            // Case 11 comes from llQuickInstructions.
            case 11: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.openShortcuts();
                }
                break;
            }
            // Case 12 comes from txtMemberVisibility, the view paired with mCallback12 in
            // executeBindings.
            case 12: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.channel.ChannelSettingActivity.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onDeleteClick();
                }
                break;
            }
        }
    }
}
