/*
 * Callback that passes each MineActivityListBean it receives to bindActivityListOf, along with the
 * fragment captured at construction.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.model.bean.MineActivityListBean

class CreateObserverActivityListHandler(private val fragment: ServerVideoListFragment) :
    Function1<MineActivityListBean, Unit> {
    override fun invoke(it: MineActivityListBean) {
        ServerVideoListFragment.`bindActivityListOf`(fragment, it)
    }
}
