/*
 * Declares the group team hall fragment's binding with two views, a message list and a title view.
 * The constructor stores both after passing the component, root and local field count to
 * ViewDataBinding. Click handling is left to subclasses through the abstract setClickHandler,
 * which takes the fragment's ClickHandler or null.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.ui.server.leftPanel.group.GroupTeamHallFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;

public abstract class FragmentGroupTeamHallBinding extends ViewDataBinding {
    @NonNull
    public final MessageRecyclerView chatMessageList;

    @NonNull
    public final View titleLayout;

    public FragmentGroupTeamHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MessageRecyclerView chatMessageList, View titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMessageList = chatMessageList;
        this.titleLayout = titleLayout;
    }

    public abstract void setClickHandler(@Nullable GroupTeamHallFragment.ClickHandler clickHandler);
}
