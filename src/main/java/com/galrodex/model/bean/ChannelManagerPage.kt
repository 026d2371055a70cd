package com.galrodex.model.bean

import java.io.Serializable

class ChannelManagerPage(
    // channel: the categories with their channels, as ManageChannelActivity lists and sorts them
    val categories: ArrayList<CategoryV2>? = null
) : Serializable
