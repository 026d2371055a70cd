// Stand-in for the Tencent IM SDK's V2TIMSignalingManager: invitations from the logged-in user
// reach the signalling listeners when the user logged in is among the invitees (one process,
// no cloud). invite / inviteInGroup take (…, data, callback) without the SDK's timeout and
// offline-push arguments.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMSignalingManager {
    private final List<V2TIMSignalingListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMSignalingManager() {
    }

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSignalingListener(V2TIMSignalingListener listener) {
        listeners.remove(listener);
    }

    public String invite(String invitee, String data, V2TIMCallback callback) {
        return deliver(null, Collections.singletonList(invitee), data, callback);
    }

    public String inviteInGroup(String groupID, List<String> inviteeList, String data, V2TIMCallback callback) {
        return deliver(groupID, inviteeList, data, callback);
    }

    private String deliver(String groupID, List<String> invitees, String data, V2TIMCallback callback) {
        String inviteID = UUID.randomUUID().toString();
        String self = V2TIMStore.loginUser();
        if (invitees.contains(self)) {
            for (V2TIMSignalingListener l : listeners) {
                l.onReceiveNewInvitation(inviteID, self, groupID, invitees, data);
            }
        }
        if (callback != null) callback.onSuccess();
        return inviteID;
    }
}
