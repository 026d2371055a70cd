/*
 * Puts the app's files (pictures, videos, emoji, report images...) into object storage under the
 * key prefix given at construction, through the COS transfer manager, and turns stored keys back
 * into URLs. Storage lives at "<base URL>cos/<key>" on the app's backend. The files of a list go
 * up one after another: each upload's URL is written into its bean's fileStorageUrl, progress is
 * told per file, then onSuccess gets the same list; the first failure stops the batch. Callbacks
 * come on the main thread.
 */
package com.galrodex.zaldador.util.qcloud

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.model.bean.UploadImgBean
import com.galrodex.mvvm.network.NetworkUtil
import com.galrodex.zaldador.R
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferManager
import java.io.File

class QCosxmlManager(private val prefix: String) {

    companion object {
        /** Appended to a picture URL for its list-size copy; the storage here has no scaled copies. */
        const val IMAGE_URL_SUFFIX = ""

        private val mainHandler = Handler(Looper.getMainLooper())

        private fun storageBase() = NetworkUtil.baseUrl + "cos/"

        /** A stored key or URL as a full URL; blank gives "", a URL is kept as it is. */
        fun getFullUrl(url: String?): String = when {
            url.isNullOrBlank() -> ""
            url.startsWith("http://") || url.startsWith("https://") -> url
            else -> storageBase() + url.trimStart('/')
        }

        fun resolveImageUrl(url: String?): String = getFullUrl(url)

        fun getPictureUrl(url: String?): String = getFullUrl(url)

        fun getFileUrl(url: String?): String = getFullUrl(url)

        /** The object key of a storage URL (no host, no query), e.g. "multipleSource/dynamic/a.jpg". */
        fun getObjectKey(url: String?): String {
            if (url.isNullOrBlank()) return ""
            var key = url.substringBefore('?')
            key = if (key.startsWith(storageBase())) key.removePrefix(storageBase())
            else if (key.contains("://")) key.substringAfter("://").substringAfter('/', "")
            else key
            return key.trimStart('/')
        }
    }

    private val transferManager =
        TransferManager(CosXmlService(CosXmlServiceConfig.Builder().setEndpoint(storageBase()).builder()))

    /** showErrorToast: tell the user when the batch fails, besides the callback. */
    fun upload(list: ArrayList<UploadImgBean>, callBack: DataCallBack<ArrayList<UploadImgBean>>, showErrorToast: Boolean = true) {
        uploadNext(list, 0, callBack, showErrorToast)
    }

    fun uploadMedia(list: ArrayList<UploadImgBean>, callBack: DataCallBack<ArrayList<UploadImgBean>>, showErrorToast: Boolean = true) =
        upload(list, callBack, showErrorToast)

    fun uploadImages(list: ArrayList<UploadImgBean>, callBack: DataCallBack<ArrayList<UploadImgBean>>) = upload(list, callBack)

    fun uploadFiles(list: ArrayList<UploadImgBean>, callBack: DataCallBack<ArrayList<UploadImgBean>>) = upload(list, callBack)

    /** result(success, URL of the first file or the error message, the list). */
    fun uploadFiles(list: ArrayList<UploadImgBean>, result: (Boolean, String, ArrayList<UploadImgBean>) -> Unit) {
        upload(list, object : DataCallBack<ArrayList<UploadImgBean>> {
            override fun onSuccess(data: ArrayList<UploadImgBean>) = result(true, data.firstOrNull()?.fileStorageUrl ?: "", data)

            override fun onError(code: Int, msg: String) = result(false, msg, list)
        })
    }

    /** Puts one file under a unique key made of the prefix, the time and imageName; the result carries the URL it is served at. */
    fun upload(imagePath: String, imageName: String, callBack: DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult>) {
        start("$prefix${System.currentTimeMillis()}_$imageName", imagePath, null, callBack, false)
    }

    private fun uploadNext(list: ArrayList<UploadImgBean>, index: Int, callBack: DataCallBack<ArrayList<UploadImgBean>>, showErrorToast: Boolean) {
        if (index >= list.size) {
            mainHandler.post { callBack.onSuccess(list) }
            return
        }
        val bean = list[index]
        val name = bean.imgName?.takeIf { it.isNotBlank() } ?: File(bean.imgPath).name
        val key = "$prefix${System.currentTimeMillis()}_${index}_$name"
        start(key, bean.imgPath, bean, object : DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult> {
            override fun onSuccess(data: COSXMLUploadTask.COSXMLUploadTaskResult) {
                bean.fileStorageUrl = data.accessUrl
                uploadNext(list, index + 1, callBack, showErrorToast)
            }

            override fun onProgress(complete: Long, target: Long, bean: UploadImgBean?) = callBack.onProgress(complete, target, bean)

            override fun onError(code: Int, msg: String) = fail(callBack, code, msg)
        }, showErrorToast)
    }

    private fun start(key: String, path: String, bean: UploadImgBean?, callBack: DataCallBack<COSXMLUploadTask.COSXMLUploadTaskResult>, showErrorToast: Boolean) {
        val task = transferManager.upload(key, path)
        task.setCosXmlProgressListener { complete, target -> mainHandler.post { callBack.onProgress(complete, target, bean) } }
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(result: CosXmlResult) {
                mainHandler.post { callBack.onSuccess(result as COSXMLUploadTask.COSXMLUploadTaskResult) }
            }

            override fun onFail(clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
                val code = serviceException?.statusCode ?: clientException?.errorCode ?: -1
                val msg = serviceException?.message ?: clientException?.message ?: ""
                mainHandler.post {
                    if (showErrorToast) ToastUtils.showShort(R.string.network_error)
                    fail(callBack, code, msg)
                }
            }
        })
    }

    private fun <T> fail(callBack: DataCallBack<T>, code: Int, msg: String) {
        callBack.onError(code, msg)
        callBack.onFailed(code, msg)
        callBack.onFail(code, msg)
    }
}
