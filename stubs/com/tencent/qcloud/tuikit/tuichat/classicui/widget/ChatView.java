// Stand-in for TUIKit's ChatView, with the app's customisations: a chat screen's body built in
// code: notice line, message list, @-member panel (chatAtLayout), shortcut row (rlvShortcuts)
// and the input bar. With a presenter and a ChatInfo it shows that conversation's messages
// (paging older ones in when scrolled to the top), follows new ones, and sends what the input
// gives.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.component.AudioPlayer;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import java.util.List;

public class ChatView extends LinearLayout {
    public final TextView noticeLayout;
    public final FrameLayout chatAtLayout;
    public final RecyclerView rlvShortcuts;
    private final MessageRecyclerView messageLayout;
    private final InputView inputLayout;
    private final MessageAdapter adapter = new MessageAdapter();
    private ChatPresenter presenter;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        noticeLayout = new TextView(context);
        noticeLayout.setVisibility(GONE);
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageRecyclerView(context);
        messageLayout.setAdapter(adapter);
        ((LinearLayoutManager) messageLayout.getLayoutManager()).setStackFromEnd(true);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        chatAtLayout = new FrameLayout(context);
        chatAtLayout.setId(View.generateViewId());
        chatAtLayout.setVisibility(GONE);
        addView(chatAtLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rlvShortcuts = new RecyclerView(context);
        rlvShortcuts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(rlvShortcuts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputLayout = new InputView(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                if (positionStart + itemCount == adapter.getItemCount() && positionStart > 0) messageLayout.scrollToEnd();
            }
        });
    }

    /** Pages older messages in when the list is scrolled to its top. */
    public void initDefault(Object owner) {
        messageLayout.setLoadMoreMessageHandler(new MessageRecyclerView.OnLoadMoreHandler() {
            @Override
            public void loadMore(int type) {
                // Any type but 0 only ends the loading state here, while TUIKit's ChatView loads
                // newer messages for the other direction.
                if (type == 0 && presenter != null && presenter.hasMoreOlder()) presenter.loadOlderMessages();
                else adapter.onViewNeedRefresh(MessageAdapter.DATA_CHANGE_TYPE_LOAD_END, 0);
            }

            @Override
            public void loadMessageFinish() {
            }

            @Override
            public void scrollMessageFinish() {
            }

            // This callback and the next do nothing in this stub; TUIKit's ChatView shows or hides
            // its jump-back buttons from them.
            @Override
            public void displayBackToLastMessage(boolean display) {
            }

            @Override
            public void displayBackToNewMessage(boolean display, String messageId, int count) {
            }

            @Override
            public boolean isListEnd(int position) {
                return false;
            }

            @Override
            public void hideBackToAtMessage() {
            }
        });
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null) presenter.setMessageListAdapter(adapter);
        inputLayout.setPresenter(presenter);
        messageLayout.setPresenter(presenter);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Shows the conversation: the newest page, or pages back to its locate message. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        inputLayout.setChatInfo(chatInfo);
        if (presenter == null || chatInfo == null) return;
        presenter.resetData();
        presenter.loadOlderMessages();
        TUIMessageBean locate = chatInfo.getLocateMessage();
        if (locate == null || locate.getId() == null) {
            messageLayout.scrollToEnd();
            return;
        }
        for (int page = 0; page < 50; page++) {
            List<TUIMessageBean> loaded = presenter.getLoadedMessages();
            for (int i = 0; i < loaded.size(); i++) {
                if (locate.getId().equals(loaded.get(i).getId())) {
                    messageLayout.scrollToPosition(i);
                    adapter.setSelectedPosition(i);
                    return;
                }
            }
            if (!presenter.hasMoreOlder()) break;
            presenter.loadOlderMessages();
        }
    }

    public void setBanTalk(boolean banTalk) {
        inputLayout.showForbiddenSpeak(banTalk);
    }

    public void setInputHintText(String hint) {
        inputLayout.setInputHintText(hint);
    }

    public void resetAdapterData() {
        if (presenter != null) presenter.resetData();
    }

    public void notifyAdapterData() {
        adapter.notifyDataSetChanged();
    }

    /** The chat went to the background: the keyboard and panels close. */
    public void chatIsBackground() {
        inputLayout.onEmptyClick();
    }

    /** The IM conversation id of the chat shown. */
    public String getConversation() {
        return chatInfo == null ? null : chatInfo.getConversationId();
    }

    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        if (presenter != null) {
            presenter.setChatFragmentShow(false);
            presenter.removeListener();
        }
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    // group: the pinned-message bar of the group chat jumps to its message
    /** Scrolls to the message with this id, paging older messages in until it is found. */
    public void locateOriginMessage(String msgId) {
        if (presenter == null || msgId == null) return;
        for (int page = 0; page < 50; page++) {
            List<TUIMessageBean> loaded = presenter.getLoadedMessages();
            for (int i = 0; i < loaded.size(); i++) {
                if (msgId.equals(loaded.get(i).getId())) {
                    messageLayout.scrollToPosition(i);
                    adapter.setSelectedPosition(i);
                    return;
                }
            }
            if (!presenter.hasMoreOlder()) return;
            presenter.loadOlderMessages();
        }
    }
}
