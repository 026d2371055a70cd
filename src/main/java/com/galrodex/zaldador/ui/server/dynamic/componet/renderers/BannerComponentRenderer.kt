/*
 * Renders a banner component as an optional title above an auto-playing banner pager. Each view
 * holder builds its own banner adapter and configures the pager once in init. Binding then fills
 * the title, refreshes the pager data and installs a click handler. The handler maps the tapped
 * index back to the bound component's banners and passes the result to the renderer's listener.
 */
package com.galrodex.zaldador.ui.server.dynamic.componet.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.databinding.ItemComponentBannerBinding
import com.galrodex.zaldador.ext.getBannerHeight
import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter
import com.galrodex.zaldador.ui.server.dynamic.componet.BaseComponentRenderer
import com.galrodex.zaldador.ui.server.dynamic.componet.ComponentType
import com.galrodex.zaldador.widget.DkBannerViewPager
import com.galrodex.model.bean.ComponentBannerBean
import com.galrodex.model.bean.ComponentBean
import com.galrodex.model.bean.ComponentBoxBean

class BannerComponentRenderer : BaseComponentRenderer<ComponentBoxBean>() {
    
    override fun getType(): ComponentType = ComponentType.BANNER
    
    override fun createViewHolder(parent: ViewGroup, lifecycle: Lifecycle): RecyclerView.ViewHolder {
        val binding = ItemComponentBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BannerViewHolder(binding, lifecycle)
    }
    
    /**
     * One field for all holders of this renderer; the value set most recently is the one clicks
     * reach.
     */
    private var listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)? = null
    override fun setListener(listener: ((component: ComponentBean, item: ComponentBannerBean) -> Unit)?) {
        this.listener = listener
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, data: ComponentBoxBean) {
        if (holder is BannerViewHolder) {
            // Hides the title when the name is null or empty, so no space is left for it.
            data.component?.name?.let {
                holder.binding.titleText.text = it
                holder.binding.titleText.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            } ?: run {
                holder.binding.titleText.visibility = View.GONE
            }
            // 更新 Banner 内容
            holder.binding.bannerView.apply {
                // The pager is hidden when the list is empty, but refreshData still runs so that
                // no stale pages remain.
                visibility = if (data.banners.isNullOrEmpty()) View.GONE else View.VISIBLE
                refreshData(data.toBannerList())
            }
            // Replaced on every bind, so a recycled holder reports clicks against the data it was
            // last bound to.
            holder.bannerAdapter.setClickImgListener(object : StrategyBannerAdapter.ClickImgListener {
                override fun onClickImg(
                    jumpUrl: String,
                    index: Int
                ) {
                    // Returns without a callback if the tapped banner or the component is missing.
                    val item = data.banners?.get(index) ?: return
                    val component = data.component ?: return
                    listener?.invoke(component, item)
                }
            })
        }
    }
    
    /**
     * Banner组件的ViewHolder
     */
    class BannerViewHolder(
        val binding: ItemComponentBannerBinding, lifecycle: Lifecycle?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds; only its data and click handler change.
         */
        val bannerAdapter by lazy {
            StrategyBannerAdapter(8f, 0f)
        }
        /**
         * Configuration applies only when the view is a DkBannerViewPager; create() runs last,
         * after the height, adapter, lifecycle and auto-play are set.
         */
        init {
            binding.bannerView.run {
                (this as? DkBannerViewPager)?.apply {
                    layoutParams.height = getBannerHeight()
                    setAdapter(bannerAdapter)
                    setLifecycleRegistry(lifecycle)
                    setAutoPlay(true)
                    setIndicatorMargin(0, 0, 0, 0)
                    create()
                }
            }
        }
    }
}
