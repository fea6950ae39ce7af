package owt.base.statistics.events;

/** An error of an operation (connect, publish, subscribe, ...). */
public class CommonErrorEvent extends BaseTrackingEvent {
    public CommonErrorEvent(String level, String operation, String code, String message) {
        super(level);
        put("operation", operation).put("code", code).put("message", message);
    }
}
