/*
 * Serves image upload requests only through the callback form. It checks the "image" parameter,
 * then hands it to ImageUploader with an UploadCallback, which turns the upload result into the
 * API reply. Any other method name gets 1001.
 */
package com.alibaba.android.rimet.extension.api

import com.alibaba.android.dingtalk.extension.api.ApiCallback
import com.alibaba.android.dingtalk.extension.api.ApiResponse
import com.alibaba.android.dingtalk.extension.api.ExtensionApi
import unnamed.ApiRequest
import unnamed.ImageUploader
import unnamed.Logger

class File : ExtensionApi() {

    companion object {
        const val METHOD_UPLOAD_IMAGE: String = "dd.biz.uploadImage"
    }

    override fun process(bundleId: String, request: ApiRequest, callback: ApiCallback<ApiResponse>) {
        when (request.apiName) {
            METHOD_UPLOAD_IMAGE -> {
                Logger.instance.debug("$bundleId upload image.")
                uploadFile(request, callback)
            }
            else -> callback.onException("1001", "not support")
        }
    }

    override fun init() {
        addApi(ExtensionApi.ApiDefinition(METHOD_UPLOAD_IMAGE, false))
    }

    /**
     * A null or empty "image" ends with 1004 before any upload starts; otherwise the reply arrives
     * later through UploadCallback.
     */
    private fun uploadFile(request: ApiRequest, callback: ApiCallback<ApiResponse>) {
        val url: String? = request.getString("image")
        if (url == null || url.isEmpty()) {
            callback.onException("1004", "missing param: image")
            return
        }
        ImageUploader.instance.upload(url, 1, true, UploadCallback(callback))
    }
}
