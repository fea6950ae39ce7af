package unnamed

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesBizType

/** Which detail page a minutes record opens with: the record's business type and config version. */
class DetailPluginInfo(val bizType: FlashMinutesBizType, val configV2: Boolean)
