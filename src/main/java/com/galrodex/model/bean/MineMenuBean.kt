/*
 * Describes entries of a personal menu, each with a localized label, drawable icon, MineMenuType
 * and badge count, and builds the fixed default menu from string resources.
 */
package com.galrodex.model.bean

import android.content.Context

import androidx.annotation.DrawableRes

import com.galrodex.zaldador.R

import java.io.Serializable

data class MineMenuBean(var name: String, @DrawableRes var icon: Int, var type: MineMenuType,
                        var redPointNum: Int): Serializable {

    companion object {
        /**
         * Returns a new mutable list on each call, holding six entries in a fixed display order;
         * every badge count starts at 0, so callers must set redPointNum afterwards to show one.
         */
        fun buildData(context: Context): List<MineMenuBean> {
            val list = mutableListOf<MineMenuBean>()
            list.add(MineMenuBean(context.getString(R.string.dynamic), R.drawable.ic_mine_menu_moment, MineMenuType.Moment, 0))
            list.add(MineMenuBean(context.getString(R.string.dynamic_collect), R.drawable.mine_collect, MineMenuType.Collect, 0))
            list.add(MineMenuBean(context.getString(R.string.task),R.drawable.ic_mine_menu_task, MineMenuType.Task, 0))
            list.add(MineMenuBean(context.getString(R.string.store),R.drawable.ic_mine_menu_store, MineMenuType.Store, 0))
            list.add(MineMenuBean(context.getString(R.string.my_package),R.drawable.ic_mine_menu_order, MineMenuType.Order, 0))
            list.add(MineMenuBean(context.getString(R.string.purchase_gold_coins),R.drawable.ic_buy_gold, MineMenuType.Account, 0))
            return list
        }
    }
}
