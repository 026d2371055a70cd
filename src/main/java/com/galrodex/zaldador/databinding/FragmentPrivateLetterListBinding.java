/*
 * Base binding for the private letter list layout. It keeps the add-friend icon, the contact icon,
 * the empty-state layout and the list RecyclerView as fields for the code that holds the binding,
 * and it requires subclasses to accept a PrivateLetterListFragment.ClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment;

public abstract class FragmentPrivateLetterListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddFriend;
    @NonNull
    public final ImageView ivContact;
    @NonNull
    public final RelativeLayout rlEmpty;
    @NonNull
    public final RecyclerView rvPrivateLetter;

    public FragmentPrivateLetterListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAddFriend
        , ImageView ivContact
        , ImageView ivEmpty
        , RelativeLayout rlEmpty
        , LinearLayout rllvLayout
        , RecyclerView rvPrivateLetter
        ) {
        // FragmentPrivateLetterListBindingImpl passes 0 for _localFieldCount, since it observes no
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddFriend = ivAddFriend;
        this.ivContact = ivContact;
        this.rlEmpty = rlEmpty;
        this.rvPrivateLetter = rvPrivateLetter;
    }
    public abstract void setClickHandler(@Nullable PrivateLetterListFragment.ClickHandler clickHandler);

}
