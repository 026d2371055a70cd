// Stand-in for the Tencent IM SDK's V2TIMGroupManager: group info and member lists from the
// in-memory V2TIMStore. getGroupsInfo hands back the infos themselves (the SDK wraps each in a
// result object).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        List<V2TIMGroupInfo> out = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            for (String id : groupIDList) {
                V2TIMGroupInfo info = V2TIMStore.groups.get(id);
                if (info != null) out.add(info);
            }
        }
        callback.onSuccess(out);
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        String self = V2TIMStore.loginUser();
        List<V2TIMGroupInfo> out = new ArrayList<>();
        synchronized (V2TIMStore.class) {
            for (Map.Entry<String, Map<String, V2TIMGroupMemberFullInfo>> e : V2TIMStore.members.entrySet()) {
                if (self != null && e.getValue().containsKey(self)) out.add(V2TIMStore.groups.get(e.getKey()));
            }
        }
        callback.onSuccess(out);
    }

    /** Members in joining order, 100 a page from nextSeq; filter is ignored (no roles here). */
    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<V2TIMGroupMemberFullInfo> all;
        synchronized (V2TIMStore.class) {
            Map<String, V2TIMGroupMemberFullInfo> map = V2TIMStore.members.get(groupID);
            all = map == null ? new ArrayList<>() : new ArrayList<>(map.values());
        }
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(all.size(), from + 100);
        callback.onSuccess(new V2TIMGroupMemberInfoResult(new ArrayList<>(all.subList(from, to)), to >= all.size() ? 0 : to));
    }

    /** Sets the name card of the member info's user in the group (the member joins if needed). */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        synchronized (V2TIMStore.class) {
            V2TIMStore.addMember(groupID, info.getUserID());
            V2TIMStore.members.get(groupID).get(info.getUserID()).setNameCard(info.getNameCard());
        }
        if (callback != null) callback.onSuccess();
    }
}
