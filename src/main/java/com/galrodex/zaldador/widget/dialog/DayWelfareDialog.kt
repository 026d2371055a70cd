/*
 * Shows a full-screen daily check-in dialog driven by the cumulative_clockin data of a
 * ServerBanner. initView runs once from onCreateView. It works out the signed-day count, the total
 * days and today's reward item, stamps each item's local status and label, and fills up to seven
 * day slots through bindWeekItems. Callers register confirm, close and bind-state listeners, and
 * the dialog reports clicks only through them. The role label is rebuilt by updateRoleText
 * whenever clearRoleInfo, updateCumulativeRole or setRoleInfo changes a role, with the banner's
 * role taking priority over roleInfo.
 */
package com.galrodex.zaldador.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.DialogDayWelfareBinding
import com.galrodex.model.bean.CumulativeClockinData
import com.galrodex.model.bean.RoleInfo
import com.galrodex.model.bean.ServerBanner

class DayWelfareDialog(
    private val mServerBanner: ServerBanner,
    private var roleInfo: RoleInfo?
) : DialogFragment() {

    /** The system recreates the dialog through this, without the banner or listeners; it then closes at once. */
    constructor() : this(ServerBanner(0, null, null, 0, "", null, null), null)

    /**
     * Receives today's item and whatever role label tvRole currently shows.
     */
    private var confirmListener: ((CumulativeClockinData, String) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var bindStateListener: ((Boolean) -> Unit)? = null // true=已绑定 false=未绑定
    /**
     * Item the claim button reports; stays null when the computed index falls outside the list.
     */
    private var todayData: CumulativeClockinData? = null
    private var clockinDay : Int = 0
    private var totalDays: Int = 0
    private var clockinComplete: Boolean = false

    lateinit var mBinding: DialogDayWelfareBinding
     val viewCache = mutableMapOf<Int, View>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogDayWelfareBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@DayWelfareDialog
        }
        // A restored instance comes from the no-argument constructor with an empty banner, so it
        // closes instead of binding that empty data.
        if (savedInstanceState != null) dismiss() else initView()
        return mBinding.root
    }

    override fun onStart() {

        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.gravity = Gravity.CENTER
        // The edited attributes are assigned back to the window so the full-screen, centered
        // layout takes effect.
        dialog?.window?.attributes = attributes as WindowManager.LayoutParams

        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
            // 清理内部持有的对象
        clearViewCache()
    }

    fun setConfirmListener(listener: ((CumulativeClockinData, String) -> Unit)?) {
        confirmListener = listener
    }

    fun setCloseListener(listener: (() -> Unit)?) {
        closeListener = listener
    }

    fun setBindStateListener(block: ((Boolean) -> Unit)?) {
        bindStateListener = block
    }

    /**
     * Both role sources are cleared, so updateRoleText falls through to the unbound label.
     */
    fun clearRoleInfo() {
        mServerBanner.cumulative_clockin?.role_info = null
        roleInfo = null

        updateRoleText()
    }

    /**
     * Only the banner's role changes; roleInfo stays as it was, so tvRole clicks still report the
     * bind state from roleInfo.
     */
    fun updateCumulativeRole(roleInfo: RoleInfo) {
        mServerBanner.cumulative_clockin?.role_info = roleInfo
        updateRoleText()
    }

    /**
     * A null argument is ignored; use clearRoleInfo to remove a role.
     */
    fun setRoleInfo(roleInfo: RoleInfo?) {
        if (roleInfo != null) {
            this.roleInfo = roleInfo
            updateRoleText()
        }
    }

    /**
     * Touches mBinding, so it needs onCreateView to have run first; otherwise the lateinit access
     * throws.
     */
    private fun updateRoleText() {
        // Zone, area and role name are joined with no separator. A missing zone or area becomes an
        // empty string.
        val roleText = if (!mServerBanner.cumulative_clockin?.role_info?.role_name.isNullOrBlank()) {
            "${mServerBanner.cumulative_clockin?.role_info?.zone_name ?: ""}${mServerBanner.cumulative_clockin?.role_info?.area_name ?: ""}${mServerBanner.cumulative_clockin?.role_info?.role_name}"
        } else if (!roleInfo?.role_name.isNullOrBlank()) {
            "${roleInfo?.zone_name ?: ""}${roleInfo?.area_name ?: ""}${roleInfo?.role_name}"
        } else {
            "游戏角色：${getString(R.string.unbound)}"
        }
        mBinding.tvRole.text = roleText
    }



    @SuppressLint("SetTextI18n")
    private fun initView() {
        mServerBanner.cumulative_clockin?.let { data ->
            clockinDay = data.user_clockin_day
            totalDays  = data.data?.size ?: 0
            // Example: 7 items with user_clockin_day 7 gives clockinDay 7, totalDays 7, complete.
            clockinComplete = clockinDay == totalDays
            // If the user has checked in today, this picks the last signed item (index day-1);
            // otherwise it picks the next one. Example: day 3 picks index 2 when signed and index
            // 3 when not. When everything is signed and today is not, the index equals the size
            // and gives null.
            todayData = if (data.today_clockin_status) {
                data.data?.getOrNull(data.user_clockin_day - 1)
            } else {
                data.data?.getOrNull(data.user_clockin_day)
            }

            (data.data as? ArrayList<CumulativeClockinData>)?.let { list ->
                list.forEachIndexed { index, cumulativeClockinData ->

                    when {
                        // Indices are zero-based against a count. With clockinDay 3, indices 0–2
                        // get status 1, index 3 gets 2, and the rest get 3.
                        index < clockinDay -> {
                            // 已签到
                            cumulativeClockinData.localSingInStatus = 1
                        }
                        index == clockinDay -> {
                            // 下一个待签到
                            cumulativeClockinData.localSingInStatus = 2
                        }
                        else -> {
                            // 未签到
                            cumulativeClockinData.localSingInStatus = 3
                        }
                    }

                    cumulativeClockinData.localShowText = getString(R.string.welfare_day, cumulativeClockinData.day.toString())
                    // Runs on every pass, so the item at clockinDay ends with the "tomorrow" label
                    // even after its own pass set the day label.
                    if (data.today_clockin_status){
                        list.getOrNull(clockinDay)?.let {
                            it.localShowText = getString(R.string.cumulative_get_tomorrow)
                        }

                    }

                }


                bindWeekItems(list)
            }

            // Runs only when cumulative_clockin is present; otherwise tvRole keeps its layout
            // text.
            updateRoleText()
        }

        mBinding.tvAlreadySignDays.text = clockinDay.toString()
        // The button is disabled either when all days are signed or when today is already signed.
        if (clockinComplete || mServerBanner.cumulative_clockin?.today_clockin_status == true) {
            mBinding.btnGet.isEnabled = false
            mBinding.btnGet.isClickable = false
            mBinding.btnGet.setBackgroundResource(R.drawable.btn_welfare_get_tomorrow)
        } else {
            mBinding.btnGet.isEnabled = true
            mBinding.btnGet.isClickable = true
            mBinding.btnGet.setBackgroundResource(R.drawable.btn_welfare_get)
        }

        mBinding.closeIv.setOnClickListener {
            dismiss()
            closeListener?.invoke()
        }

        // Does nothing when todayData is null. The button's look changes only through
        // showTomorrowStatus.
        mBinding.btnGet.setOnClickListener {
            todayData?.let { today ->
                confirmListener?.invoke(today, (mBinding.tvRole.text ?: "").toString())
            }

        }

        mBinding.tvRole.setOnClickListener {
            // The bound state comes from roleInfo alone and ignores the banner's role.
            val isBound = !roleInfo?.role_name.isNullOrBlank()
            bindStateListener?.invoke(isBound)
        }
    }

    /** 将领取按钮切换为明日状态并禁用点击 */
    fun showTomorrowStatus() {
        // Returns early when the fragment is detached, since there is no context for the color
        // lookup.
        val context = context ?: return
        mBinding.btnGet.text = getString(R.string.welfare_tomorrow)
        mBinding.btnGet.setTextColor(ContextCompat.getColor(context,R.color.txt_secondary))
        mBinding.btnGet.setBackgroundResource(R.drawable.bg_day_wealfare_tomorrow_shape)
        mBinding.btnGet.isEnabled = false
        mBinding.btnGet.isClickable = false
        // clockinDay is not advanced here, so this shows the count from initView.
        mBinding.tvAlreadySignDays.text = clockinDay.toString()
    }

    /**
     * 计算一周签到要展示的数据列表：
     * 1. 最多展示6天，签到总天数>=7时末尾再追加最后一天（特权日）
     * 2. 剩余天数不足7天时，展示特权日之前的最后6天；总天数不足7天时展示除最后一天外的全部
     * 3. 否则以3天为一组，从当前签到日所在组的起始位置开始展示6天
     */
    private fun bindWeekItems(cumulativeData: List<CumulativeClockinData>) {
        // With an empty list, fewer than two days, or more signed days than exist, all day slots
        // are left unbound.
        if (cumulativeData.isEmpty()) return
        if (totalDays == 0) return
        if (totalDays == 1 ) return
        if (clockinDay > totalDays) return
        var dataList: MutableList<CumulativeClockinData> = ArrayList()


        if (totalDays - clockinDay < 7) {
            if (totalDays >= 7) {
                cumulativeData.forEachIndexed { index, cumulativeClockinData ->
                        if (index < totalDays - 1 && index >= totalDays - 7){
                            dataList.add(cumulativeClockinData)
                        }
                    }
            } else {
                cumulativeData.forEachIndexed { index, cumulativeClockinData ->
                    if (index >= 0 && index < totalDays - 1){
                        dataList.add(cumulativeClockinData)
                    }

                }
            }
        } else {
            cumulativeData.forEachIndexed { index, cumulativeClockinData ->
                val start = (clockinDay -1)  / 3 * 3
                if (index <= start  + 5 && index >= start ){
                    dataList.add(cumulativeClockinData)
                }
            }
        }

        // Caps the list at six items, leaving room for the final day.
        dataList = dataList.subList(0, if (dataList.size >= 6) 6 else dataList.size)
        // After the cap the size is always below 7, so the final day is added as the seventh slot
        // whenever totalDays ≥ 7.
        if (dataList.size < 7 && totalDays >= 7){
            dataList.add(cumulativeData.last())
        }

        val isTodayClockIn = mServerBanner.cumulative_clockin?.today_clockin_status ?: false

        // The second argument marks the slot that holds the list's last element. Slots beyond
        // dataList's size are not bound.
        dataList.getOrNull(0)?.let {
            mBinding.day1.bind(it,dataList.last() == it, isTodayClockIn)}
        dataList.getOrNull(1)?.let {
            mBinding.day2.bind(it,dataList.last() == it, isTodayClockIn)}
        dataList.getOrNull(2)?.let {
            mBinding.day3.bind(it,dataList.last() == it, isTodayClockIn)}
        dataList.getOrNull(3)?.let {
            mBinding.day4.bind(it,dataList.last() == it, isTodayClockIn)}
        dataList.getOrNull(4)?.let {
            mBinding.day5.bind(it,dataList.last() == it, isTodayClockIn)}
        dataList.getOrNull(5)?.let {
            mBinding.day6.bind(it,dataList.last() == it, isTodayClockIn)}
        dataList.getOrNull(6)?.let {
            mBinding.day7.bind(it,dataList.last() == it, isTodayClockIn)}
    }



    /**
     * Called from onDestroyView; empties the map so it holds no views past the view's lifetime.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

}
