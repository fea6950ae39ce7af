/*
 * Holds the IFlashMinutes passed at construction for getFlashMinutes; onCreate and onDestroy are
 * empty hooks subclasses may override.
 */
package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesService

/**
 * 会议服务基类
 */
abstract class FlashMinutesServiceBase(private val mFlashMinutes: IFlashMinutes) :
    IFlashMinutesService {

    open fun onCreate() {}

    open fun onDestroy() {}

    override fun getFlashMinutes(): IFlashMinutes {
        return mFlashMinutes
    }
}
