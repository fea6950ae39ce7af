package unnamed

import com.alibaba.android.teleconf.mozi.biz.beautify.data.TeleBeautifyViewType
import owt.conference.videoeffect.beautify.BeautyFilterFeature
import owt.conference.videoeffect.beautify.BeautyFilterParam

/** A preset filter: its preview icon and the media of the filter itself. */
class FilterItem(viewType: Int = TeleBeautifyViewType.Filter, title: String, icon: String, var filterPath: String) :
    BeautyFilterItem(viewType, BeautyFilterFeature.Filter, icon, title)

/** A skin parameter with its slider. */
class SkinParamItem(param: BeautyFilterParam, icon: String, title: String) :
    BeautyFilterItem(TeleBeautifyViewType.Slider, param, icon, title)
