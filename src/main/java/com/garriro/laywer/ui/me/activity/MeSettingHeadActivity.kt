/*
 * Lets the user replace their avatar: tapping the avatar or rl_share opens a chooser offering the
 * camera, the gallery or cancel. Each picker reports back through onActivityResult, which turns
 * the first result into a File and hands it to updateHead. updateHead uploads the file, and on
 * success updateHeads saves the returned server path as the "avatar" field, passes that path back
 * to the caller under the "path" extra with RESULT_OK and closes the screen. AskPermissions probes
 * the camera and requests access, and onRequestPermissionsResult relays the answers to
 * EasyPermissions so that AskPermissions runs again once access is granted.
 */
package com.garriro.laywer.ui.me.activity

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.garriro.laywer.R
import com.garriro.laywer.app.WanService
import com.garriro.laywer.ui.lawers.bean.UpdateImageBean
import com.garriro.laywer.utils.GlideUtils
import com.garriro.network.base.BaseActivity
import com.garriro.network.rxjava.RxObserver
import com.garriro.network.rxjava.RxResultHelper
import com.garriro.network.rxjava.RxSchedulersHelper
import com.garriro.network.utils.AToast
import com.garriro.network.utils.DialogUtils
import com.vondear.rxtool.RxPhotoTool
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import kotlinx.android.synthetic.main.fg_setting_head.*
import kotlinx.android.synthetic.main.pop_add_video.view.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MeSettingHeadActivity : BaseActivity() {

    /**
     * Holds the last output Uri from a crop result; it is set only in the UCrop branch of
     * onActivityResult.
     */
    private var resultUri: Uri? = null

    override fun initData() {
        tv_title.text = this.getString(R.string.head)
        rl_back.setOnClickListener {
            finish()
        }
        // The caller may pass the current avatar URL in the "head" extra; without a non-empty
        // value the layout's default image stays.
        if (!TextUtils.isEmpty(intent.getStringExtra("head"))) {
            GlideUtils.getImage(iv_head, intent.getStringExtra("head"))
        }
        iv_head.setOnClickListener {
            // Each tap inflates a fresh popup view and dialog, so the listeners below always close
            // the dialog that is currently on screen.
            val contentView = LayoutInflater.from(mContent)
                    .inflate(R.layout.pop_add_video, null)
            var dialog = DialogUtils.sharePopWindow(mContent, contentView)
            contentView.rl_camera.setOnClickListener {
                dialog.dismiss()
                // The popup is dismissed first, so it is gone before the camera or the permission
                // prompt appears.
                AskPermissions()
            }
            contentView.rl_photo.setOnClickListener {
                dialog.dismiss()
                // Opens a single-choice gallery with no camera tile and no cropping; compression
                // is on, so onActivityResult reads the result from compressPath.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(false)
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(16, 9)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .previewEggs(false)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            contentView.rl_esc.setOnClickListener {
                dialog.dismiss()
            }
        }
        // Builds the same chooser as the avatar tap, so a change to one listener has to be
        // repeated in the other.
        rl_share.setOnClickListener {
            val contentView = LayoutInflater.from(mContent)
                    .inflate(R.layout.pop_add_video, null)
            var dialog = DialogUtils.sharePopWindow(mContent, contentView)
            contentView.rl_camera.setOnClickListener {
                dialog.dismiss()
                AskPermissions()

            }
            contentView.rl_photo.setOnClickListener {
                dialog.dismiss()
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(false)
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .setOutputCameraPath("/CustomPath")
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(16, 9)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .previewEggs(false)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            contentView.rl_esc.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    override fun getLayoutRes(): Int {
       return R.layout.fg_setting_head
    }

    /**
     * Request code for a picker that returns a "path" string list relative to external storage,
     * handled in onActivityResult.
     */
    private val REQUEST_TAKEPHOTO = 30

    private val imagePaths = ArrayList<String>()

    /**
     * Runs from both camera buttons, and EasyPermissions calls it again once request 1001 is
     * granted, so it must take no arguments and keep the same code as requestPermissions.
     */
    @AfterPermissionGranted(1001)
    fun AskPermissions() {
        //拍照
        if (cameraIsCanUse()) PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.REQUEST_CAMERA)
        else if (EasyPermissions.hasPermissions(mContent, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            // Granted, yet the probe fails: the camera is busy or broken. Asking again would only
            // run this method again.
            AToast.show("无法打开相机")
        } else {
            // CAMERA and RECORD_AUDIO are requested together, and EasyPermissions calls the
            // annotated method again only when both are granted.
            EasyPermissions.requestPermissions(mActivity, getString(R.string.requestPermissions),
                    1001, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results with a null Intent are ignored; each branch reads only the
        // first entry, because the gallery is opened in single-selection mode.
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {// 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // compressPath is read rather than path because the gallery request turned
                // compression on; an empty value only shows a toast and nothing is uploaded.
                if (!TextUtils.isEmpty(selectList[0].compressPath)) {
                    updateHead(File(selectList[0].compressPath))
                    // The preview is shown at once, before the upload succeeds or fails.
                    GlideUtils.getImage(iv_head, selectList[0].compressPath)
                } else {
                    AToast.showError("图片不存在,请重新选择")
                }
            } else if (requestCode == REQUEST_TAKEPHOTO) {
                val listPhoto =
                        data.getStringArrayListExtra("path") as ArrayList<String>
                if (!TextUtils.isEmpty(listPhoto[0])) {
                    // The entry is appended to the storage root with no separator added: with a
                    // root of /storage/emulated/0 and an entry of /DCIM/a.jpg, the uploaded file
                    // is /storage/emulated/0/DCIM/a.jpg.
                    updateHead(File(Environment.getExternalStorageDirectory().path + listPhoto[0]))
                } else {
                    AToast.showError("图片不存在,请重新选择")
                }
            } else if (requestCode == PictureConfig.REQUEST_CAMERA) {//头像相机返回
                val list = PictureSelector.obtainMultipleResult(data)
                // The camera result is read from path, not compressPath, because openCamera was
                // not asked to compress.
                if (!TextUtils.isEmpty(list[0].path)) {
                    updateHead(File(list[0].path))
                    GlideUtils.getImage(iv_head, list[0].path)
                } else {
                    AToast.showError("图片不存在,请重新选择")
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop.getOutput gives back the destination Uri that was passed to UCrop.of in
                // initUCrop.
                resultUri = UCrop.getOutput(data)
                updateHead(roadImageView(resultUri!!, iv_head))
            }
        }
    }

    /**
     * Resolves the Uri to an absolute file path through RxPhotoTool and wraps that path in a File
     * for upload.
     */
    private fun roadImageView(
            resultUrl: Uri,
            imageView: ImageView
    ): File {

        RequestOptions().transform(CircleCrop()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        return File(RxPhotoTool.getImageAbsolutePath(this, resultUrl))
    }

    /**
     * Starts a UCrop screen on sourceUri, whose result comes back to onActivityResult under
     * UCrop.REQUEST_CROP; sourceUri must not be null because of the !! below.
     */
    private fun initUCrop(sourceUri: Uri?) {
        val timeFormatter = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val time = System.currentTimeMillis()
        val imageName = timeFormatter.format(Date(time))
        // The output is a JPEG in the app cache directory, named after the current time to the
        // second in the form yyyyMMdd_HHmmss.jpeg.
        val destinationUri = Uri.fromFile(File(cacheDir, "$imageName.jpeg"))
        val options = UCrop.Options()
        options.setAllowedGestures(UCropActivity.ROTATE, UCropActivity.SCALE, UCropActivity.ALL)
        // 设置工具栏颜色
        options.setToolbarColor(ActivityCompat.getColor(this, R.color.colorPrimary))

        // 设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(this, R.color.colorPrimaryDark))
        // 设置最大缩放比例
        options.setMaxScaleMultiplier(5f)
        // 设置裁剪动画时间
        options.setImageToCropBoundsAnimDuration(666)
        UCrop.of(sourceUri!!, destinationUri).apply {
            // A 1:1 ratio with a 1000 by 1000 cap gives a square of at most 1000 pixels a side;
            // for example, a 3000 by 2000 source cropped to 2000 by 2000 is scaled down to 1000 by
            // 1000.
            withAspectRatio(1f, 1f)
            withMaxResultSize(1000, 1000)
            withOptions(options)
        }.start(this)
    }

    /**
     * Turns a file into a Uri, using FileProvider with the authority packageName plus ".provider";
     * that authority must match a provider declared in the manifest.
     */
    private fun parUri(cameraFile: File): Uri {
        val authority = packageName + ".provider"
        // Because the test is "> M", API 24 and above get a content Uri, since file Uris shared
        // with other apps are rejected there, while API 23 still gets a file Uri.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) FileProvider.getUriForFile(mContent, authority, cameraFile)
        else Uri.fromFile(cameraFile)
    }

    private fun updateHead(path: File) {
        // The dialog blocks the screen only until this upload answers; the avatar update that
        // follows runs without it.
        val mDialog = ProgressDialog(mContent)
        mDialog.setMessage("上传中，请稍后...")
        mDialog.show()
        WanService.uploadImage(path)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<UpdateImageBean>() {
                    override fun _onNext(t: UpdateImageBean?) {
                        // updateHeads only starts the second request and returns, so the dialog
                        // closes while the avatar update is still pending, and that update's
                        // success finishes the activity.
                        updateHeads(t!!.file_path)
                        mDialog.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        // The super call keeps RxObserver's own error handling; the dialog is
                        // closed in either case.
                        super.onError(e)
                        mDialog.dismiss()
                    }
                })
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Relays the results to EasyPermissions, which is what calls the
        // @AfterPermissionGranted(1001) method after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                this@MeSettingHeadActivity
        )
    }

    /**
     * 检测相机是否可以使用 false 不可用 true 可用
     */
    fun cameraIsCanUse(): Boolean {
        var isCanUse = true
        var mCamera: Camera? = null
        try {
            // Camera.open returns null on a device with no back-facing camera, and the !! then
            // throws inside the try, so that case also gives false; writing the parameters back
            // checks that the opened handle really works.
            mCamera = Camera.open()
            val mParameters = mCamera!!.parameters
            mCamera.setParameters(mParameters)
        } catch (e: Exception) {
            isCanUse = false
        }

        // The camera is released so that the PictureSelector camera opened right afterwards can
        // take it; if the release fails, the error is printed and the probe result is kept.
        if (mCamera != null) {
            try {
                mCamera.release()
            } catch (e: Exception) {
                e.printStackTrace()
                return isCanUse
            }

        }
        return isCanUse
    }

    fun updateHeads(myPath: String) {
        // Saves the uploaded server path as the "avatar" field, and on success returns that same
        // path to the caller in the "path" extra; with no onError override here, a failure leaves
        // the screen open.
        WanService.updateMessage("avatar", myPath)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(object : RxObserver<String>() {
                    override fun _onNext(t: String?) {
                        AToast.show("修改成功")
                        val data = Intent()
                        data.putExtra("path", myPath)
                        mActivity.setResult(Activity.RESULT_OK, data)
                        finish()
                    }

                })
    }
}
