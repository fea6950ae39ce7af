package com.alibaba.dingtalk.flashminutes.detail.link

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDocResponseModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLinkResponseModel

/** The links tab and its presenter. */
interface IFlashMinutesLinkContract {
    interface IFlashMinutesLinkView {
        /** Whether the page can still show an answer. */
        fun isActive(): Boolean

        fun onServiceError()

        fun createMinutesDocSuccess(model: MinutesDocResponseModel?)

        fun deleteConfSummarySuccess(model: MinutesDocResponseModel?)

        fun deleteLinkSuccess(link: MinutesLinkModel?, model: MinutesLinkResponseModel?)
    }
}
