package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the outcome of one monitored call under its cube name: started, then success or failure.
 */
public class Reporter {
    public final String cubeName;
    private final List<String> events = new CopyOnWriteArrayList<>();

    public Reporter(String cubeName) {
        this.cubeName = cubeName;
    }

    public void start() {
        events.add("start");
    }

    public void success() {
        events.add("success");
    }

    public void fail(String code, String message) {
        events.add("fail " + code);
    }

    public List<String> getEvents() {
        return events;
    }
}
