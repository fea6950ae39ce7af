/*
 * Forwards meeting operations to the remote CalendarDingIService, found through ServiceLocator,
 * and reports each answer to an optional ApiEventListener. The package reaches one shared
 * instance, INSTANCE. The service is looked up on each call, and nothing is stored between calls.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The calendar server's meeting operations, through its remote service (CalendarDingIService). */
public final class CalendarDingService {
    static final CalendarDingService INSTANCE = new CalendarDingService();

    private CalendarDingService() {
    }

    /**
     * Both callbacks check the listener first, so a request sent with a null listener still runs
     * and its answer is dropped.
     */
    private static <T> RequestHandler<T> answer(ApiEventListener<T> listener) {
        return new RequestHandler<T>() {
            @Override
            public void onSuccess(T result) {
                if (listener != null) {
                    listener.onDataReceived(result);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (listener != null) {
                    listener.onException(code, reason);
                }
            }
        };
    }

    private static CalendarDingIService remote() {
        return ServiceLocator.get(CalendarDingIService.class);
    }

    public void sendEventOperation(EventOperationRequest request, ApiEventListener<Void> listener) {
        remote().sendEventOperation(request, answer(listener));
    }

    /**
     * Builds the EventOperationRequest here from the event id and operation code. It then sets
     * ownerId, which the constructor does not take, before sending, so callers need only pass the
     * three numbers.
     */
    public void sendDingRequest(long eventId, long ownerId, int operation, ApiEventListener<Void> listener) {
        EventOperationRequest request = new EventOperationRequest(eventId, operation, "");
        request.ownerId = ownerId;
        remote().sendEventOperation(request, answer(listener));
    }

    public void cancelEvent(CancelEventRequest request, ApiEventListener<Void> listener) {
        remote().cancelEvent(request, answer(listener));
    }

    public void sendDeleteRequest(DingDeleteRequest request, ApiEventListener<Void> listener) {
        remote().deleteDing(request, answer(listener));
    }

    public void addMembers(long eventId, List<Long> uids, ApiEventListener<Boolean> listener) {
        remote().addMembers(eventId, uids, answer(listener));
    }
}
