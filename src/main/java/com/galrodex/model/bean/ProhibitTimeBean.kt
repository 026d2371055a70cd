/*
 * Pairs a prohibition duration in seconds with its display label and supplies the fixed set of
 * choices.
 */
package com.galrodex.model.bean

import android.content.Context

import com.galrodex.zaldador.R

import java.io.Serializable

data class ProhibitTimeBean(var second: Long, var content: String): Serializable {
    companion object {

        const val PROHIBIT_FOREVER_TIME =  315360000

        /**
         * Builds a new list on each call; labels join a number with a localized unit, so 600
         * seconds shows "10" plus the minute string, and the permanent entry uses UInt.MAX_VALUE
         * as its seconds.
         */
        fun getList(context: Context): MutableList<ProhibitTimeBean> {
            return mutableListOf(
                ProhibitTimeBean(600, "10" + context.getString(R.string.minute)),
                ProhibitTimeBean(3600, "1" + context.getString(R.string.hour)),
                ProhibitTimeBean(3600 * 12, "12" + context.getString(R.string.hour)),
                ProhibitTimeBean(3600 * 24, "1" + context.getString(R.string.day)),
                ProhibitTimeBean(UInt.MAX_VALUE.toLong(), "永久"),
                ProhibitTimeBean(0, "")
            )
        }
    }
}
