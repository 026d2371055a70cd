/*
 * Serializable record of two non-null strings, cid and cname; equality compares both.
 */
package com.galrodex.model.bean.mqtt

import java.io.Serializable

data class CircleDeleteBean(
    val cid:String,
    val cname:String
):Serializable
