// Part of the in-process stand-in for the app's server (see LocalServer): the remote methods
// that the part's jobs call.
package com.selrovel.idl.server;

import com.alibaba.android.teleconf.data.ConfRecordItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import unnamed.ScheduleItem;

final class TeleconfServices {
    private TeleconfServices() {
    }

    static void register(LocalServer server) {
        // the meetings home: table "conf_schedules" (conference id -> ScheduleItem), earliest first,
        // and table "conf_records" (any key -> ConfRecordItem), latest first
        server.register("ConfHomeIService", "listSchedules", (s, args) -> {
            List<ScheduleItem> answer = new ArrayList<>();
            for (Object item : s.table("conf_schedules").values()) {
                answer.add((ScheduleItem) item);
            }
            answer.sort(Comparator.comparingLong(item -> item.beginTime));
            return answer;
        });
        server.register("ConfHomeIService", "listRecords", (s, args) -> {
            List<ConfRecordItem> answer = new ArrayList<>();
            for (Object item : s.table("conf_records").values()) {
                answer.add((ConfRecordItem) item);
            }
            answer.sort(Comparator.comparingLong((ConfRecordItem item) -> item.beginTime).reversed());
            return answer;
        });
    }
}
