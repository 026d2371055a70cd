/*
 * Opens with a serializable extra under "KEY_SERVER_DATA", calls finish when that extra is
 * missing, and stops early unless the value is a SearchCircleBean.
 */
package com.galrodex.zaldador.ui.server

import android.os.Bundle
import com.galrodex.model.bean.SearchCircleBean
import com.galrodex.mvvm.base.activity.DkAppCompatActivity

class JoinServerDialogActivity : DkAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchResult = intent.getSerializableExtra("KEY_SERVER_DATA") ?: finish()

        if (searchResult !is SearchCircleBean) return
    }

    companion object
}
