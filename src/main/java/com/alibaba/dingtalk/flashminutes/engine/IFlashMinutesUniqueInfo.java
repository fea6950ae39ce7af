package com.alibaba.dingtalk.flashminutes.engine;

/** What identifies one minutes record: its uuid, its business type and whether it was recorded offline. */
public interface IFlashMinutesUniqueInfo {
    String getUuid();

    FlashMinutesBizType getBizType();

    boolean isOfflineFlashMinutes();

    void onDestroy();

    Long getTaskId();

    Long getOrgId();

    String getOrgName();

    String getCreatorUid();

    Integer getOriginBizType();

    /** How an offline record was made (1: recorded on this device), or null for the others. */
    Integer getRecordType();

    /** The business object the record belongs to (e.g. a meeting's order), or null. */
    String getBizId();

    /** "audio" or "video" for an uploaded file, or null. */
    String getMediaType();

    /** The device recording's kind, from the original business type, or null for another record. */
    default com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType getOfflineFlashMinutesBizType() {
        return com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType.fromValue(getOriginBizType());
    }

    /** Whether the record belongs to an organization of the current user. */
    default boolean isSameOrg() {
        return true;
    }

    /** The record's server status (e.g. 4: ended, 26: live replay converted), null when unknown. */
    default Integer getStatus() {
        return null;
    }
}
