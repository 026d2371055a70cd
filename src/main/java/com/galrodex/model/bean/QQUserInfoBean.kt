/*
 * Keeps a nickname, a gender code and a figure URL as defaulted mutable properties, Parcelable
 * through @Parcelize.
 */
package com.galrodex.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
class QQUserInfoBean(
    var nickname: String = "",
    var gender_type: Int = 1,
    var figureurl_qq: String = ""
) : Parcelable
