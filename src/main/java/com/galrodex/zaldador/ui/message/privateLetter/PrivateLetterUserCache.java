/*
 * Holds one instance, created eagerly in a static field, whose HashMap maps user IDs to User
 * objects. putUser adds an entry or replaces the one for an existing ID, clear empties the map,
 * and the map itself is public for direct reads.
 */
package com.galrodex.zaldador.ui.message.privateLetter;

import com.galrodex.model.bean.User;

import java.util.HashMap;

/**
 * <p>私聊消息用户信息缓存
 *
 */
public class PrivateLetterUserCache {
    public static PrivateLetterUserCache instance = new PrivateLetterUserCache();
    public HashMap<String, User> userMap = new HashMap<>();

    private PrivateLetterUserCache() {

    }

    public static PrivateLetterUserCache getInstance() {
        return instance;
    }

    public void clear() {
        userMap.clear();
    }

    public void putUser(String userId, User user) {
        userMap.put(userId, user);
    }
}
