package unnamed;

import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The calendar server: answers to meetings, cancels, removals from the DING list and new members. */
public interface CalendarDingIService {
    void sendEventOperation(EventOperationRequest request, RequestHandler<Void> handler);

    void cancelEvent(CancelEventRequest request, RequestHandler<Void> handler);

    void deleteDing(DingDeleteRequest request, RequestHandler<Void> handler);

    void addMembers(long eventId, List<Long> uids, RequestHandler<Boolean> handler);
}
