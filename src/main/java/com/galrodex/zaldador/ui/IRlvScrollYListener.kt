/*
 * Callback that receives a vertical scroll distance as an Int.
 */
package com.galrodex.zaldador.ui

interface IRlvScrollYListener {
    fun onScrollYChanged(distance: Int)
}
