/*
 * Opens an image viewer for previewImage requests, which come in callback form. It reads the URLs
 * and display flags from the request and builds one PhotoObject per URL with per-photo flags.
 * These go to PhotoUIInterface along with a Bundle of viewer options. Success is reported right
 * after the viewer is asked to open.
 */
package com.alibaba.android.rimet.extension.api

import android.os.Bundle
import com.alibaba.android.dingtalk.extension.api.ApiCallback
import com.alibaba.android.dingtalk.extension.api.ApiResponse
import com.alibaba.android.dingtalk.extension.api.ExtensionApi
import com.alibaba.android.dingtalk.photoui.PhotoUIInterface
import com.alibaba.laiwang.photokit.browser.PhotoObject
import unnamed.ApiRequest

class Utils : ExtensionApi() {

    companion object {
        const val METHOD_PREVIEW_IMAGE: String = "dd.util.previewImage"
    }

    /**
     * Only previewImage is dispatched from here.
     */
    override fun process(bundleId: String, request: ApiRequest, callback: ApiCallback<ApiResponse>) {
        when (request.apiName) {
            METHOD_PREVIEW_IMAGE -> previewImage(bundleId, request, callback)
        }
    }

    override fun init() {
        addApi(ExtensionApi.ApiDefinition(METHOD_PREVIEW_IMAGE, false))
    }

    private fun previewImage(extensionId: String, request: ApiRequest, callback: ApiCallback<ApiResponse>) {
        val urls: List<String>? = request.getList("urls")
        var current: Int = request.getInt("current", 0)
        val showOriginButton: Boolean = request.getBoolean("showOriginButton", false)
        // The flag is inverted: the list button is hidden unless showListButton is true.
        val hideListButton: Boolean = !request.getBoolean("showListButton", false)
        val showRemoveButton: Boolean = request.getBoolean("showRemoveButton", false)
        val showDownload: Boolean = request.getBoolean("showDownload", false)
        val enableLongPress: Boolean = request.getBoolean("enableLongPress",false)
        if (urls == null || urls.isEmpty()) {
            callback.onException("1004", "urls should not empty")
            return
        }
        // An index out of range falls back to the first photo, e.g. current=5 with 3 urls opens
        // urls[0].
        if (current < 0 || current >= urls.size) {
            current = 0
        }
        // The array is sized to the URL list, and index walks it in list order, so photoObjects[i]
        // holds urls[i].
        val photoObjects = Array(urls.size) { i -> PhotoObject() }
        var index: Int = 0
        urls.forEach { strUrl ->
            val hashMap = HashMap<String, String>()
            // Both flags default to false, so by default each photo gets both hide keys set to
            // "true".
            if (!enableLongPress) {
                hashMap["all_enters_hide"] = "true"
            }

            if (!showDownload) {
                hashMap["save_to_phone_enter_hide"] = "true"
            }

            photoObjects[index++].apply {
                url = strUrl
                extension = hashMap
            }
        }

        val bundle = Bundle()
        bundle.putBoolean("hide_list_button", hideListButton)
        bundle.putBoolean("showRemove", showRemoveButton);
        bundle.putBoolean("intent_key_enable_swipe_to_dismiss", true)
        // Here current lies within 0 until urls.size, so the starting photo is always one of the
        // built objects.
        PhotoUIInterface.getInstance().openPhotos(request.activity, photoObjects, photoObjects[current], showOriginButton, bundle)
        // Success is sent as soon as openPhotos returns, carrying only true.
        callback.onSuccess(ApiResponse(true))
    }

}
