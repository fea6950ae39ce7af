package unnamed;

import com.alibaba.android.ding.base.objects.ObjectDing;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The app server's DINGs behind calendar schedules: the DING of a schedule, and the answers, cancels and deletes of it. */
public interface DingCalendarIService extends SRemote {
    /** The DING of the schedule's occurrence, or null. */
    void queryDingByCalendar(Integer type, Long eventId, String uniqueId, String recurrenceId, RequestHandler<ObjectDing> handler);

    /** Answers the DING ("accept" or "reject") for the scope (0 the DING, 1 all, 2 this occurrence). */
    void respondDing(String dingId, String response, Integer scope, RequestHandler<Boolean> handler);

    /** Cancels (or, with delete, removes) the schedule's DING for the scope. */
    void cancelCalendarDing(String bizId, String uniqueId, Long recurrence, Integer scope, String reason, Boolean delete,
            RequestHandler<Boolean> handler);
}
