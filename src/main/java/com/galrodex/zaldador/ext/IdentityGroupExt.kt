/*
 * Stores identity-group data from a server in DodConfig as two maps: colours keyed by a prefixed
 * group id, and info for visible groups keyed by group id. The group whose order equals this
 * server's entry in GApp.serverOrderMap is also saved as the current user's group. orderBefore
 * compares order values.
 */
package com.galrodex.zaldador.ext

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.IdentityGroupInfoBean
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.IdentityGroup

fun cacheIdentityGroupColors(serverID: String, identityGroups: ArrayList<IdentityGroup>) {
    val map: HashMap<String, String> = HashMap()
    val serverSort = GApp.serverOrderMap[serverID]
    identityGroups.forEach {
        val colour = it.colour
        if (colour != null) {
            map["identity_group_prefix_" + it.group_id] = colour
            // Only groups that have a colour are checked, so a matching order on a colourless
            // group saves nothing.
            if (serverSort != null && serverSort.toInt() == it.order) {
                DodConfig.saveUserIdentityGroup(CacheUtil.getUid2(), it.group_id)
            }
        }
    }
    DodConfig.saveIdentityGroupColors(map)
}

fun cacheIdentityGroupInfos(identityGroups: ArrayList<IdentityGroup>) {
    val map: HashMap<String, IdentityGroupInfoBean> = HashMap()
    identityGroups.forEach {
        // A null is_show counts as hidden, and a visible group with a null group_id is dropped.
        if (it.is_show == true) {
            val info = IdentityGroupInfoBean(it.group_id, it.colour, it.order)
            it.group_id?.let {groupID ->
                map[groupID] = info
            }
        }
    }
    DodConfig.saveIdentityGroupInfos(map)
}

fun Int.orderBefore(row: Int?): Boolean {
    // For example, 3.orderBefore(5) is true, 3.orderBefore(null) compares against 0 and is false,
    // and -1 is never before anything.
    return this != -1 && this < (row ?: 0)
}
