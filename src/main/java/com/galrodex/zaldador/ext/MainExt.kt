/*
 * The bottom-nav shell (MainActivity): its tab bar and the account in use.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import android.view.View
import com.galrodex.model.bean.LoginBean
import com.galrodex.zaldador.util.CacheUtil
import com.google.android.material.bottomnavigation.BottomNavigationView

/** A long press on these tabs does nothing (no tooltip pops up over the bar). */
fun BottomNavigationView.clearItemLongClick(vararg itemIds: Int) {
    itemIds.forEach { id -> findViewById<View>(id)?.setOnLongClickListener { true } }
}

/** The logged-in account in use among those kept on this device (keyed by phone), if any. */
fun currentAccount(context: Context): LoginBean? =
    CacheUtil.getLoginedAccount()?.accountMap?.get(CacheUtil.getUserPhone())
