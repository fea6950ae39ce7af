package unnamed

import com.alibaba.dingtalk.flashminutes.engine.featurestatus.IFlashMInutesSubFeatureStatusService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the sub-features' status. */
class SubFeatureStatusServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMInutesSubFeatureStatusService
