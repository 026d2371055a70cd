// Part of the in-memory stand-in for the Tencent IM SDK (no IM cloud here): the state of one
// process. Every user that logs in shares it, so a message one user sends is in the other's
// conversations when that user logs in (or at once when the other is the one logged in). The
// backend hands it each account's profile and login sig (account).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class V2TIMStore {
    private V2TIMStore() {
    }

    /** Messages per conversation key, oldest first. */
    static final Map<String, List<V2TIMMessage>> history = new HashMap<>();
    /** Conversations per user, by conversation id. */
    static final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    static final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    static final Map<String, Map<String, V2TIMGroupMemberFullInfo>> members = new HashMap<>();
    static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    /** The login sig the backend issued each user last. */
    static final Map<String, String> sigs = new HashMap<>();
    private static long lastSeq;

    static String loginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * What a real backend does through IM's server API as it makes or changes an account, or issues
     * it a login sig: the user's nickname and avatar, and the sig IM takes (none for null).
     */
    public static synchronized void account(String userID, String nickName, String faceUrl, String userSig) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(nickName);
        info.setFaceUrl(faceUrl);
        users.put(userID, info);
        if (userSig == null) sigs.remove(userID);
        else sigs.put(userID, userSig);
    }

    static String c2cKey(String a, String b) {
        return a.compareTo(b) < 0 ? "c2c_" + a + "|" + b : "c2c_" + b + "|" + a;
    }

    static String key(V2TIMMessage m) {
        return m.groupID != null ? "group_" + m.groupID : c2cKey(m.sender, m.receiver);
    }

    static String nickOf(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        return info == null || info.getNickName() == null ? userID : info.getNickName();
    }

    static V2TIMGroupInfo group(String groupID) {
        V2TIMGroupInfo info = groups.get(groupID);
        if (info == null) {
            info = new V2TIMGroupInfo(groupID, groupID);
            groups.put(groupID, info);
            members.put(groupID, new LinkedHashMap<>());
        }
        return info;
    }

    static void addMember(String groupID, String userID) {
        group(groupID);
        Map<String, V2TIMGroupMemberFullInfo> map = members.get(groupID);
        if (!map.containsKey(userID)) {
            map.put(userID, new V2TIMGroupMemberFullInfo(userID, nickOf(userID)));
        }
    }

    static V2TIMConversation conversation(String user, int type, String target, boolean create) {
        Map<String, V2TIMConversation> map = conversations.get(user);
        if (map == null) {
            if (!create) return null;
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        String id = (type == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + target;
        V2TIMConversation c = map.get(id);
        if (c == null && create) {
            c = new V2TIMConversation(type, target);
            map.put(id, c);
        }
        if (c != null) {
            c.showName = type == V2TIMConversation.V2TIM_GROUP ? group(target).getGroupName() : nickOf(target);
            V2TIMUserFullInfo info = type == V2TIMConversation.V2TIM_C2C ? users.get(target) : null;
            c.faceUrl = type == V2TIMConversation.V2TIM_GROUP ? group(target).getFaceUrl() : info == null ? null : info.getFaceUrl();
        }
        return c;
    }

    /**
     * Stamps and keeps a message from self, updates the conversations of the sender and of each
     * recipient, and tells the listeners when the user logged in now is one of them. Returns
     * false when self is null (nobody logged in).
     */
    static boolean send(V2TIMMessage m, String self, String receiver, String groupID) {
        List<V2TIMConversation> changed = new ArrayList<>();
        boolean received;
        String login = loginUser();
        synchronized (V2TIMStore.class) {
            if (self == null) {
                m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                return false;
            }
            m.sender = self;
            m.nickName = nickOf(self);
            Map<String, V2TIMGroupMemberFullInfo> inGroup = groupID == null ? null : members.get(groupID);
            V2TIMGroupMemberFullInfo member = inGroup == null ? null : inGroup.get(self);
            if (member != null && member.getNameCard() != null && !member.getNameCard().isEmpty()) {
                m.nickName = member.getNameCard();
            }
            V2TIMUserFullInfo info = users.get(self);
            m.faceUrl = info == null ? null : info.getFaceUrl();
            m.receiver = groupID == null ? receiver : null;
            m.groupID = groupID;
            m.msgID = UUID.randomUUID().toString();
            m.seq = ++lastSeq;
            m.random = (long) (Math.random() * Integer.MAX_VALUE);
            m.timestamp = System.currentTimeMillis() / 1000;
            m.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            String k = key(m);
            List<V2TIMMessage> list = history.get(k);
            if (list == null) {
                list = new ArrayList<>();
                history.put(k, list);
            }
            list.add(m);
            List<String> recipients = new ArrayList<>();
            int type;
            if (groupID != null) {
                addMember(groupID, self);
                recipients.addAll(members.get(groupID).keySet());
                recipients.remove(self);
                type = V2TIMConversation.V2TIM_GROUP;
            } else {
                if (!receiver.equals(self)) recipients.add(receiver);
                type = V2TIMConversation.V2TIM_C2C;
            }
            V2TIMConversation mine = conversation(self, type, groupID != null ? groupID : receiver, true);
            mine.lastMessage = m;
            if (self.equals(login)) changed.add(mine);
            for (String user : recipients) {
                V2TIMConversation c = conversation(user, type, groupID != null ? groupID : self, true);
                c.lastMessage = m;
                c.unreadCount++;
                if (user.equals(login)) changed.add(c);
            }
            received = recipients.contains(login);
        }
        if (received) V2TIMManager.getMessageManager().notifyNew(m);
        V2TIMManager.getConversationManager().notifyChanged(changed);
        return true;
    }

    /** The messages of a conversation older than lastMsg (all when null), newest first. */
    static synchronized List<V2TIMMessage> older(String key, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> list = history.get(key);
        List<V2TIMMessage> out = new ArrayList<>();
        if (list == null) return out;
        int end = list.size();
        if (lastMsg != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).msgID.equals(lastMsg.msgID)) {
                    end = i;
                    break;
                }
            }
        }
        for (int i = end - 1; i >= 0 && out.size() < count; i--) {
            out.add(list.get(i));
        }
        return out;
    }

    static synchronized List<V2TIMMessage> find(List<String> msgIDs) {
        List<V2TIMMessage> out = new ArrayList<>();
        for (List<V2TIMMessage> list : history.values()) {
            for (V2TIMMessage m : list) {
                if (msgIDs.contains(m.msgID)) out.add(m);
            }
        }
        return out;
    }

    static synchronized int totalUnread(String user) {
        int total = 0;
        Map<String, V2TIMConversation> map = conversations.get(user);
        if (map != null) {
            for (V2TIMConversation c : map.values()) total += c.unreadCount;
        }
        return total;
    }
}
