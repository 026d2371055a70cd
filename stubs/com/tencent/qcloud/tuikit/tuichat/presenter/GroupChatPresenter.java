// Stand-in for TUIKit's GroupChatPresenter, with the app's customisations: the ChatPresenter of
// a group (channel) chat. Entering a group's chat joins the user to the IM group, so the user
// gets its messages and unread counts; the user's name card (server nickname) is the sender name.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.dod.GroupWelcomBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

import java.util.HashSet;
import java.util.Set;

public class GroupChatPresenter extends ChatPresenter {
    private GroupInfo groupInfo;
    private GroupWelcomBean groupWelcomBean;
    private final Set<Long> attendedSeqs = new HashSet<>();

    @Override
    public ChatInfo getChatInfo() {
        return groupInfo;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        if (groupInfo != null && groupInfo.getId() != null && V2TIMManager.getInstance().getLoginUser() != null) {
            V2TIMManager.getInstance().joinGroup(groupInfo.getId(), null, null);
        }
    }

    public GroupWelcomBean getGroupWelcomBean() {
        return groupWelcomBean;
    }

    public void setGroupWelcomBean(GroupWelcomBean groupWelcomBean) {
        this.groupWelcomBean = groupWelcomBean;
    }

    @Override
    protected String senderName() {
        return null;
    }

    @Override
    protected void applySenderName() {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (groupInfo == null || self == null) return;
        V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
        info.setUserID(self);
        info.setNameCard(groupInfo.getServerNickName());
        V2TIMManager.getGroupManager().setGroupMemberInfo(groupInfo.getId(), info, null);
    }

    @Override
    protected void markRead() {
        if (groupInfo != null && groupInfo.getId() != null) groupReadReport(groupInfo.getId());
    }

    public void groupReadReport(String groupId) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, null);
    }

    /** The user checked in on the attendance message with this seq: its row is shown again. */
    public void setMsgAttendanceStatus(long msgSeq) {
        attendedSeqs.add(msgSeq);
        for (TUIMessageBean bean : loadedMessages) {
            if (bean.getMsgSeq() == msgSeq) refresh(bean);
        }
    }

    public boolean isAttended(long msgSeq) {
        return attendedSeqs.contains(msgSeq);
    }
}
