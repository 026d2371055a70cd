/*
 * Holds a set of token, expiry, message and timing values as mutable properties, each with a
 * default so an empty instance can be built and filled in later; it is Parcelable so it can be
 * passed between Android components.
 */
package com.galrodex.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class QQLoginBean(
    var ret: Int = 0,
    var openid: String = "",
    var access_token: String = "",
    var pay_token: String = "",
    var expires_in: String = "",
    var code: String = "",
    var proxy_code: String = "",
    var proxy_expires_in: Long = 0,
    var pf: String = "",
    var pfkey: String = "",
    var msg: String = "",
    var login_cost:Long = 0,
    var query_authority_cost:Number = 0,
    var authority_cost:Int = 0,
    var expires_time:Long = 0,
) : Parcelable
