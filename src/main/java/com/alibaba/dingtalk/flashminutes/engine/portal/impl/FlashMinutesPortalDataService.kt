package com.alibaba.dingtalk.flashminutes.engine.portal.impl

/**
 * The minutes portal's shared state: the organisation whose minutes the lists show.
 */
class FlashMinutesPortalDataService private constructor() {
    var currentCorpId: String? = null
        private set
    private var bizKey: String? = null

    /** The chosen organisation's corpId, or "" before one is chosen. */
    fun getCorpId(): String {
        return currentCorpId ?: ""
    }

    /** Keeps the list filter's chosen entry. */
    fun saveBizKey(key: String) {
        bizKey = key
    }

    /** The list filter's chosen entry; null before one is chosen. */
    fun currentBizKey(): String? {
        return bizKey
    }

    private var currentOrgName: String? = null
    private var selectedTypeName: String? = null

    /** The chosen organisation's name, or null before one is chosen. */
    fun getCurrentOrgName(): String? = currentOrgName

    /** The name of the list filter's chosen type, or null before one is chosen. */
    fun getSelectedTypeName(): String? = selectedTypeName

    /** Forgets the portal's choices, when the portal closes. */
    fun release() {
        currentCorpId = null
        currentOrgName = null
        selectedTypeName = null
        bizKey = null
    }

    companion object {
        @get:JvmName("instanceHolder")
        val instance: FlashMinutesPortalDataService by lazy { FlashMinutesPortalDataService() }

        fun getInstance(): FlashMinutesPortalDataService {
            return instance
        }
    }

    /** Makes an organisation the one whose minutes the lists show. */
    fun setCorpId(corpId: String?) {
        currentCorpId = corpId
    }

    fun setCurrentCorpId(corpId: String?) {
        setCorpId(corpId)
    }
}
