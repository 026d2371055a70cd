// Stand-in for TUIKit's MessageBaseHolder: a view holder of the message list, with the list's
// listeners.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected MessageAdapter mAdapter;
    protected OnItemClickListener onItemClickListener;
    protected OnDodLogicListener onDodLogicListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
    }

    public void setAdapter(MessageAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
    }

    public abstract void layoutViews(TUIMessageBean msg, int position);
}
