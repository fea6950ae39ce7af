package unnamed;

import com.alibaba.laiwang.photokit.convert.ConvertEventType;

/**
 * Listens to the photo conversion events of the types it names.
 */
public interface ConvertListener {
    ConvertEventType[] getEventTypes();

    void onConvertEvent(ConvertObservable event);
}
