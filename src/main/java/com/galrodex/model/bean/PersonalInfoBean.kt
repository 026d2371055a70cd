package com.galrodex.model.bean

import java.io.Serializable

/** A user's card as another member sees it: GET /circle/v1/personal/info. */
data class PersonalInfoBean(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val common_circle: ArrayList<CircleV4>? = null
) : Serializable
