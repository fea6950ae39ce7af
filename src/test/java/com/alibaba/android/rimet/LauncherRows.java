package com.alibaba.android.rimet;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveDetailModel;
import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.selrovel.idl.server.LocalServer;

import java.util.Map;

/** The rows of the in-process server that the launcher's live and card entries open; a test stores them first. */
public final class LauncherRows {
    private LauncherRows() {
    }

    /** "IM: group chat live": a live on air in a group chat. */
    public static void groupChatLive() {
        LiveDetailModel groupLive = new LiveDetailModel();
        groupLive.liveInfo = new LiveInfoModel();
        groupLive.liveInfo.liveUuid = "group-live-1";
        groupLive.liveInfo.cid = "$group-live-1";
        groupLive.liveInfo.title = "Team sync";
        groupLive.liveInfo.status = 1;
        LocalServer.getInstance().table("live_stream_details").put("group-live-1", groupLive);
    }

    /** "Live: replay": its room's lives, which the page's "more lives" lists: the replay itself, an earlier one and one on air. */
    public static void replayRoom() {
        Map<Object, Object> records = LocalServer.getInstance().table("live_records");
        long datetime = 1760000000000L;
        roomRecord(records, "replay-live-1", 3, "Quarterly all-hands", datetime);
        roomRecord(records, "replay-room-live-0", 3, "Kick-off", datetime - 86400000L);
        roomRecord(records, "replay-room-live-2", 1, "Town hall", datetime + 86400000L);
    }

    private static void roomRecord(Map<Object, Object> records, String uuid, int status, String title, long datetime) {
        LiveInfoModel live = new LiveInfoModel();
        live.liveUuid = uuid;
        live.fromRoomId = "replay-room-1";
        live.status = status;
        live.title = title;
        live.datetime = datetime;
        records.put(uuid, live);
    }

    /** "Live: audience room": a live on air. */
    public static void audienceRoomLive() {
        LiveDetailModel room = new LiveDetailModel();
        room.liveInfo = new LiveInfoModel();
        room.liveInfo.liveUuid = "room-live-1";
        room.liveInfo.title = "All-hands meeting";
        room.liveInfo.status = 1;
        LocalServer.getInstance().table("live_stream_details").put("room-live-1", room);
    }

    /** "Live: forecast": a live announced but not started yet (the server's detail is a notice). */
    public static void forecastLive() {
        LiveDetailModel notice = new LiveDetailModel();
        notice.isNotice = true;
        notice.liveInfo = new LiveInfoModel();
        notice.liveInfo.liveUuid = "forecast-live-1";
        notice.liveInfo.title = "Launch day";
        notice.liveInfo.preStartTime = 1900000000000L;
        notice.liveInfo.subscribeCount = 12;
        LocalServer.getInstance().table("live_stream_details").put("forecast-live-1", notice);
    }

    /**
     * The cards of "Cards: wave card" (9001, a vote: a tap sends it), "Cards: wave card with a native
     * event" (9002: a tap copies the room's name) and "Cards: wave card calling an api" (9003: a tap
     * calls the card ability "callApi", whose answer shows under "answer").
     */
    public static void waveCards() {
        card(9001L, "vote", "{\"title\":\"Lunch at noon?\",\"yes\":0,"
                + "\"onTap\":{\"actionId\":\"vote\",\"actionType\":1,\"actionData\":{\"yes\":1},\"requestStatusKey\":\"voteStatus\"}}");
        card(9002L, "room", "{\"room\":\"Room 5\",\"onEvent\":{\"eventType\":\"callNativeHandler\","
                + "\"arguments\":{\"action\":\"copyText\",\"params\":{\"text\":\"Room 5\"}}}}");
        card(9003L, "vote", "{\"title\":\"Dinner at six?\",\"yes\":0,"
                + "\"callApi\":{\"dataKey\":\"answer\",\"actionId\":\"vote\",\"actionType\":1,\"actionData\":{\"yes\":1}}}");
    }

    private static void card(long id, String widgetName, String cardData) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = id;
        card.miniAppId = "5000000001";
        card.widgetName = widgetName;
        card.version = 1L;
        card.cardData = cardData;
        LocalServer.getInstance().table("interactive_cards").put(id, card);
    }
}
