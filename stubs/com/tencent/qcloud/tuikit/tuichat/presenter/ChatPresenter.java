// Stand-in for TUIKit's ChatPresenter (TUIKit isn't served): the logic of one chat over the IM
// stand-in. It pages the conversation's history into the message list, sends what the input
// gives, adds the messages that arrive while it listens, and marks the chat read while shown.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.dod.OnDodLogicListener;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatPresenter {
    public static final int PAGE_SIZE = 20;

    protected final List<TUIMessageBean> loadedMessages = new ArrayList<>();
    protected MessageAdapter adapter;
    protected boolean isChatFragmentShow;
    protected OnDodLogicListener onDodLogicListener;
    private boolean hasMoreOlder = true;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (belongsHere(msg)) {
                addMessage(ChatMessageParser.parse(msg));
                if (isChatFragmentShow) markRead();
            }
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            for (TUIMessageBean bean : loadedMessages) {
                if (msgID.equals(bean.getId())) {
                    if (onDodLogicListener != null) onDodLogicListener.onRevokeCallBackToHideTopView(bean);
                    refresh(bean);
                }
            }
        }
    };

    public abstract ChatInfo getChatInfo();

    /** Marks the chat's conversation read for the user logged in. */
    protected abstract void markRead();

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    public void setMessageListAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.onDataSourceChanged(loadedMessages);
    }

    public MessageAdapter getMessageListAdapter() {
        return adapter;
    }

    public List<TUIMessageBean> getLoadedMessages() {
        return loadedMessages;
    }

    public void setOnDodLogicListener(OnDodLogicListener listener) {
        this.onDodLogicListener = listener;
    }

    public OnDodLogicListener getOnDodLogicListener() {
        return onDodLogicListener;
    }

    protected boolean isGroup() {
        ChatInfo info = getChatInfo();
        return info != null && info.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    boolean belongsHere(V2TIMMessage msg) {
        ChatInfo info = getChatInfo();
        if (info == null || info.getId() == null) return false;
        return isGroup() ? info.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && info.getId().equals(msg.getUserID());
    }

    /** Drops the loaded messages; the next load starts again from the newest. */
    public void resetData() {
        loadedMessages.clear();
        hasMoreOlder = true;
        if (adapter != null) adapter.onViewNeedRefresh(MessageAdapter.DATA_CHANGE_TYPE_REFRESH, 0);
    }

    public boolean hasMoreOlder() {
        return hasMoreOlder;
    }

    /** Loads the page of messages before the oldest loaded one (the newest page first). */
    public void loadOlderMessages() {
        ChatInfo info = getChatInfo();
        if (info == null || info.getId() == null) return;
        V2TIMMessage last = loadedMessages.isEmpty() ? null : loadedMessages.get(0).getV2TIMMessage();
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                hasMoreOlder = messages.size() >= PAGE_SIZE;
                for (V2TIMMessage m : messages) loadedMessages.add(0, ChatMessageParser.parse(m));
                if (adapter != null) {
                    adapter.onViewNeedRefresh(messages.isEmpty() ? MessageAdapter.DATA_CHANGE_TYPE_LOAD_END
                            : MessageAdapter.DATA_CHANGE_TYPE_ADD_FRONT, messages.size());
                }
            }

            @Override
            public void onError(int code, String desc) {
                hasMoreOlder = false;
            }
        };
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(info.getId(), PAGE_SIZE, last, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(info.getId(), PAGE_SIZE, last, cb);
        }
    }

    protected void addMessage(TUIMessageBean bean) {
        for (TUIMessageBean b : loadedMessages) {
            if (b.getId() != null && b.getId().equals(bean.getId())) return;
        }
        loadedMessages.add(bean);
        if (adapter != null) adapter.onViewNeedRefresh(MessageAdapter.DATA_CHANGE_TYPE_ADD_BACK, 1);
    }

    public void refresh(TUIMessageBean bean) {
        if (adapter != null) adapter.onViewNeedRefresh(MessageAdapter.DATA_CHANGE_TYPE_UPDATE, bean);
    }

    /** The name the user sends under in this chat; null keeps the user's profile name. */
    protected String senderName() {
        ChatInfo info = getChatInfo();
        return info == null ? null : info.getSenderName();
    }

    /**
     * onlineUserOnly is ignored here, unlike TUIKit, which passes it on to the IM send call. The
     * bean also joins the list only after the send succeeds, where TUIKit shows it at once in a
     * sending state.
     */
    public void sendMessage(TUIMessageBean bean, boolean onlineUserOnly, IUIKitCallback<TUIMessageBean> callback) {
        ChatInfo info = getChatInfo();
        if (bean == null || info == null) {
            if (callback != null) callback.onError("TUIChat", -1, "nothing to send");
            return;
        }
        applySenderName();
        boolean group = isGroup();
        V2TIMManager.getMessageManager().sendMessage(bean.getV2TIMMessage(), group ? null : info.getId(),
                group ? info.getId() : null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        bean.setCommonAttribute(message);
                        addMessage(bean);
                        if (callback != null) callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError("TUIChat", code, desc);
                    }
                });
    }

    protected void applySenderName() {
        String name = senderName();
        if (name != null && !name.isEmpty() && V2TIMManager.getInstance().getLoginUser() != null) {
            com.tencent.imsdk.v2.V2TIMUserFullInfo self = new com.tencent.imsdk.v2.V2TIMUserFullInfo();
            self.setNickname(name);
            V2TIMManager.getInstance().setSelfInfo(self, null);
        }
    }

    public void revokeMessage(TUIMessageBean bean) {
        V2TIMManager.getMessageManager().revokeMessage(bean.getV2TIMMessage(), null);
    }

    public void setChatFragmentShow(boolean show) {
        isChatFragmentShow = show;
        if (show) markRead();
    }

    public boolean isChatFragmentShow() {
        return isChatFragmentShow;
    }
}
