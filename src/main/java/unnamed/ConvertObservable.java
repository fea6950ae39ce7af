package unnamed;

import com.alibaba.laiwang.photokit.convert.ConvertEventType;

import java.util.Observable;

/**
 * A photo conversion that tells its observers of each event.
 */
public class ConvertObservable extends Observable {
    private ConvertEventType eventType;

    public ConvertEventType getEventType() {
        return eventType;
    }

    /** Tells the observers of an event of the conversion. */
    public void post(ConvertEventType type) {
        eventType = type;
        setChanged();
        notifyObservers(type);
    }
}
