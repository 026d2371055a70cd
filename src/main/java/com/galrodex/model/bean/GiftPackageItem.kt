package com.galrodex.model.bean

import java.io.Serializable

/** One gift of a VIP level's package: its name, picture and how many. */
class GiftPackageItem(
    val name: String? = null,
    val icon: String? = null,
    val num: Int = 0
) : Serializable
