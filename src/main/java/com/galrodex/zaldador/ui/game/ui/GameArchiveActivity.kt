/*
 * Shows the bound game role for one server and lets the user bind or unbind it. initView reads the
 * server id and game name from the intent and asks GameViewModel for bind info. The observers in
 * initObserver store that reply in boundGame, bindGameType and cdTime, then call refreshBindState,
 * which switches between the empty view and a one-item list and runs a countdown while a rebind
 * cooldown is active. Binding passes through a once-per-server alert, then a platform role lookup
 * or an area-choice dialog, and ends in bindGame. A successful bind or unbind, and the end of the
 * countdown, re-fetch bind info and post a refresh event on LiveEventBus.
 */
package com.galrodex.zaldador.ui.game.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityGameArchiveBinding
import com.galrodex.zaldador.databinding.DialogBindGameAlertBinding
import com.galrodex.zaldador.databinding.DialogNoRolAlertBinding
import com.galrodex.zaldador.databinding.DialogUnbindGameAlertBinding
import com.galrodex.zaldador.ext.formatDurationChinese
import com.galrodex.zaldador.ui.game.adapter.GameBindAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.BindGame
import com.galrodex.model.bean.BindGameType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visiable
import com.jeremyliao.liveeventbus.LiveEventBus

class GameArchiveActivity :
    BaseActivity<GameViewModel, ActivityGameArchiveBinding>(), View.OnClickListener {
    companion object {
        /**
         * The extra keys must match the ones initView reads; a null gameName becomes an empty
         * string there.
         */
        fun start(context: Context, server_id: String, gameName: String?) {
            val intent = Intent(context, GameArchiveActivity::class.java)
            intent.putExtra("KEY_SERVER_ID", server_id)
            intent.putExtra("KEY_GAME_NAME", gameName)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null if the extra is missing; calls then either pass an empty string or are skipped
     * through let.
     */
    private var serverId: String? = null
    /**
     * Holds the last bind_game from bindInfoResult; null means nothing is bound.
     */
    private var boundGame: BindGame? = null
    /**
     * Only one cooldown timer is kept; refreshBindState replaces it and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the formatted cd_day for the unbind prompt; it keeps its old value if a later reply
     * has no cd_day.
     */
    private var cdTime: String? = null
    private val mGameAdapter: GameBindAdapter by lazy {
        GameBindAdapter()
    }
    var gameName: String = ""
    /**
     * Stays Undefined until bind info arrives, so an early click takes the area-dialog path.
     */
    var bindGameType: Int = BindGameType.Undefined.type
    override fun getLayoutId(): Int = R.layout.activity_game_archive

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutTitle.findViewById<TextView>(R.id.txtTitle).text =
            getString(R.string.game_profile)
        serverId = intent?.getStringExtra("KEY_SERVER_ID")
        gameName = intent?.getStringExtra("KEY_GAME_NAME") ?: ""
        // Results come back through the observers set up in initObserver, not as a return value.
        mViewModel.getBindGameInfo(serverId ?: "")
        mDatabind.rlvGameInfo.adapter = mGameAdapter
        setClickListeners()
        ThinkingDataUtils.trackGameArchiveShow(serverId)
    }

    private fun showAddRoleDialog() {
        if (bindGameType == BindGameType.RolRegion.type) {
            // Nothing happens when serverId is null.
            serverId?.let { mViewModel.getPlatformRoleInfo(it) }
        } else {
            val dialog = GameChoiceAreaDialogFragment.newInstance(serverId ?: "")
            // The listener gives (type, area, role); bindGame takes (type, role, area), so the
            // arguments are reordered here.
            dialog.setOnRoleSelectedListener { type, area, role ->
                run {
                    bindGame(type, role, area)
                }
            }
            dialog.show(supportFragmentManager, "gameChoiceArea")
        }
    }

    private fun bindGame(bindType: Int, roleId: String, areaName: String) {
        serverId?.let {
            mViewModel.bindGame(
                it,
                bindType,
                roleId, areaName
            )
        }
    }

    private fun refreshBindState() {
        // Both names must be present before the row shows; the adapter always gets exactly one
        // item.
        if (boundGame?.role_name != null
            && boundGame?.area_name != null
        ) {
            mDatabind.llEmpty.gone()
            mDatabind.rlvGameInfo.visiable()
            mDatabind.txtUnbind.visiable()
            mGameAdapter.setList(
                arrayOf(boundGame!!).toList()
            )
        } else {
            mDatabind.llEmpty.visiable()
            mDatabind.rlvGameInfo.gone()
            mDatabind.txtUnbind.gone()
        }
        // cd_end_time is in seconds; rebinding stays locked until it passes
        if (boundGame != null && boundGame?.cd_end_time != null
            && boundGame!!.cd_end_time!! * 1000 > System.currentTimeMillis()
        ) {
            // The gray background marks binding as locked; the txtBindStatus click also returns
            // early while the cooldown lasts.
            mDatabind.txtBindStatus.setBackgroundResource(R.drawable.rect_c12_light_gray)
            mDatabind.txtTimeToBind.visiable()
            // Cancels the earlier timer so two timers never update the same text or both re-fetch
            // on finish.
            countDownTimer?.cancel()
            countDownTimer = null
            // For example, if cd_end_time is 120 seconds after now, the timer runs 120000 ms and
            // ticks each second.
            countDownTimer = object : CountDownTimer(
                boundGame!!.cd_end_time!! * 1000 - System.currentTimeMillis(),
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    mDatabind.txtTimeToBind.text =
                        getString(R.string.time_to_bind, millisUntilFinished.formatDurationChinese())
                }

                override fun onFinish() {
                    // Re-fetching on finish runs refreshBindState again; the cooldown has passed,
                    // so it takes the else branch and unlocks binding.
                    mViewModel.getBindGameInfo(serverId ?: "")
                    LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE")
                        .post("BUS_VALUE_REFRESH_ALL_CIRCLE")
                }
            }.start()
        } else {
            // This branch also runs when nothing is bound or cd_end_time is null.
            mDatabind.txtTimeToBind.gone()
            mDatabind.txtBindStatus.setBackgroundResource(R.drawable.capsule_yellow_c12)
        }
    }

    override fun onClick(v: View?) {
        // Only txtUnbind and txtBindStatus use this listener; other ids do nothing.
        if (v?.id == R.id.txtUnbind) {
            ThinkingDataUtils.trackGameArchiveClick(serverId, 2)
            object :
                CenterAlertDialog<DialogUnbindGameAlertBinding>(this@GameArchiveActivity,
                    DialogUnbindGameAlertBinding.inflate(
                        layoutInflater
                    )) {
                override fun setupDialog(
                    dataBinding: DialogUnbindGameAlertBinding,
                    dialog: Dialog
                ) {
                    dataBinding.tvCancel.setOnClickListener {
                        dismiss()
                    }
                    dataBinding.tvConfirm.setOnClickListener {
                        serverId?.let {
                            mViewModel.unbindGame(it)
                        }
                        dismiss()
                    }
                    // A null, empty or "0" cdTime falls back to the plain confirmation text.
                    if (!TextUtils.isEmpty(cdTime) && !cdTime.equals("0")
                    ) {
                        dataBinding.tvContent.text =
                            getString(R.string.unbind_alert_tips,
                                cdTime ?: "")
                    } else {
                        dataBinding.tvContent.text =
                            getString(R.string.are_you_sure_to_unbind)
                    }
                }
            }.show()
        } else if (v?.id == R.id.txtBindStatus) {
            ThinkingDataUtils.trackGameArchiveClick(serverId, 1)
            // A null cd_end_time counts as 0, so it never blocks; the value is in seconds, as in
            // refreshBindState.
            if ((boundGame?.cd_end_time
                    ?: 0).toLong() * 1000 > System.currentTimeMillis()
            ) {
                return
            }
            // The flag is stored per serverId, and only the confirm button sets it, so after a
            // cancel the alert shows again next time.
            if (CacheUtil.isBindAlertShown(serverId ?: "")) {
                showAddRoleDialog()
            } else {
                object :
                    CenterAlertDialog<DialogBindGameAlertBinding>(this@GameArchiveActivity,
                        DialogBindGameAlertBinding.inflate(
                            layoutInflater
                        )) {
                    override fun setupDialog(dataBinding: DialogBindGameAlertBinding, dialog: Dialog) {
                        dataBinding.tvConfirm.setOnClickListener {
                            // The flag is saved before the role dialog opens, so the alert is not
                            // shown again even if the user then backs out of the role dialog.
                            CacheUtil.setBindAlertShown(serverId ?: "")
                            showAddRoleDialog()
                            dismiss()
                        }
                        dataBinding.tvCancel.setOnClickListener {
                            dismiss()
                        }
                        dataBinding.tvContent.text =
                            getString(R.string.bind_alert_tip, gameName)
                    }
                }.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from touching views or the view model after
        // the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun setClickListeners() {
        mDatabind.txtUnbind.setOnClickListener(this)
        mDatabind.txtBindStatus.setOnClickListener(this)
        // Back only finishes this activity; no result is returned to the caller.
        mDatabind.layoutTitle.findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
    }

    override fun initObserver() {
        // Only the success path is handled here; a failed fetch leaves the views and fields as
        // they were.
        mViewModel.bindInfoResult().observe(this) { result ->
            parseState(result, {
                bindGameType = it.bind_game_type
                boundGame = it.bind_game
                // cd_day is multiplied by 1000 before formatting, the same seconds-to-milliseconds
                // step used for cd_end_time.
                it.cd_day?.let { day ->
                    cdTime = (day.toLong() * 1000).formatDurationChinese()
                }
                refreshBindState()
            })
        }
        mViewModel.bindGameResult().observe(this) { result ->
            parseState(
                result, {
                    // After a successful bind, bind info is fetched again so refreshBindState
                    // shows the new role and any new cooldown.
                    mViewModel.getBindGameInfo(serverId ?: "")
                    ToastUtils.showShort(getString(R.string.binding_success))
                    LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE")
                        .post("BUS_VALUE_REFRESH_ALL_CIRCLE")
                }, {
                    // On failure, the error message follows the localized failure text after a
                    // full-width colon.
                    ToastUtils.showShort(getString(R.string.binding_failed) + "：" + it.message)
                }
            )
        }
        mViewModel.unbindGameResult().observe(this) { result ->
            parseState(
                result, {
                    // As with binding, the refetch makes refreshBindState switch to the empty
                    // view.
                    mViewModel.getBindGameInfo(serverId ?: "")
                    LiveEventBus.get<String>("BUS_KEY_REFRESH_CIRCLE")
                        .post("BUS_VALUE_REFRESH_ALL_CIRCLE")
                    ToastUtils.showShort(getString(R.string.unbinding_success))
                }, {
                    ToastUtils.showShort(it.message)
                }
            )
        }
        mViewModel.platformInfoResult().observe(this) { result ->
            parseState(result, {
                // A null or empty role list shows the no-role dialog; the tracking call passes 2
                // as its third argument here and 1 in the other branch.
                if (it.role_list == null || it.role_list?.size == 0) {
                    object : CenterAlertDialog<DialogNoRolAlertBinding>(
                        this@GameArchiveActivity,
                        DialogNoRolAlertBinding.inflate(
                            layoutInflater
                        )
                    ) {
                        override fun setupDialog(dataBinding: DialogNoRolAlertBinding, dialog: Dialog) {
                            dataBinding.tvConfirm.setOnClickListener { dismiss() }
                        }
                    }.show()
                    ThinkingDataUtils.trackChoiceRole(
                        serverId,
                        2,
                        2
                    )
                } else {
                    ThinkingDataUtils.trackChoiceRole(
                        serverId,
                        2,
                        1
                    )
                    // The fragment gets the whole response and serverId; the selected role flows
                    // into bindGame through the function reference.
                    GameChoiceRolDialogFragment.newInstance(it, serverId)
                        .setRoleSelectedListener(::bindGame)
                        .show(supportFragmentManager, "choiceRol")
                }
            })
        }
    }
}
