/*
 * Supplies the welcome banner page layout for string items. bindData writes nothing, so every page
 * shows the inflated layout unchanged, whatever its string.
 */
package com.galrodex.zaldador.widget.banner

import com.galrodex.zaldador.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class WelcomeBannerAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.banner_itemwelcome
    }

    override fun bindData(holder: BaseViewHolder<String>?, data: String?, position: Int, pageSize: Int) {
    }

}
