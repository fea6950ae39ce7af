/*
 * Turns the uploader's String callback into an API reply: a non-null URL becomes {url=...}, while
 * a null URL or an exception becomes 1002.
 */
package com.alibaba.android.rimet.extension.api

import com.alibaba.android.dingtalk.extension.api.ApiCallback
import com.alibaba.android.dingtalk.extension.api.ApiResponse
import com.alibaba.wukong.Callback

class UploadCallback(val callback: ApiCallback<ApiResponse>) : Callback<String> {

    override fun onSuccess(url: String?) {
        if (url != null) {
            val result: MutableMap<String, String> = LinkedHashMap()
            result["url"] = url
            callback.onSuccess(ApiResponse(result))
        } else {
            callback.onException("1002", "upload failed")
        }
    }

    /**
     * Progress updates are not passed on to the API callback.
     */
    override fun onProgress(url: String?, progress: Int) {

    }

    /**
     * The uploader's own code is dropped, and only its reason is sent on under 1002.
     */
    override fun onException(code: String?, reason: String?) {
        callback.onException("1002", reason)
    }
}
