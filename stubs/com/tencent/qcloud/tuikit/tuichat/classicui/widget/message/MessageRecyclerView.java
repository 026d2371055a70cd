// Stand-in for TUIKit's MessageRecyclerView: the message list. Scrolling to the top or bottom asks
// the load-more handler for older (0) or newer (1) messages; a long press opens the message's
// menu (copy, revoke, pin, top, report), whose entries go to the presenter or the
// OnDodLogicListener.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * When scrolling stops at the top outside search, it asks for older messages. At the bottom, it
 * asks for newer ones only when isListEnd accepts the last index. The loading flag blocks further
 * requests until the adapter reports LOAD_END, ADD_BACK or ADD_FRONT, which calls onLoadFinished.
 * Listeners and the presenter kept here are pushed into a MessageAdapter when it is set, so they
 * may be set before or after the adapter. In the menu, copy takes the bean's extra. Revoke goes to
 * the presenter for the user's own message, otherwise to onRevokeMessageByServer. A pinned-to-top
 * message also triggers onRevokeAndCancleTopMessage.
 */
public class MessageRecyclerView extends RecyclerView {
    private OnLoadMoreHandler loadMoreHandler;
    private OnItemClickListener onItemClickListener;
    private OnDodLogicListener onDodLogicListener;
    private ChatPresenter presenter;
    private boolean isSearch;
    private boolean loading;
    private PopupMenu popupMenu;

    public MessageRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int state) {
                if (state != SCROLL_STATE_IDLE || loadMoreHandler == null || loading) return;
                if (!canScrollVertically(-1) && !isSearch) {
                    loading = true;
                    loadMoreHandler.loadMore(0);
                } else if (!canScrollVertically(1) && loadMoreHandler.isListEnd(getAdapterSize() - 1)) {
                    loading = true;
                    loadMoreHandler.loadMore(1);
                }
            }
        });
    }

    private int getAdapterSize() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof MessageAdapter) {
            MessageAdapter messageAdapter = (MessageAdapter) adapter;
            messageAdapter.setOnItemClickListener(onItemClickListener);
            messageAdapter.setOnDodLogicListener(onDodLogicListener);
            if (presenter != null) messageAdapter.setPresenter(presenter);
        }
    }

    private MessageAdapter messageAdapter() {
        return getAdapter() instanceof MessageAdapter ? (MessageAdapter) getAdapter() : null;
    }

    void onLoadFinished() {
        loading = false;
        if (loadMoreHandler != null) loadMoreHandler.loadMessageFinish();
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).setStackFromEnd(stackFromEnd);
        }
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public boolean isLastItemVisibleCompleted() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return false;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition();
        return last == getAdapterSize() - 1;
    }

    public void scrollToEnd() {
        if (getAdapterSize() > 0) scrollToPosition(getAdapterSize() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        if (messageAdapter() != null) messageAdapter().setOnItemClickListener(listener);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
        if (messageAdapter() != null) messageAdapter().setOnDodLogicListener(listener);
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        if (messageAdapter() != null) messageAdapter().setPresenter(presenter);
    }

    public void setSelectedPosition(int position) {
        if (messageAdapter() != null) messageAdapter().setSelectedPosition(position);
    }

    public void showItemPopMenu(TUIMessageBean messageBean, View view) {
        showItemPopMenu(-1, messageBean, view, false);
    }

    /** The menu of a message; canManage adds the entries of channel managers (top, revoke others). */
    public void showItemPopMenu(int index, TUIMessageBean messageBean, View view, boolean canManage) {
        if (messageBean == null) return;
        hideChatPopMenu();
        popupMenu = new PopupMenu(getContext(), view != null ? view : this);
        Menu menu = popupMenu.getMenu();
        boolean text = messageBean.getMsgType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        if (text) menu.add(0, 1, 0, "复制");
        if (messageBean.isSelf() || canManage) menu.add(0, 2, 1, "撤回");
        if (canManage) menu.add(0, 3, 2, messageBean.isTop() ? "取消置顶" : "置顶");
        menu.add(0, 4, 3, "标注");
        if (!messageBean.isSelf()) menu.add(0, 5, 4, "举报");
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 1:
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("message", messageBean.getExtra()));
                    break;
                case 2:
                    if (messageBean.isSelf() && presenter != null) presenter.revokeMessage(messageBean);
                    else if (onDodLogicListener != null) onDodLogicListener.onRevokeMessageByServer(messageBean);
                    if (onDodLogicListener != null && messageBean.isTop()) onDodLogicListener.onRevokeAndCancleTopMessage(messageBean);
                    break;
                case 3:
                    if (onDodLogicListener != null) onDodLogicListener.onTopMessageClick(messageBean);
                    break;
                case 4:
                    if (onDodLogicListener != null) onDodLogicListener.onPinMessageClick(messageBean);
                    break;
                case 5:
                    if (onDodLogicListener != null) onDodLogicListener.onPopReportClick(messageBean);
                    break;
                default:
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    public void hideChatPopMenu() {
        if (popupMenu != null) {
            popupMenu.dismiss();
            popupMenu = null;
        }
    }

    public interface OnLoadMoreHandler {
        /** 0: older messages (top), 1: newer messages (bottom). */
        void loadMore(int type);

        void loadMessageFinish();

        void scrollMessageFinish();

        void displayBackToLastMessage(boolean display);

        void displayBackToNewMessage(boolean display, String messageId, int count);

        boolean isListEnd(int position);

        void hideBackToAtMessage();
    }
}
