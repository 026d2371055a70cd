/*
 * Serializable record of sign-in gift data; every field is nullable, so absent values arrive as
 * null.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SignInGift(
    val way: Int?,
    val name: String?,
    val url: String?,
    val display_type: Int?,
    val background: String?,
    val current_day: Int?,
    val today_status: Boolean?,
    val gifts: ArrayList<NormalWelfareItem>?
):Serializable
