/*
 * Login state made Parcelable by @Parcelize; uid has no default, so every constructor call must
 * supply it.
 */
package com.galrodex.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class LoginResultBean(var is_login: Boolean = false, var token: String = "", var user_sign: String = "", var uid:Int):Parcelable
