/*
 * Parcelable wrapper carrying one mutable Circle; Parcelize generates its parcel code.
 */
package com.galrodex.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class AddCircleResultBean(
    var circle: Circle
) : Parcelable
