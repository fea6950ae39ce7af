package unnamed

/** Reports the outcome of a minutes function to the log. */
object FlashMinutesStatistics {
    @JvmStatic
    @JvmOverloads
    fun report(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        AppLogger.log("FlashMinutesStatistics", "function = [$functionName], success = [$success], code = [$statusCode], cid = [$cid]")
    }

    @JvmStatic
    @JvmOverloads
    fun reportFunctionResult(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        report(functionName, success, statusCode, cid)
    }

    @JvmStatic
    @JvmOverloads
    fun reportResult(functionName: String, success: Boolean, statusCode: String? = null, cid: String? = null) {
        report(functionName, success, statusCode, cid)
    }

    /** Reports whether a list page loaded. */
    @JvmStatic
    @JvmOverloads
    fun reportLoadResult(functionName: String, success: Boolean, statusCode: String? = null) {
        report(functionName, success, statusCode)
    }

    /** Called when the module starts: the reporter is ready once it is reached. */
    fun init() = Unit

    /** A step of the offline recorder that failed, by its error code. */
    @JvmStatic
    fun reportError(step: String?, code: String) {
        AppLogger.log("FlashMinutesStatistics", "offline step = [$step], error = [$code]")
    }

    /** The offline statistics of the recording under way: its key and what it counts. */
    class UnifyStatisticsModel {
        var transferSize: Int = 0
        var offlineStart: Long = 0L
        var offlineTime: Long = 0L
    }

    private val models = java.util.concurrent.ConcurrentHashMap<String, UnifyStatisticsModel>()

    fun getStatisticsKey(): String = OfflineFlashMinutesRecordTaskIdManager.getInstance().taskId.toString()

    fun getUnifyStatisticsModel(key: String): UnifyStatisticsModel? = models.getOrPut(key) { UnifyStatisticsModel() }

    /** The recording went offline (type "3": the network was lost). */
    fun onOfflineStart(type: String) {
        getUnifyStatisticsModel(getStatisticsKey())?.offlineStart = System.currentTimeMillis()
        AppLogger.log("FlashMinutesStatistics", "offline start $type")
    }

    fun onOfflineEnd(type: String) {
        getUnifyStatisticsModel(getStatisticsKey())?.apply {
            if (offlineStart > 0) offlineTime += System.currentTimeMillis() - offlineStart
            offlineStart = 0L
        }
        AppLogger.log("FlashMinutesStatistics", "offline end $type")
    }

    /** Reports the recording's statistics once it has ended, and forgets them. */
    fun commit() {
        val key = getStatisticsKey()
        models.remove(key)?.let {
            AppLogger.log("FlashMinutesStatistics", "task $key: transfers ${it.transferSize}, offline ${it.offlineTime} ms")
        }
    }
}
