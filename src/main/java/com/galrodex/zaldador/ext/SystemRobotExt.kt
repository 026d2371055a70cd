package com.galrodex.zaldador.ext

/**
 * Is it a system robot? It is a robot with a system prefix
 *
 * @param conId dialogId
 * @return true or false
 */
fun isSystemRobot(conId: String):Boolean {
    // matches() requires the whole id to fit the pattern. "system_new_friend_bot" matches, but
    // "xsystem_a_bot" does not. \w also accepts underscores.
    return Regex(Regex("system_\\w*_bot").pattern).matches(conId)
}

/**
 * Is it a special system robot?
 * "system_activity_helper_bot": // Activity helper robot
 * "system_new_friend_bot": // New Friend Robot
 *
 *
 * @param conId dialogId
 * @return true or false
 */
fun isSpecialSystemBot(conId: String): Boolean {
    // Only these two exact ids count as special.
    return if (isSystemRobot(conId)) {
        "system_activity_helper_bot" == conId || "system_new_friend_bot" == conId
    } else false
}
