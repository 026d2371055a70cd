// Stand-in for TUIKit's MessageAdapter: the adapter of a message list. Each message bean is shown
// by the holder registered for its class in ChatMessageParser (the app's dod holders), else by the
// image or text holder. The list given to onDataSourceChanged is kept, so a caller that changes
// it tells the adapter through onViewNeedRefresh.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.ImageMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageItemView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.TextMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.List;

/**
 * View types are indexes into holderTypes, handed out in the order each holder class is first
 * seen, so they mean something only within this adapter. Any class other than image or text is
 * built by reflection from a (View) constructor; if that fails, the error is logged and a text
 * holder gets a fresh item view. onViewNeedRefresh(int, bean) ignores the type. It matches the
 * bean by equals, then by id, taking the last row with that id, and refreshes everything when
 * neither matches. For ADD_BACK with 30 rows and value 10, rows 20 to 29 are reported inserted.
 * REFRESH and UPDATE given as int types refresh everything.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageBaseHolder> {
    /** onViewNeedRefresh types: everything changed. */
    public static final int DATA_CHANGE_TYPE_REFRESH = 0;
    /** The given bean's row changed. */
    public static final int DATA_CHANGE_TYPE_UPDATE = 1;
    /** A load ended with nothing more to show. */
    public static final int DATA_CHANGE_TYPE_LOAD_END = 2;
    /** value rows were added at the end of the list. */
    public static final int DATA_CHANGE_TYPE_ADD_BACK = 3;
    /** value rows were added at the front of the list. */
    public static final int DATA_CHANGE_TYPE_ADD_FRONT = 4;

    private static final String TEXT = TextMessageHolder.class.getName();
    private static final String IMAGE = ImageMessageHolder.class.getName();

    private List<TUIMessageBean> data = new ArrayList<>();
    private final List<String> holderTypes = new ArrayList<>();
    private boolean isReplyDetailMode;
    private ChatPresenter presenter;
    private OnItemClickListener onItemClickListener;
    private OnDodLogicListener onDodLogicListener;
    private int selectedPosition = -1;
    private MessageRecyclerView recyclerView;

    public boolean isReplyDetailMode() {
        return isReplyDetailMode;
    }

    public void setReplyDetailMode(boolean replyDetailMode) {
        isReplyDetailMode = replyDetailMode;
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    /** Kept for the holders; the presenter feeds this adapter only when a ChatView joins them. */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old >= 0 && old < getItemCount()) notifyItemChanged(old);
        if (position >= 0 && position < getItemCount()) notifyItemChanged(position);
    }

    public TUIMessageBean getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void onDataSourceChanged(List<TUIMessageBean> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void onViewNeedRefresh(int type, TUIMessageBean bean) {
        int index = data.indexOf(bean);
        if (index < 0 && bean != null) {
            for (int i = 0; i < data.size(); i++) {
                if (bean.getId() != null && bean.getId().equals(data.get(i).getId())) index = i;
            }
        }
        if (index >= 0) notifyItemChanged(index);
        else notifyDataSetChanged();
    }

    public void onViewNeedRefresh(int type, int value) {
        switch (type) {
            case DATA_CHANGE_TYPE_LOAD_END:
                if (recyclerView != null) recyclerView.onLoadFinished();
                break;
            case DATA_CHANGE_TYPE_ADD_BACK:
                notifyItemRangeInserted(Math.max(0, data.size() - value), value);
                if (recyclerView != null) recyclerView.onLoadFinished();
                break;
            case DATA_CHANGE_TYPE_ADD_FRONT:
                notifyItemRangeInserted(0, value);
                if (recyclerView != null) recyclerView.onLoadFinished();
                break;
            default:
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView view) {
        super.onAttachedToRecyclerView(view);
        if (view instanceof MessageRecyclerView) recyclerView = (MessageRecyclerView) view;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        TUIMessageBean bean = data.get(position);
        String name = ChatMessageParser.holderClassOf(bean);
        if (name == null) name = bean instanceof ImageMessageBean ? IMAGE : TEXT;
        int type = holderTypes.indexOf(name);
        if (type < 0) {
            holderTypes.add(name);
            type = holderTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public MessageBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = new MessageItemView(parent.getContext());
        String name = holderTypes.get(viewType);
        if (name.equals(IMAGE)) return new ImageMessageHolder(item);
        if (!name.equals(TEXT)) {
            try {
                return (MessageBaseHolder) Class.forName(name).getConstructor(View.class).newInstance(item);
            } catch (ReflectiveOperationException | RuntimeException e) {
                TUIChatLog.e("MessageAdapter", "cannot make " + name + ": " + e);
                item = new MessageItemView(parent.getContext());
            }
        }
        return new TextMessageHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseHolder holder, int position) {
        holder.setAdapter(this);
        holder.setOnItemClickListener(onItemClickListener);
        holder.setOnDodLogicListener(onDodLogicListener);
        holder.layoutViews(data.get(position), position);
    }
}
