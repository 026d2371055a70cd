package com.galrodex.imkit.callback;

import com.galrodex.imkit.DodConversationItem;

import java.util.ArrayList;

/**
 * What DodConversationProvider tells the screen that shows the conversation lists. A screen that
 * only implements onSuccess gets the group list there, since the channel panel lists groups.
 */
public interface DodUICallBack {
    void onSuccess(Object result);

    void onError(Object queryError);

    default void onPrivateLetterDataChanged(ArrayList<DodConversationItem> privateLetters) {
    }

    default void onGroupDataChanged(ArrayList<DodConversationItem> groups) {
        onSuccess(groups);
    }
}
