/*
 * Serializable wrapper holding a mutable list of User records for one page.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class UserBaseInfoPageBean(
    var users: ArrayList<User>
) : Serializable
