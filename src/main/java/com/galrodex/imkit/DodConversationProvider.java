/*
 * Keeps the app-wide conversation lists and tells a single UI callback when the private-letter or
 * group list changes. setDataSource rebuilds every list from a fresh batch. Excluded ids are
 * dropped, group entries go to the group list (and also to the private list when marked), and
 * other entries go to the private list and, if unread, to the unread list. markEntry and
 * unmarkEntry let a group join or leave the private list between rebuilds, and marks survive the
 * next rebuild. Getters return the live lists, and nothing here synchronizes access to them.
 */
package com.galrodex.imkit;

import android.text.TextUtils;

import com.zaldador.utilslib.DodConfig;
import com.galrodex.imkit.callback.DodUICallBack;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DodConversationProvider {

    public static final String TAG = DodConversationProvider.class.getName();
    public DodUICallBack uiCallBack = null;
    public ArrayList<DodConversationItem> allConversations = new ArrayList<>();
    public ArrayList<DodConversationItem> privateLetterDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> unreadDataSource = new ArrayList<>();
    public ArrayList<DodConversationItem> groupDataSource = new ArrayList<>();
    public Map<String, Long> lastReadTimes = new HashMap<>();
    /**
     * Used as a set, with key and value the same id. setDataSource never clears it; only
     * unmarkEntry and clearMarkedIds remove ids.
     */
    public Map<String, String> markedIds = new HashMap<>();

    /**
     * Created eagerly at class load. getInstance returns this same object on every call.
     */
    public static DodConversationProvider sInstance = new DodConversationProvider();

    private DodConversationProvider() {

    }

    public static DodConversationProvider getInstance() {
        return sInstance;
    }

    /**
     * Records the mark before moving the entry, so the mark holds even if no group entry matches
     * yet.
     */
    public void markEntry(String id) {
        if (markedIds != null) {
            markedIds.put(id, id);
            moveToPrivateTop(id);
        }
    }

    /**
     * Looks for the id (by getId) in the private list first and leaves the list untouched if
     * found. Only when the id is absent does it copy the matching group entry to index 0 and
     * notify. The entry also stays in the group list, and an id found in neither list changes
     * nothing.
     */
    public void moveToPrivateTop(String id) {
        boolean isOnlyMove = false;
        for (int j = 0; j < privateLetterDataSource.size(); j++) {
            DodConversationItem item = privateLetterDataSource.get(j);
            if (TextUtils.equals(item.getId(), id)) {
                isOnlyMove = true;
                break;
            }
        }
        if (!isOnlyMove) {
            for (int j = 0; j < groupDataSource.size(); j++) {
                DodConversationItem item = groupDataSource.get(j);
                if (TextUtils.equals(item.getId(), id)) {
                    privateLetterDataSource.add(0, item);
                    notifyPrivateListChanged();
                    break;
                }
            }
        }
    }

    public void setUICallBack(DodUICallBack uiCallBack) {
        this.uiCallBack = uiCallBack;
    }

    public void unmarkEntry(String id) {
        if (markedIds != null) {
            // Drops the mark, then removes the first private entry with this id. The group list
            // keeps its copy.
            markedIds.remove(id);
            removeFromPrivateList(id);
        }
    }

    public void clearMarkedIds() {
        if (markedIds != null) {
            markedIds.clear();
        }
    }

    public void removeFromPrivateList(String id) {
        // Matches by getId, removes only the first match, stores its lastMessageTime in
        // lastReadTimes and notifies. If no private entry matches, it tries the unread list
        // instead. An item whose getId is null throws NullPointerException here.
        for (int index = 0; index < privateLetterDataSource.size(); index++) {
            if (privateLetterDataSource.get(index).getId().equals(id)) {
                DodConversationItem remove = privateLetterDataSource.remove(index);
                if (remove != null) {
                    lastReadTimes.put(remove.getId(), remove.getLastMessageTime());
                    notifyPrivateListChanged();
                }
                return;
            }
        }
        removeFromUnreadList(id);
    }

    public void removeFromAllList(String id) {
        // Matches by getConversationId rather than getId, removes only the first match and
        // notifies no one.
        for (int index = 0; index < allConversations.size(); index++) {
            if (allConversations.get(index).getConversationId().equals(id)) {
                allConversations.remove(index);
                return;
            }
        }
    }

    public void removeFromGroupList(String id) {
        // Removes the entry from the full list first, then from the group list with a group
        // notification. A private-list copy of a marked group stays.
        removeFromAllList(id);
        for (int index = 0; index < groupDataSource.size(); index++) {
            if (groupDataSource.get(index).getConversationId().equals(id)) {
                DodConversationItem remove = groupDataSource.remove(index);
                if (remove != null) {
                    notifyGroupListChanged();
                }
                return;
            }
        }
    }

    public void removeFromUnreadList(String id) {
        for (int index = 0; index < unreadDataSource.size(); index++) {
            // Matches by getId and removes only the first entry found.
            if (unreadDataSource.get(index).getId().equals(id)) {
                DodConversationItem remove = unreadDataSource.remove(index);
                if (remove != null) {
                    notifyUnreadListChanged();
                }
                return;
            }
        }
    }

    public ArrayList<DodConversationItem> getPrivateLetterList() {
        return privateLetterDataSource;
    }

    public ArrayList<DodConversationItem> getAllList() {
        return allConversations;
    }

    public ArrayList<DodConversationItem> getGroupList() {
        return groupDataSource;
    }

    public boolean hasUICallBack() {
        return uiCallBack != null;
    }

    public boolean containsMarkedId(String id) {
        if (markedIds != null) {
            return markedIds.containsKey(id);
        }
        return false;
    }

    public void notifyPrivateListChanged() {
        // Passes the live list itself, so the callback also sees any later change unless it copies
        // the list.
        if (privateLetterDataSource != null && uiCallBack != null) {
            TUIChatLog.i(TAG , "DodConversationProvider ----------- mAllPrivateLetterDataSource.size  " + privateLetterDataSource.size());
            uiCallBack.onPrivateLetterDataChanged(privateLetterDataSource);
        }
    }

    public final void notifyUnreadListChanged() {

    }

    public final void notifyGroupListChanged() {
        if (groupDataSource != null && uiCallBack != null) {
            TUIChatLog.i(TAG , "DodConversationProvider ----------- mGroupDataSource.size  " + groupDataSource.size());
            uiCallBack.onGroupDataChanged(groupDataSource);
        }
    }

    public void setDataSource(List<DodConversationItem> conversations) {
        // All four lists are emptied first, so nothing from the previous batch lingers, while
        // markedIds and lastReadTimes carry over.
        allConversations.clear();
        privateLetterDataSource.clear();
        unreadDataSource.clear();
        groupDataSource.clear();
        TUIChatLog.i(TAG , "DodConversationProvider ----------- setDataSource start ");
        for (DodConversationItem conversation : conversations) {
            // Excluded ids are skipped before the full list too, so they appear in no list.
            if (DodConfig.isExcludedConversation(conversation.getId())) {
                continue;
            }
            allConversations.add(conversation);
            if (conversation.isGroup()) {
                // Some groups are always listed with the private letters only
                if (DodConfig.isPrivateLetterGroup(conversation.getId())) {
                    privateLetterDataSource.add(conversation);
                    continue;
                }
                // Marked groups go into both lists, unlike the always-private groups above, which
                // skip the group list.
                if (containsMarkedId(conversation.getId())) {
                    privateLetterDataSource.add(conversation);
                }
                groupDataSource.add(conversation);

            } else {
                // Non-group entries always join the private list. For example, unRead 3 also adds
                // the entry to the unread list, while 0 adds it to the private list only.
                boolean isUnRead = conversation.getUnRead() > 0;
                privateLetterDataSource.add(conversation);
                if (isUnRead) {
                    unreadDataSource.add(conversation);
                }
            }
        }
        // Listeners hear once per rebuild, after the whole batch is sorted into lists, not once
        // per entry.
        notifyPrivateListChanged();
        notifyUnreadListChanged();
        notifyGroupListChanged();
        TUIChatLog.i(TAG , "DodConversationProvider -----**------ setDataSource end ");
    }
}
