// Stand-in for TUIKit's ReplyDetailsView: the list of the replies to a message, one row each
// (sender and text).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.reply;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.MessageRepliesBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplyDetailsView extends RecyclerView {
    private final List<TUIMessageBean> replies = new ArrayList<>();

    public ReplyDetailsView(@NonNull Context context) {
        this(context, null);
    }

    public ReplyDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int pad = ScreenUtil.dip2px(12);
                row.setPadding(pad, pad / 2, pad, pad / 2);
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TUIMessageBean bean = replies.get(position);
                ((TextView) holder.itemView).setText(FaceManager.handlerEmojiText(
                        ChatMessageBuilder.getUserNameFromMsg(bean) + "：" + bean.onGetDisplayString()));
            }

            @Override
            public int getItemCount() {
                return replies.size();
            }
        });
    }

    public void setData(Map<MessageRepliesBean.ReplyBean, TUIMessageBean> data) {
        replies.clear();
        if (data != null) replies.addAll(data.values());
        getAdapter().notifyDataSetChanged();
    }
}
