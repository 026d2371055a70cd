/*
 * Closed set of six singleton menu entries, so a when over MineMenuType can be exhaustive without
 * an else.
 */
package com.galrodex.model.bean

sealed class MineMenuType {
    object Moment : MineMenuType()
    object Task : MineMenuType()
    object Order : MineMenuType()
    object Store : MineMenuType()
    object Collect : MineMenuType()
    object Account : MineMenuType()
}
