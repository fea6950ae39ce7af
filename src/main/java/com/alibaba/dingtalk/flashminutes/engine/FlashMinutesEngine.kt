/*
 * Declares the contract for loading one flash-minutes record at a time and reporting its
 * lifecycle: callers start and stop a load with a tag, and registered listeners receive each state
 * transition as an old/new pair. The companion's accessors hand out one shared implementation
 * object.
 */
package com.alibaba.dingtalk.flashminutes.engine

interface FlashMinutesEngine: IFlashMinutesProvider {

    companion object Holder {

        /**
         * Every accessor below resolves through this getter, so all callers share the single
         * FlashMinutesEngineImpl object.
         */
        val engine: FlashMinutesEngine
            get() = FlashMinutesEngineImpl

        @JvmStatic
        fun getInstance(): FlashMinutesEngine = engine

        @JvmStatic
        fun get(): FlashMinutesEngine = engine

        @JvmStatic
        fun inst(): FlashMinutesEngine = engine

        /** The holder itself, for callers that reach the engine as `holder.engine`. */
        val holder: Holder
            get() = this
    }

    enum class FlashMinutesState {
        // 初始
        Init,
        // 加载中
        Loading,
        // 加载完成
        Loaded,
        // 妙记被删
        Deleted,
        // 违禁
        Violation
    }

    interface OnEngineStateChangeListener {

        fun onEngineStateChanged(
                oldState: FlashMinutesState,
                newState: FlashMinutesState,
        )

    }

    fun loadFlashMinutes(
            id: String?,
            uuid: String?,
            taskId: String?,
            tag: Any,
    )

    fun unloadFlashMinutes(
            id: String,
            tag: Any,
    )

    fun addOnStateListener(
            listener: OnEngineStateChangeListener,
    )

    fun removeOnStateListener(
            listener: OnEngineStateChangeListener,
    )

}
