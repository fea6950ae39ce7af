/*
 * Defines a plugin service whose nested EntryType enum ties each conversation entry kind to the
 * string key it carries in JSON, with EntryType.from doing the reverse lookup. getInstance fetches
 * the instance registered in ServiceManager for this class, and getEntryMap is the accessor for
 * entries keyed by string. Both of those methods first ask AndroidInstantRuntime.support about the
 * shared static $ipChange, and when it reports support they return whatever ipc$dispatch yields
 * instead of running the local body.
 */
package com.alibaba.android.dingtalkim.base.config;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

import unnamed.BasePlugin2;
import unnamed.ConversationEntry;
import unnamed.ServiceManager;

public class ConversationPlusConfig extends BasePlugin2 {
    private static transient IpChange $ipChange;

    public ConversationPlusConfig() {
    }

    /**
     * Passes alone straight to the BasePlugin2 constructor; the no-argument constructor relies on
     * that class's default instead.
     */
    public ConversationPlusConfig(boolean alone) {
        super(alone);
    }

    public enum EntryType {
        Album("album"),
        Camera("camera"),
        Picture("picture"),
        Video("video"),
        VideoConfChat("video_conf"),
        FestivalRedPackets("festival_red_packet"),
        RedPacket("red_packet"),
        AlipayTransfer("alipay_transfer"),
        GroupBill("group_bill"),
        GroupNote("group_note"),
        Doc("doc"),
        Space("space"),
        Live("live"),
        GroupTask("task"),
        Ding("ding"),
        DingTask("ding_task"),
        DingSchedule("schedule"),
        Meeting("meeting"),
        BurnChat("private_chat"),
        Email("email"),
        NameCard("name_card"),
        NameCardDing("name_card_ding"),
        Favorite("favorite"),
        Gis("gis"),
        VoiceToText("voice_input"),
        File("file"),
        MicroAPP("microApp"),
        ActionActivities("action_activity"),
        Custom("custom"),
        GroupVote("group_vote"),
        Interaction_Chat("interaction_chat"),
        MIND_CARD("mind_card"),
        VideoRedPacket("video_red_packet"),
        DingDoc("ding_doc");
        /**
         * Set once per constant; it is the value from() compares against and getJsonKey() returns.
         */
        private final String jsonKey;

        EntryType(String jsonKey) {
            this.jsonKey = jsonKey;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose key equals the
         * argument, or null when none does. For example "task" gives GroupTask, while "Task" or
         * null gives null, because the match is case-sensitive and every stored key is non-null.
         */
        public static EntryType from(String jsonKey) {
            for (EntryType entryType : values()) {
                if (TextUtils.equals(entryType.jsonKey, jsonKey)) {
                    return entryType;
                }
            }
            return null;
        }

        public String getJsonKey() {
            return this.jsonKey;
        }
    }

    public static ConversationPlusConfig getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "522958510")) {
            return (ConversationPlusConfig) ipChange.ipc$dispatch("522958510", new Object[0]);
        }
        return ServiceManager.getInstance().getService(ConversationPlusConfig.class);
    }

    /**
     * Without a dispatched replacement this returns null, so callers must handle a null map.
     */
    public Map<String, ConversationEntry> getEntryMap() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1456579728")) {
            return (Map) ipChange.ipc$dispatch("1456579728", new Object[]{this});
        }
        return null;
    }
}
