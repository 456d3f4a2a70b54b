/*
 * Shows the user's profile screen and changes the avatar, and keeps the nickname row current. The
 * avatar flow runs in this order: storage permissions, then a single-image Matisse pick under
 * request code 100, then Luban compression into the cache, then an OSS upload, then a server
 * update through UserApi. The OSS client and the bucket details come from UserApi.oss() in
 * requestData, and every upload depends on them. After a successful change the screen updates
 * AccountService and posts UserInfoChangeEvent. The nickname is refreshed on that event.
 */
package com.lorrenor.learn.ui.user

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.allen.library.SuperTextView
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.event.AppEvent
import com.lorrenor.learn.event.EventHelper
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.ui.user.data.OssInfo
import com.lorrenor.learn.util.RouterUtil
import com.lorrenor.learn.util.load
import com.lorrenor.learn.util.toast
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.yanzhenjie.permission.AndPermission
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

@Route(path = "/app/userData")
class UserDataActivity : BaseActivity(){

    /**
     * Stays null until initOss gets a successful reply, and onActivityResult checks it before
     * starting any upload.
     */
    private var oss: OSS? = null
    /**
     * Holds the credentials, bucket name and endpoint from the last UserApi.oss() reply that
     * carried data; the compression callback reads the bucket name from it.
     */
    private var ossInfo: OssInfo? = null

    /**
     * Builds a new token from the current ossInfo fields each time it is asked, so the fields are
     * null if ossInfo has not been loaded; the client in initOss uses its own
     * OSSStsTokenCredentialProvider instead.
     */
    private val provider = object : OSSCredentialProvider {
        override fun getFederationToken(): OSSFederationToken? {
            return OSSFederationToken(ossInfo?.accessKeyId, ossInfo?.accessKeySecret, ossInfo?.securityToken, ossInfo?.expiration)
        }
    }


    private val compressCalBack = object : OnCompressListener {
        override fun onSuccess(file: File) {
            // The timestamp folder keeps repeat uploads of the same file name apart; for example,
            // a.jpg compressed at millis 12345 becomes the key avatar/12345/a.jpg.
            val put = PutObjectRequest(ossInfo?.bucketName, "avatar/" + System.currentTimeMillis().toString() + "/" + file.name, file.absolutePath)
            val callbackMap = HashMap<String, String>(2)
            put.callbackParam = callbackMap
            // The loading dialog shown in uploadImage stays open until uploadImageCallBack closes
            // it.
            oss?.asyncPutObject(put, uploadImageCallBack)
        }

        // A failed compression ends the flow here, so no upload is attempted; the dialog is closed
        // so the screen does not stay blocked.
        override fun onError(e: Throwable) {
            Log.e("message", e.message)
            dismissLoadingDialog()
            toast("上传失败")
        }

        override fun onStart() {}
    }

    private val uploadImageCallBack = object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            lunchUI {
                // The public URL is the fixed host prefix plus the object key from the request,
                // and the same string is then stored locally and shown in the avatar view.
                val response = UserApi.updateNicknameAndAvatar("", "https://avatarhub.oss.example/${request?.objectKey}")
                if (response.success()) {
                    toast("头像修改成功")
                    AccountService.updateAvatar("https://avatarhub.oss.example/${request?.objectKey}")
                    load(findViewById<QMUIRadiusImageView2>(R.id.ivAvatar), AccountService.accountInfo()?.avatar)
                    EventHelper.postEvent(AppEvent.UserInfoChangeEvent)
                } else {
                    toast("头像修改失败")
                }
                // Runs after both branches, so the dialog closes whether or not the server
                // accepted the change.
                dismissLoadingDialog()
            }
        }
        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
            // Dialog and toast calls are posted to the main thread; when there is no service
            // exception, for example on a client-side error, the generic failure text is shown.
            runOnUiThread {
                dismissLoadingDialog()
                toast(serviceException?.message ?: "上传失败")
            }
        }
    }


    override fun layoutResId(): Int = R.layout.activity_user_data

    override fun initView() {
        showTitleName(resources.getString(R.string.userData))
        updateNickName()
        load(findViewById<QMUIRadiusImageView2>(R.id.ivAvatar), AccountService.accountInfo()?.avatar)
        findViewById<SuperTextView>(R.id.stUpdateNickname).setOnSuperTextViewClickListener {
            RouterUtil.navigation("/app/updateNickName")
        }
        // The picker opens only after both storage permissions are granted, and a denial does
        // nothing because there is no denied handler.
        findViewById<RelativeLayout>(R.id.rlAvatar).setOnClickListener {
            AndPermission.with(this).runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    selectAvatar()
                }
                .start()
        }
    }

    override fun requestData() {
        initOss()
    }

    private fun initOss() {
        lunchUI {
            val ossResponse = UserApi.oss()
            ossResponse.data?.let {
                ossInfo = it
                // ossInfo is stored even when success() is false, but the client is built only on
                // success, so uploads stay disabled after a failed reply.
                if (ossResponse.success()) {
                    val credentialProvider = OSSStsTokenCredentialProvider(ossInfo?.accessKeyId, ossInfo?.accessKeySecret, ossInfo?.securityToken)
                    val conf = ClientConfiguration()
                    oss = OSSClient(this@UserDataActivity, ossInfo?.endPoint, credentialProvider, conf)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code that selectAvatar passes to forResult.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // maxSelectable(1) limits the pick to one image, so only the first path is used.
            val path = Matisse.obtainPathResult(data)[0]
            // oss is null until initOss has had a successful reply, and the upload needs that
            // client and the bucket name.
            if (path != null && !TextUtils.isEmpty(path) && oss != null) {
                uploadImage(path)
            }
        }
    }

    private fun uploadImage(path: String) {
        // 压缩图片再上传
        // The target folder is created first so Luban has somewhere to write its output.
        val storageDir = File(cacheDir.path + "/Luban/avatarhub/")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        // Shown before compression starts and closed by the compression error handler or the
        // upload callbacks.
        showLoadingDialog()
        // ignoreBy(100) makes Luban skip compression for images of 100 KB or less, and the result
        // still reaches compressCalBack.
        Luban.with(this)
            .putGear(1)
            .load(path)
            .ignoreBy(100)
            .setTargetDir(storageDir.path)
            .setCompressListener(compressCalBack)
            .launch()
    }

    fun selectAvatar() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showPreview(true)
            .forResult(100)
    }

    private fun updateNickName() {
        // Shows an empty string when there is no account info or the name is null.
        findViewById<SuperTextView>(R.id.stUpdateNickname).setRightString(AccountService.accountInfo()?.name ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun nicknameChangeEvent(event: AppEvent) {
        // This activity also posts UserInfoChangeEvent after an avatar change, so a successful
        // avatar upload refreshes the nickname row too.
        when(event) {
            is AppEvent.UserInfoChangeEvent -> {
                updateNickName()
            }
            else -> {}
        }
    }

    override fun needEventBus(): Boolean = true

}
