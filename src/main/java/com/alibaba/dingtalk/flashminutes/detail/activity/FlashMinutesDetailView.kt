/*
 * Callbacks that a detail presenter drives on its page: the load states (loading, failed, deleted,
 * violation), storage expiry, a toast, attendee and keyword-search results, and a status refresh.
 */
package com.alibaba.dingtalk.flashminutes.detail.activity

import com.alibaba.dingtalk.flashminutes.idl.model.MinutesEamUserModel
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesSearchParagraphResponseModel

/** What FlashMinutesDetailPresenter shows through its view, FlashMinutesDetailActivity. */
interface FlashMinutesDetailView {

    fun showAlreadyNoticeToast()

    fun hideStorageExpired()

    fun onAttendeesLoaded(result: List<MinutesEamUserModel>)

    fun onKeyWordsSearched(keyword: String, model: MinutesSearchParagraphResponseModel?)

    fun showViolation()

    fun showLoading()

    fun refreshMinutesStatus()

    fun showLoadFailed()

    fun showDeletedView()

}
