/*
 * Fetches the blank-segment data of the current record's audio and feeds it into that record's
 * skip-blank service. loadAudioSegments reads the current IFlashMinutes from the engine singleton
 * and sends an AudioSegmentsRequest keyed by its uuid. The reply goes to AudioSegmentsCallback.
 * The callback moves the service between READY, NO_BLANK_SEGMENT, GENERATING and NOT_SUPPORT and
 * loads the segments when they are usable. It reports to statistics for a null reply, a success
 * and three known error codes, and shows a toast for two of those codes.
 */
package unnamed

import android.widget.Toast
import com.alibaba.android.dingtalkui.widget.toast.DtToastTool
import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.AbstractFlashMinutesVideoInterface
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.skipblank.FlashMinutesSkipBlankState
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsRequest
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse
import com.alibaba.dingtalk.flashminutes.statistics.FuntionType

class FlashMinutesSpeedPresenter: AbstractFlashMinutesVideoInterface {

    /**
     * Only logs and returns when there is no current record or its uuid is missing or empty.
     */
    fun loadAudioSegments() {
        val iFlashMinutes = FlashMinutesEngine.holder.getInstance().flashMinutes
        // A null record or null uuid collapses to an empty string, so the single isEmpty check
        // below covers both cases.
        val uuid = iFlashMinutes?.uniqueInfo?.uuid ?: ""
        if (iFlashMinutes == null || uuid.isEmpty()) {
            FlashMinutesLogger.log(
                "FlashMinutesChooseSpeedPresenter",
                "queryAudioSegments uuid is null or flashminutes is null"
            )
            return
        }
        val audioSegmentsRequest = AudioSegmentsRequest().apply {
            this.uuid = uuid
        }
        // The result is handled by AudioSegmentsCallback, which uses the uuid and record captured
        // here rather than reading the engine again.
        FlashMinutesApi().queryAudioSegments(
            audioSegmentsRequest,
            AudioSegmentsCallback(
                uuid,
                iFlashMinutes
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * query audio segments Callback.
     */
    internal class AudioSegmentsCallback(
        private val uuid: String,
        private val flashMinutes: IFlashMinutes
    ) : LoadCallback<AudioSegmentsResponse>() {

        /**
         * A null response is reported as a failed skip-blank result and leaves the service state
         * unchanged.
         */
        override fun onLoadSuccess(audioSegmentsResponse: AudioSegmentsResponse?) {
            if (audioSegmentsResponse == null) {
                AppLogger.logError(
                    "FlashMinutesChooseSpeedPresenter", "queryAudioSegments audioSegmentsResponse is null"
                )
                FlashMinutesStatistics.reportFunctionResult(
                    FuntionType.SKIP_BLANK_SEGMENT.name,
                    false,
                    "skip_blank_segment_result_is_null",
                    uuid
                )
                return
            }
            val status = audioSegmentsResponse.audioSegmentsStatus
            // 2 清理片段完成
            if (status?.toInt() == 2) {
                // READY is set before the length check, so a short or empty result passes through
                // READY on its way to NO_BLANK_SEGMENT.
                flashMinutes.skipBlankSegmentService?.setSkipState(FlashMinutesSkipBlankState.READY)
                // Segments are applied only when the record lasts at least 1000 ms and the list is
                // non-empty; for example, durationMilli 800 or an empty list gives
                // NO_BLANK_SEGMENT. When applied, the order is total time, then data, then
                // applySkipRange.
                if (audioSegmentsResponse.durationMilli >= 1000 && audioSegmentsResponse.audioSegments.isNotEmpty()) {
                    flashMinutes.skipBlankSegmentService?.setSkipTotalTime(audioSegmentsResponse.durationMilli)
                    flashMinutes.skipBlankSegmentService?.setSkipData(audioSegmentsResponse)
                    flashMinutes.skipBlankSegmentService?.applySkipRange()

                } else {
                    flashMinutes.skipBlankSegmentService?.setSkipState(FlashMinutesSkipBlankState.NO_BLANK_SEGMENT)
                }
            } else {
                // Any status other than 2, null included, leaves the service in GENERATING.
                flashMinutes.skipBlankSegmentService?.setSkipState(FlashMinutesSkipBlankState.GENERATING)
            }
            // This is reached for every non-null response, so a still-generating status is also
            // reported as success.
            FlashMinutesStatistics.reportFunctionResult(FuntionType.SKIP_BLANK_SEGMENT.name, true)
        }

        override fun onException(code: String?, reason: String?, cause: Throwable?) {
            AppLogger.logError(
                "FlashMinutesChooseSpeedPresenter",
                "queryAudioSegments onException: code = [$code], reason = [$reason], cause = [$cause]"
            )
            // Codes 300 and 504 show a toast and report failure. Code 14000093 sets NOT_SUPPORT
            // and reports success. Any other code is only logged.
            when (code) {
                "300" -> {
                    DtToastTool.show(
                        ResourceUtils.getString(StringRes2.dt_flash_minutes_request_fail),
                        Toast.LENGTH_SHORT
                    )
                    FlashMinutesStatistics.reportFunctionResult(
                        FuntionType.SKIP_BLANK_SEGMENT.name,
                        false,
                        code,
                        uuid
                    )
                }
                "504" -> {
                    DtToastTool.show(
                        ResourceUtils.getString(StringRes2.dt_flash_minutes_detail_delete_tip),
                        Toast.LENGTH_SHORT
                    )
                    FlashMinutesStatistics.reportFunctionResult(
                        FuntionType.SKIP_BLANK_SEGMENT.name,
                        false,
                        code,
                        uuid
                    )
                }
                "14000093" -> {
                    // This code is handled as a state of the feature rather than an error, hence
                    // the success report below.
                    flashMinutes.skipBlankSegmentService?.setSkipState(FlashMinutesSkipBlankState.NOT_SUPPORT)
                    FlashMinutesStatistics.reportFunctionResult(FuntionType.SKIP_BLANK_SEGMENT.name, true)
                }
            }
        }

    }

    companion object

    /** The blank segments of the record's audio, under the name the V3 player calls. */
    fun loadSpeedByOssKey() = loadAudioSegments()
}
