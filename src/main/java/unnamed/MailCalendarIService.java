package unnamed;

import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The mail calendar's server: deleting a mailbox's event, or one occurrence of it (by its start and end; -1 for all). */
public interface MailCalendarIService extends SRemote {
    void deleteEvent(String accountName, Long eventId, Long startMillis, Long endMillis, RequestHandler<Integer> handler);
}
