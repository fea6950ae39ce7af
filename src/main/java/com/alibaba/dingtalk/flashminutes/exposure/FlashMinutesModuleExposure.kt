/*
 * Checks caller input, builds request models and hands them to FlashMinutesApi, then turns the raw
 * answers back into the caller's result types. Most public calls first reject bad input with
 * onException code "-1" and return; otherwise they create a fresh FlashMinutesApi and pass a
 * private adapter callback. Each adapter checks the raw result, logs some failures through
 * AppLogger, and wraps success in a small read-only view implementing IFlashMinutesConfDocInfo or
 * IFlashMinutesVideoInfo. The RequestCallback2 overloads at the end go through loadCallback into
 * the same LoadCallback paths, so both callback styles share one validation and mapping route, and
 * no state is kept between calls.
 */
package com.alibaba.dingtalk.flashminutes.exposure

import com.alibaba.dingtalk.flashminiutesinterface.IFlashMinutesConfDocInfo
import com.alibaba.dingtalk.flashminiutesinterface.IFlashMinutesVideoInfo
import com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdRequest
import com.alibaba.dingtalk.flashminutes.idl.model.LightInfoByRoomIdResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveCreateResponse
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocReqModel
import com.alibaba.dingtalk.flashminutes.idl.model.MoziMinutesDocResultModel
import com.alibaba.doraemon.Doraemon
import unnamed.AppLogger
import unnamed.ConvertResponse
import unnamed.LiveReplayConvertRequest
import unnamed.RequestCallback2
import unnamed.CreateMinutesResult
import unnamed.FlashMinutesApi
import unnamed.LiveReplayRequest
import unnamed.LoadCallback

/**
 * Everything lives in the companion object, so callers use these calls without an instance and
 * nothing is shared between calls.
 */
class FlashMinutesModuleExposure {
    companion object {
        /**
         * 根据直播回放创建闪记
         */
        fun createFlashMinutesFromLiveReplay(
            liveReplayRequest: LiveReplayRequest,
            callback: LoadCallback<CreateMinutesResult>
        ) {
            // 参数校验
            val errorKeys = { request: LiveReplayRequest ->
                arrayListOf<String>().apply {
                    // Every check runs rather than stopping at the first, so the message names all
                    // bad fields at once; for example an empty title with cid "abc" gives "invalid
                    // params: title, cid".
                    if (request.liveUuid.isNullOrEmpty()) {
                        add("liveUuid")
                    }
                    if (request.liveType == null) {
                        add("liveType")
                    }
                    if (request.uid == null) {
                        add("uid")
                    }
                    if (request.title.isNullOrEmpty()) {
                        add("title")
                    }
                    // A cid that is present but not numeric fails here too, which keeps the later
                    // toLong() from throwing NumberFormatException.
                    if (request.cid?.toLongOrNull() == null) {
                        add("cid")
                    }
                }
            }(liveReplayRequest)

            if (errorKeys.isNotEmpty()) {
                val msg = "invalid params: ${errorKeys.joinToString()}"
                callback.onException(
                    "-1",
                    msg,
                    null
                )
                // In debug running mode the caller has already received onException and then also
                // gets an IllegalArgumentException; in any other mode the method only returns.
                if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                    throw java.lang.IllegalArgumentException(msg)
                }
                return
            }

            // 调用闪记创建接口
            val idl = FlashMinutesApi()
            // Fields are copied one to one; nickName, uv, cover, startTime, endTime and duration
            // are not checked and pass through as given, null included.
            val request = MinutesLiveDetailModel().apply {
                liveUuid = liveReplayRequest.liveUuid
                liveType = liveReplayRequest.liveType
                uid = liveReplayRequest.uid
                nickName = liveReplayRequest.nickName
                title = liveReplayRequest.title
                uv = liveReplayRequest.uv
                cover = liveReplayRequest.cover
                startTime = liveReplayRequest.startTime
                endTime = liveReplayRequest.endTime
                duration = liveReplayRequest.duration
                cid = liveReplayRequest.cid?.toLong()
            }
            // The raw answer goes through LiveReplayCallback, which decides success from the
            // status code and the uuid before the caller sees a CreateMinutesResult.
            idl.createMinutesByLiveReplay(request, LiveReplayCallback(callback))
        }

        /**
         * 获取会议内闪记视频信息列表
         * @param creatorUid 会议创建者uid
         * @param confId 会议id
         */
        fun getFlashMinutesInConf(
            creatorUid: Long?,
            confId: String?,
            callback: LoadCallback<List<IFlashMinutesVideoInfo>>
        ) {
            // 参数校验
            if (creatorUid == null || confId.isNullOrEmpty()) {
                // creatorUid is only required here and is never sent; the request carries confId
                // alone, as roomId.
                callback.onException(
                    "-1",
                    "empty params",
                    null
                )
                return
            }
            FlashMinutesApi().also {
                it.getLightInfoByRoomId(
                    LightInfoByRoomIdRequest().apply {
                        roomId = confId
                    },
                    LightInfoCallback(callback)
                )
            }
        }

        /**
         * 获取闪记文档
         * @param minutesId 闪记id
         */
        fun getMinutesDocument(minutesId: String?, callback: LoadCallback<IFlashMinutesConfDocInfo>) {
            // 参数校验
            if (minutesId.isNullOrEmpty()) {
                callback.onException(
                    "-1",
                    "empty params",
                    null
                )
                return
            }
            // After the isNullOrEmpty check minutesId is known to be non-null and non-empty here.
            FlashMinutesApi().getMinutesDoc(minutesId, MinutesDocCallback(callback))
        }

        /**
         * 获取会中文档URL
         */
        fun getConfDocumentUrl(conferenceId: String?, callback: LoadCallback<IFlashMinutesConfDocInfo>) {
            // Unlike the other calls there is no input check, so a null or empty conferenceId is
            // sent as is, and this path calls createMinutesDoc, not getMinutesDoc.
            val idl = FlashMinutesApi()
            val request = MoziMinutesDocReqModel().apply {
                this.conferenceId = conferenceId
            }
            idl.createMinutesDoc(request, ConfDocUrlCallback(callback))
        }

        /**
         * One response describes one video, so the list always holds exactly one element; a null
         * response never reaches here because LightInfoCallback rejects it first.
         */
        private fun buildVideoInfoList(response: LightInfoByRoomIdResponse): List<IFlashMinutesVideoInfo> {
            return mutableListOf<IFlashMinutesVideoInfo>().apply {
                add(VideoInfo(response))
            }
        }

        /****************************************** Callback *******************************************/

        /**
         * [FlashMinutesApi.getMinutesDoc]的回调
         */
        private class MinutesDocCallback(
            val callback: LoadCallback<IFlashMinutesConfDocInfo>
        ) : LoadCallback<MoziMinutesDocResultModel>() {
            /**
             * A null result is not passed on as success; the caller gets onException with code
             * "-1" instead.
             */
            override fun onLoadSuccess(result: MoziMinutesDocResultModel?) {
                // 校验返回数据
                if (result == null) {
                    AppLogger.log("FlashMinutesModuleExposure", "getMinutesDoc.onLoadSuccess: result.data invalid")
                    callback.onException(
                        "-1",
                        "result.data invalid",
                        null
                    )
                    return
                }
                callback.onSuccess(MinutesDocInfo(result))
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger.log("FlashMinutesModuleExposure", "getFlashMinutesDetail.onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                callback.onException(code, reason, cause)
            }

            /**
             * Holds the model and reads it on each getter call, mapping fileName to title and
             * operatorName to owner.
             */
            private class MinutesDocInfo(private val model: MoziMinutesDocResultModel) : IFlashMinutesConfDocInfo {
                override fun getTitle(): String? {
                    return model.fileName
                }

                override fun getOwner(): String? {
                    return model.operatorName
                }

                override fun getIconUrl(): String? {
                    return model.iconUrl
                }

                override fun getUrl(): String? {
                    return model.url
                }
            }
        }

        /**
         * [FlashMinutesApi.getLightInfoByRoomId]的回调
         */
        private class LightInfoCallback(
            val callback: LoadCallback<List<IFlashMinutesVideoInfo>>
        ) : LoadCallback<LightInfoByRoomIdResponse>() {
            /**
             * Same null guard as MinutesDocCallback; a non-null response is wrapped whole, without
             * checking its fields.
             */
            override fun onLoadSuccess(result: LightInfoByRoomIdResponse?) {
                if (result == null) {
                    AppLogger.log("FlashMinutesModuleExposure", "getFlashMinutesInConf.onLoadSuccess: result invalid")
                    callback.onException(
                        "-1",
                        "result invalid",
                        null
                    )
                    return
                }
                callback.onSuccess(buildVideoInfoList(result))
            }

            /**
             * Errors pass through unchanged and, unlike the other adapters here, without a log
             * line.
             */
            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                callback.onException(code, reason, cause)
            }
        }

        /**
         * [FlashMinutesApi.createMinutesByLiveReplay]的回调
         */
        private class LiveReplayCallback(
            val callback: LoadCallback<CreateMinutesResult>
        ) : LoadCallback<MinutesLiveCreateResponse>() {
            /**
             * Only statusCode 200 counts as success; a null result gives onException(null, null,
             * null), and statusCode 500 with message "busy" gives onException("500", "busy",
             * null).
             */
            override fun onLoadSuccess(result: MinutesLiveCreateResponse?) {
                // 处理服务端返回的错误码
                if (result?.statusCode == null || 200 != result.statusCode) {
                    callback.onException(
                        result?.statusCode?.toString(),
                        result?.message,
                        null
                    )
                } else {
                    // 直播回放闪记生成成功
                    val data = result.uuid
                    // Even a 200 answer fails with code "-1" when uuid is missing, so onSuccess
                    // always gets a non-null uuid, while status is passed on as received.
                    if (data == null) {
                        AppLogger.log("FlashMinutesModuleExposure", "createFlashMinutesFromLiveReplay.onLoadSuccess: result.data invalid, no uuid.")
                        callback.onException(
                            "-1",
                            "result.data invalid, no uuid",
                            null
                        )
                        return
                    }
                    callback.onSuccess(
                        CreateMinutesResult(data, result.status)
                    )
                }
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger.log("FlashMinutesModuleExposure", "createFlashMinutesFromLiveReplay.onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                callback.onException(code, reason, cause)
            }
        }

        /**
         * [FlashMinutesApi.createMinutesDoc]的回调
         */
        private class ConfDocUrlCallback(
            val callback: LoadCallback<IFlashMinutesConfDocInfo>
        ) : LoadCallback<MoziMinutesDocResultModel>() {
            /**
             * No null check here: a null result is still reported as success, with a doc info
             * whose url is null.
             */
            override fun onLoadSuccess(result: MoziMinutesDocResultModel?) {
                callback.onSuccess(ConfDocInfo(result))
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                AppLogger.log("FlashMinutesModuleExposure", "getConfDocumentUrl.onException: code = [${code}], reason = [${reason}], cause = [${cause}]")
                callback.onException(code, reason, cause)
            }

            /**
             * Title and owner are always empty strings and the icon URL is always empty; only the
             * url comes from the model.
             */
            private class ConfDocInfo(private val model: MoziMinutesDocResultModel?) :
                IFlashMinutesConfDocInfo {
                override fun getTitle(): String = ""

                override fun getOwner(): String = ""

                override fun getIconUrl(): String? = ""

                override fun getUrl(): String? {
                    return model?.url
                }
            }
        }

        /**
         * Every getter reads straight from the stored response, so a field missing in the response
         * comes back null.
         */
        private class VideoInfo(
            private val response: LightInfoByRoomIdResponse
        ) : IFlashMinutesVideoInfo {
            override fun getTitle(): String? {
                return response.title
            }

            override fun getSize(): Long? {
                // Integer division by 1024 truncates, so 3000 becomes 2 and any size under 1024
                // becomes 0; a null size stays null.
                return response.size?.run { this / 1024 }
            }

            override fun getMinutesId(): String? {
                return response.uuid
            }

            override fun getDuration(): Long? {
                return response.duration
            }

            override fun getStartTime(): Long? {
                return response.startTime
            }

            override fun getEndTime(): Long? {
                return response.endTime
            }

        }

        /**
         * The module facade's conversion of a live replay: the live, its creator and its
         * conversation are all that it names, so it asks the server directly once the live and
         * creator are given; the answer keeps the server's status.
         */
        fun convertLiveReplay(params: LiveReplayConvertRequest, callback: RequestCallback2<ConvertResponse>) {
            // Only liveUuid and creatorUid are required here, unlike
            // createFlashMinutesFromLiveReplay, which also requires liveType, title and a numeric
            // cid; a non-numeric cid here becomes null through toLongOrNull instead of failing.
            if (params.liveUuid.isNullOrEmpty() || params.creatorUid == null) {
                callback.onException("-1", "invalid params", null)
                return
            }
            val request = MinutesLiveDetailModel().apply {
                liveUuid = params.liveUuid
                uid = params.creatorUid
                cid = params.cid?.toLongOrNull()
            }
            // Wrapping in LiveReplayCallback applies the same status 200 and uuid checks, and the
            // inner adapter only changes CreateMinutesResult into ConvertResponse; a null result
            // stays null through let.
            FlashMinutesApi().createMinutesByLiveReplay(request, LiveReplayCallback(object : LoadCallback<CreateMinutesResult>() {
                override fun onLoadSuccess(result: CreateMinutesResult?) {
                    callback.onLoadSuccess(result?.let { ConvertResponse(it.uuid, it.status) })
                }

                override fun onException(code: String?, reason: String?, cause: Throwable?) {
                    callback.onException(code, reason, cause)
                }
            }))
        }

        /** The facade's names for the document calls above, with its callback type. */
        fun getConfDocInfo(docId: String?, callback: RequestCallback2<IFlashMinutesConfDocInfo>) {
            // docId is sent as the conference id, so this goes to createMinutesDoc with no empty
            // check and returns only a URL.
            getConfDocumentUrl(docId, loadCallback(callback))
        }

        fun getConfDocInfoByMinutesUuid(flashMinutesUuid: String?, callback: RequestCallback2<IFlashMinutesConfDocInfo>) {
            // Runs through getMinutesDocument, so a null or empty uuid fails with "empty params"
            // before any request is made.
            getMinutesDocument(flashMinutesUuid, loadCallback(callback))
        }

        fun getFlashMinutesInConf(creatorUid: Long?, confId: String?, callback: RequestCallback2<List<IFlashMinutesVideoInfo>>) {
            // The argument is a LoadCallback, so overload resolution picks the LoadCallback
            // version above rather than calling this method again.
            getFlashMinutesInConf(creatorUid, confId, loadCallback(callback))
        }

        /**
         * Forwards success and failure unchanged, null results included, so RequestCallback2
         * callers see exactly what the LoadCallback paths report.
         */
        private fun <T> loadCallback(callback: RequestCallback2<T>): LoadCallback<T> = object : LoadCallback<T>() {
            override fun onLoadSuccess(result: T?) {
                callback.onLoadSuccess(result)
            }

            override fun onException(code: String?, reason: String?, cause: Throwable?) {
                callback.onException(code, reason, cause)
            }
        }
    }
}
