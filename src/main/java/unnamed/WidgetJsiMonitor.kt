/*
 * Reports JSI widget events and format/detect counters to the app monitor under one module and
 * point. The schema of dimensions and measures is registered once, in the object's initializer,
 * before either reporting method can commit.
 */
package unnamed

import com.alibaba.mtl.appmonitor.model.DimensionSet
import com.alibaba.mtl.appmonitor.model.DimensionValueSet
import com.alibaba.mtl.appmonitor.model.MeasureSet
import com.alibaba.mtl.appmonitor.model.MeasureValueSet

object WidgetJsiMonitor {

    private const val APP_MONITOR_MODULE: String = "widget_jsi_monitor"
    private const val APP_MONITOR_MODULE_POINT_NAME: String = "widget_jsi_event"

    /**
     * A Kotlin object runs this on first access, so the first report call always comes after
     * registration.
     */
    init {
        registerMonitor();
    }

    /**
     * 注册监控指标点
     */
    private fun registerMonitor() {
        val dimensions = DimensionSet.create();
        dimensions.addDimension("appId")
        dimensions.addDimension("widgetName")
        dimensions.addDimension("success")
        dimensions.addDimension("event")
        dimensions.addDimension("code")
        dimensions.addDimension("reason")

        val measureSet = MeasureSet.create()
        measureSet.addMeasure("jsi_cost_time")
        measureSet.addMeasure("detect_times")
        measureSet.addMeasure("detect_succ_times")
        measureSet.addMeasure("format_times")
        measureSet.addMeasure("format_succ_times")
        CallbackWrapper.getInstance().register(APP_MONITOR_MODULE, APP_MONITOR_MODULE_POINT_NAME, dimensions, measureSet);
    }

    /**
     * 上报事件
     * @param success 结果是否成功
     * @param event 事件名
     */
    fun reportEventSimple(appId: String?, widgetName: String?, event: String?, success: Boolean) {
        reportEvent(appId, widgetName, event, success, null);
    }

    /**
     * 上报事件
     * @param success 结果是否成功
     * @param event 事件名
     */
    fun reportEventWithCost(appId: String?, widgetName: String?, event: String?, success: Boolean, costTime: Long?) {
        reportEvent(appId, widgetName, event, success, costTime)
    }

    @JvmOverloads
    fun reportEvent(
        appId: String?,
        widgetName: String?,
        event: String?,
        success: Boolean,
        costTime: Long? = null,
        code: String? = null,
        reason: String? = null
    ) {
        try {
            val dimension = DimensionValueSet.create()
            dimension.setValue("appId", appId);
            dimension.setValue("widgetName", widgetName)
            // The Boolean is stored as "true" or "false" because dimension values are strings.
            dimension.setValue("success", success.toString());
            dimension.setValue("event", event);
            dimension.setValue("code", code);
            dimension.setValue("reason", reason);

            val measure = MeasureValueSet.create()
            // Only the cost measure is filled here, so the four counter measures are left unset in
            // event reports.
            if (costTime != null) {
                measure.setValue("jsi_cost_time", costTime.toDouble());
            }
            CallbackWrapper.getInstance().commit(APP_MONITOR_MODULE, APP_MONITOR_MODULE_POINT_NAME, dimension, measure);
        } catch (e: Exception) {
            LogUtil2.log("TAG", "reportEvent: ${e.message}");
        }

    }

    /**
     * 上报信息
     * @param formatTimes 格式化次数
     * @param formatSuccTimes 格式化成功次数
     */
    fun reportFormat(event: String?, formatTimes: Int?, formatSuccTimes: Int?) {
        reportFormatAndDetect(event, formatTimes, formatSuccTimes);
    }

    /**
     * Fills only the event dimension and only the counters that are non-null, converted to Double.
     * For example, reportFormat("x", 3, 2) commits format_times 3.0 and format_succ_times 2.0 and
     * leaves the detect counters unset.
     */
    @JvmOverloads
    fun reportFormatAndDetect(
        event: String?,
        formatTimes: Int? = null,
        formatSuccTimes: Int? = null,
        detectTimes: Int? = null,
        detectSuccTimes: Int? = null,
    ) {
        try {
            val dimension = DimensionValueSet.create()
            dimension.setValue("event", event);

            val measure = MeasureValueSet.create();
            if (formatTimes != null) {
                measure.setValue("format_times", formatTimes.toDouble());
            }
            if (formatSuccTimes != null) {
                measure.setValue("format_succ_times", formatSuccTimes.toDouble());
            }
            if (detectTimes != null) {
                measure.setValue("detect_times", detectTimes.toDouble());
            }
            if (detectSuccTimes != null) {
                measure.setValue("detect_succ_times", detectSuccTimes.toDouble());
            }
            CallbackWrapper.getInstance().commit(APP_MONITOR_MODULE, APP_MONITOR_MODULE_POINT_NAME, dimension, measure);
        } catch (e: Exception) {
            LogUtil2.log("TAG", "reportEvent: ${e.message}");
        }

    }
}
