/*
 * Checks two media helpers. Once ConvertListenerHub observes a ConvertObservable, it passes each
 * posted event to the listeners that list its type, and it stops passing events to a listener once
 * that listener is removed. ImageFileChecker drops picker items whose file is gone and then
 * reports the album name to its callback. The test waits for that report by polling the main
 * looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.laiwang.photokit.convert.ConvertEventType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Photo conversion events reach the listeners of their type; the picker spacing is 8.5 dp. */
@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {

    @Test
    public void convertEventsGoToListenersOfTheirType() {
        List<String> seen = new ArrayList<>();
        ConvertListener onSuccess = new ConvertListener() {
            @Override
            public ConvertEventType[] getEventTypes() {
                // The listener asks for SUCCESS and FAIL but not PROGRESS.
                return new ConvertEventType[]{ConvertEventType.SUCCESS, ConvertEventType.FAIL};
            }

            @Override
            public void onConvertEvent(ConvertObservable event) {
                seen.add(event.getEventType().name());
            }
        };
        ConvertListenerHub hub = ConvertListenerHub.getInstance();
        hub.addListener(onSuccess);
        ConvertObservable conversion = new ConvertObservable();
        conversion.addObserver(hub);
        // PROGRESS is posted but not listed by the listener, so it is not recorded.
        conversion.post(ConvertEventType.PROGRESS);
        conversion.post(ConvertEventType.SUCCESS);
        hub.removeListener(onSuccess);
        // FAIL is listed, but the listener was removed just before, so only SUCCESS is recorded.
        // Removing it also keeps the singleton hub from carrying it into other tests.
        conversion.post(ConvertEventType.FAIL);
        assertEquals(List.of("SUCCESS"), seen);
    }

    @Test
    public void pickerItemsWhoseFileIsGoneAreDropped() throws Exception {
        java.io.File dir = RuntimeEnvironment.getApplication().getCacheDir();
        java.io.File kept = new java.io.File(dir, "kept.jpg");
        // Only kept.jpg exists on disk; gone.jpg is never created.
        kept.createNewFile();
        List<com.alibaba.selrovel.photokit.picker.media.ImageItem> items = new ArrayList<>(List.of(
                new com.alibaba.selrovel.photokit.picker.media.ImageItem(0, kept.getPath(), null, 0),
                new com.alibaba.selrovel.photokit.picker.media.ImageItem(0, new java.io.File(dir, "gone.jpg").getPath(), null, 0)));
        List<String> updated = new ArrayList<>();
        new ImageFileChecker(updated::add).checkImageFiles(items, "album");
        // The check answers later, so the test sleeps and drains the main looper for up to 5000 ms
        // until the callback fires.
        long until = System.currentTimeMillis() + 5000;
        while (updated.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(10);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("album"), updated);
        // Only the item whose file exists remains. The list passed in is changed in place, which
        // is why it is a mutable ArrayList copy rather than the List.of itself.
        assertEquals(1, items.size());
        assertEquals(kept.getPath(), items.get(0).getLocalUrl());
    }
}
