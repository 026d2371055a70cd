/*
 * Runs the screen for creating a server. The user types a name, picks an avatar and an optional
 * cover image through a chooser dialog, and selects one of four service types from a horizontal
 * list. onActivityResult tells the two image picks apart by request code, keeps each LocalMedia
 * with its local path, and shows a preview. createCircle checks the input, uploads the picked
 * images through QCosxmlManager under avatars/circle/, and passes the resulting storage URLs and
 * serviceType to the view model. The observer set up in initView then handles the creation result
 * and leads into the default-channel dialog.
 */
package com.galrodex.zaldador.ui.server

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityAddServerBinding
import com.galrodex.zaldador.ext.dismissLoading
import com.galrodex.zaldador.ext.getMediaPath
import com.galrodex.zaldador.ext.navigateToChat
import com.galrodex.zaldador.ext.showLoading
import com.galrodex.zaldador.util.qcloud.DataCallBack
import com.galrodex.zaldador.util.qcloud.QCosxmlManager
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.AddCircleResultBean
import com.galrodex.model.bean.Channel
import com.galrodex.model.bean.Circle
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.CreateServerTemplate
import com.galrodex.model.bean.ServiceType
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.ext.parseState
import com.google.android.material.imageview.ShapeableImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class AddServerActivity : BaseActivity<CircleViewModel, ActivityAddServerBinding>() {
    /**
     * The 10084 result sets this together with headerUrl, and createCircle dereferences it with !!
     * whenever headerUrl is non-empty, so the two must stay in step.
     */
    var headerMedia: LocalMedia?=null
    var coverMedia: LocalMedia?=null
    /**
     * initServiceTypes overwrites this default with GAME during initView, so GAME is the effective
     * value until the user taps another type.
     */
    var serviceType: Int =CreateServerTemplate.OTHER.type
        get() = field

    /**
     * Holds the local path of the picked avatar, not a remote URL; an empty value means no avatar
     * yet, which blocks createCircle and keeps the create button unselected.
     */
    var headerUrl:String=""
    var coverUrl:String=""

    /**
     * An instance is bound into the layout in initView, and the layout's views call these methods.
     */
    inner class ClickHandler{
        fun showHeaderPicker(){
            val dialogFragment = ChoicePicOrTakePhotoDialogFragment()
            dialogFragment.setGravity(Gravity.BOTTOM)
            // Request code 10084 sends the pick to the avatar branch of onActivityResult;
            // showCoverPicker uses 10083 for the cover branch, and both dialogs share one tag.
            dialogFragment.setRequestCode(10084)
            dialogFragment.show(supportFragmentManager, "choicePicDialog")
        }

        fun showCoverPicker(){
            val dialogFragment = ChoicePicOrTakePhotoDialogFragment()
            dialogFragment.setGravity(Gravity.BOTTOM)
            dialogFragment.setRequestCode(10083)
            dialogFragment.show(supportFragmentManager, "choicePicDialog")
        }

        fun createCircle() {
            // The double-click guard is keyed by the create button's id, so rapid taps do not
            // start a second upload.
            if (ClickUtils.isFastDoubleClick(R.id.tv_create_circle)) {
                return
            }
            val circleName = findViewById<EditText>(R.id.et_circle_name).text.toString()
            // isBlank rejects names made only of spaces, which matches the trim check in
            // updateCreateButton.
            if (circleName.isBlank()) {
                ToastUtils.showShort("服务器名称不能为空")
                return
            }

            // Only the avatar is required; the cover may be left empty.
            if (TextUtils.isEmpty(headerUrl)) {
                ToastUtils.showShort("服务器头像不能为空")
                return
            }


            var filePath = "avatars/circle/"
            var mQCosxmlManager = QCosxmlManager(filePath)

            // The loading indicator starts here, and in this file only onError dismisses it.
            showLoading("")
            // The list holds one entry for the avatar alone, or two when a cover was also picked.
            val newList = arrayListOf<UploadImgBean>()
            if (!TextUtils.isEmpty(headerUrl)){
                val item = UploadImgBean(
                    headerMedia!!.fileName,
                    headerMedia!!.getMediaPath(),
                    "",
                    1,
                    headerMedia!!.width,
                    headerMedia!!.height
                )
                newList.add(item)
            }
            if (!TextUtils.isEmpty(coverUrl)){
                val item2 = UploadImgBean(
                    coverMedia!!.fileName,
                    coverMedia!!.getMediaPath(),
                    "",
                    1,
                    coverMedia!!.width,
                    coverMedia!!.height
                )
                newList.add(item2)
            }

            mQCosxmlManager.uploadImages(newList, object :
                DataCallBack<ArrayList<UploadImgBean>> {
                override fun onSuccess(data: ArrayList<UploadImgBean>) {
                    // Each item is matched to avatar or cover by file name. Cover names carry the
                    // "CoverImg _" prefix, so picking a.jpg for both gives a.jpg and "CoverImg
                    // _a.jpg" and each still gets its own URL. Without a cover, coverImgUrl stays
                    // "".
                    var headerImgUrl="";var coverImgUrl=""
                    for (item in newList){
                        if (item.imgName==headerMedia!!.fileName){
                            headerImgUrl=item.fileStorageUrl
                        }else if(item.imgName==coverMedia!!.fileName){
                            coverImgUrl=item.fileStorageUrl
                        }
                    }

                    // serviceType is read when the upload completes, so a type tapped while the
                    // upload runs is the one that gets sent.
                    mViewModel.createCircle(
                        circleName,
                        headerImgUrl,
                        coverImgUrl,
                        serviceType
                    )
                }
                override fun onError(errorCode: Int, msg: String) {
                    dismissLoading()
                }
            })

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_add_server

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<MediumTv>(R.id.tv_title_name).setText(R.string.create_my_circle)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both bindings must be set before the layout's binding expressions and click handlers can
        // work.
        mDatabind.setCircleModel(mViewModel)
        mDatabind.setClickHandler(ClickHandler())

        // On success the caller receives result code 10002 with the new id under CREATE_CIRCLE_ID,
        // once the user has picked the channel the new server opens on.
        // On failure the activity stays open and shows the error.
        mViewModel.createCircleResult().observe(this) { resultState ->
            parseState(resultState, { result ->
                setResult(10002,Intent().putExtra("CREATE_CIRCLE_ID",result.id))
                // Runs after setResult, so the caller gets the new id once this activity finishes
                // from the dialog.
                showDefaultChannelChoice(result)
            }, {
                ToastUtils.showShort(it.errorMessage)
            })
        }

        val circleName = findViewById<EditText>(R.id.et_circle_name)
        // Every edit re-checks whether the create button should look enabled.
        circleName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 在文本变化时更新按钮状态
                updateCreateButton()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The avatar preview stays hidden until a pick makes it visible in onActivityResult.
        findViewById<ShapeableImageView>(R.id.sev_circle_header).visibility =View.GONE
        initServiceTypes()

    }

    /**
     * The four types are built with only the first, GAME, marked checked, and serviceType is set
     * to match. If the order or the default changes, both must be changed together.
     */
    private fun initServiceTypes() {
        val serviceTypeArray: ArrayList<ServiceType> = arrayListOf()
        serviceTypeArray.add(
            ServiceType(
                CreateServerTemplate.GAME.type,R.drawable.service_use_type_game_selector,"游戏",true))
        serviceType=CreateServerTemplate.GAME.type
        serviceTypeArray.add(
            ServiceType(
                CreateServerTemplate.UNION.type,R.drawable.service_use_type_labor_union_selector,"公会",false))
        serviceTypeArray.add(
            ServiceType(
                CreateServerTemplate.FRIEND.type,R.drawable.service_use_type_friend_selector,"好友",false))
        serviceTypeArray.add(
            ServiceType(
                CreateServerTemplate.OTHER.type,R.drawable.service_use_type_other_selector,"其Ta",false))
        val defServiceType = AddServiceTypeAdapter(serviceTypeArray)
        findViewById<RecyclerView>(R.id.rv_service_type).layoutManager =LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.rv_service_type).adapter =defServiceType
        defServiceType.addChildClickViewIds(R.id.tv_preview_temp)
        defServiceType.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tv_preview_temp->{
                }
            }
        }
        // Single selection: tapping position 2 marks only FRIEND as checked and sets serviceType
        // to its typeID. notifyDataSetChanged then rebinds every row so the adapter restyles both
        // the old and the new choice.
        defServiceType.setOnItemClickListener { adapter, view, position -> // 更新选中状态
            serviceTypeArray.forEachIndexed { index, serviceType ->
                serviceType.isCheck = index == position
                if (serviceType.isCheck) {
                    this.serviceType=serviceType.typeID
                }
            }
            // 刷新 RecyclerView 以反映选中状态的变化
            adapter.notifyDataSetChanged()
        }
    }

    /** The new server's channels in ChoiceDefaultChannelDialogFragment; the one picked opens when the server shows. */
    private fun showDefaultChannelChoice(circle: CircleV3) {
        // A null channel list is treated as empty, and each entry becomes a Channel carrying only
        // its id and name.
        val channels = circle.all_channels.orEmpty().map { Channel(it.id, it.name) }
        // The view model's addCircleResult is set before the dialog is shown.
        mViewModel.addCircleResult.value = AddCircleResultBean(Circle(circle.id, circle.name, channels))
        val dialog = ChoiceDefaultChannelDialogFragment()
        // The picked item is cast to Channel and a null id is passed as "". After navigating, the
        // dialog is dismissed and the activity finishes, which returns the result set earlier.
        dialog.listener = ChoiceDefaultChannelDialogFragment.OnChannelSelectedListener { channel ->
            navigateToChat(this, circle.id, (channel as Channel).id ?: "", null, circle.name)
            dialog.dismiss()
            finish()
        }
        dialog.show(supportFragmentManager, "choiceDefaultChannel")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches act only on RESULT_OK with a non-empty selection, and they use just the
        // first selected item.
        val selectList: ArrayList<LocalMedia>?
        when (requestCode) {
            10084 -> {
                if (resultCode == Activity.RESULT_OK) {
                    selectList = PictureSelector.obtainSelectorList(data)
                    if (!selectList.isNullOrEmpty()){
                        selectList.getOrNull(0)?.let {
                            headerMedia=it
                            headerUrl=it.getMediaPath()
                            val fileName = selectList[0].fileName

                            // Glide loads the local path straight into the avatar preview.
                            Glide.with(this).load(headerUrl).into(findViewById<ShapeableImageView>(R.id.sev_circle_header))

                            findViewById<ShapeableImageView>(R.id.sev_circle_header).visibility= View.VISIBLE
                            println("选择的照片是--： "+headerUrl)
                            // Only the avatar pick updates the button state, because a cover is
                            // not required.
                            updateCreateButton()
                        }
                    }


                }
            }
            10083 -> {
                if (resultCode == Activity.RESULT_OK) {
                    selectList = PictureSelector.obtainSelectorList(data)
                    if (!selectList.isNullOrEmpty()){
                        selectList.getOrNull(0)?.let {
                            // The prefix is added before the media is stored so that createCircle
                            // can tell the cover apart from the avatar by file name.
                            it.setFileName("CoverImg _"+it.fileName)
                            coverMedia=it
                            coverUrl=it.getMediaPath()
                            val fileName = selectList[0].fileName
                            Glide.with(this).load(coverUrl).into(findViewById<ShapeableImageView>(
                                R.id.sev_circle_cover))

                            // Once a cover is picked, its area gets a black background and the
                            // placeholder tip is hidden.
                            findViewById<ShapeableImageView>(R.id.sev_circle_cover_bg).setBackgroundColor(getColor(R.color.black))
                            findViewById<TextView>(R.id.tv_circle_cover_tips).visibility= View.GONE

                            println("选择的背景照片是--： "+coverUrl)
                        }
                    }

                }
            }
        }
    }

    override fun onBackPressed() {
        // This finishes without calling setResult, so the caller gets RESULT_CANCELED unless a
        // successful creation already set 10002.
        finish()
    }

    // 更新按钮状态的方法
    private fun updateCreateButton() {
        val tvCreateCircle = findViewById<TextView>(R.id.tv_create_circle)
        val etCircleName = findViewById<EditText>(R.id.et_circle_name).text
        // The button's selected state only changes how it looks; createCircle still runs its own
        // checks on every tap.
        val isCircleNameNotEmpty = !etCircleName.trim().isEmpty()
        val isHeaderUrlNotEmpty = !headerUrl.isEmpty()
        tvCreateCircle.isSelected = isCircleNameNotEmpty && isHeaderUrlNotEmpty
    }

}
