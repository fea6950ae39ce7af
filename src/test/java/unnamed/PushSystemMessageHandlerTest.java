package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** Conference push system messages: toasts, dialogs shown once per msgId, the close countdown. */
@RunWith(RobolectricTestRunner.class)
public class PushSystemMessageHandlerTest {
    private final Map<String, Object> store = new HashMap<>();
    private final List<String> shown = new ArrayList<>();
    private final List<Long> countdowns = new ArrayList<>();

    private PushSystemMessageHandler handler(boolean disableNonHostCountDown, boolean selfHost) {
        return new PushSystemMessageHandler(
                (k, v) -> { store.put(k, v); return Unit.INSTANCE; },
                store::get,
                true,
                t -> { countdowns.add(t); return Unit.INSTANCE; },
                m -> shown.add("dialog:" + m),
                m -> shown.add("popup:" + m),
                m -> { shown.add("toast:" + m); return Unit.INSTANCE; },
                null, null, false, null, null,
                disableNonHostCountDown, () -> selfHost, null, null);
    }

    @Test
    public void toastDialogOnceAndCountdown() {
        PushSystemMessageHandler h = handler(false, false);
        h.handleMessage(new PushMessage(8, "{\"content\":\"hi\"}"));
        String dialog = "{\"msgId\":\"m1\",\"attributes\":{\"closeConfCountdown\":\"30\"}}";
        h.handleMessage(new PushMessage(3, dialog));
        h.handleMessage(new PushMessage(3, dialog));
        assertEquals(List.of("toast:hi", "dialog:" + dialog), shown);
        assertEquals(List.of(30L, 30L), countdowns);
    }

    @Test
    public void countdownDialogWithheldFromNonHost() {
        handler(true, false).handleMessage(new PushMessage(3, "{\"msgId\":\"m2\",\"attributes\":{\"closeConfCountdown\":\"5\"}}"));
        assertEquals(List.of(), shown);
        assertEquals(List.of(5L), countdowns);
    }

    @Test
    public void attributesTypeStartsOnlyAPositiveCountdown() {
        PushSystemMessageHandler h = handler(false, false);
        h.handleMessage(new PushMessage(10, "{\"type\":1,\"systemAttributes\":{\"closeConfCountdown\":\"0\"}}"));
        h.handleMessage(new PushMessage(10, "{\"type\":1,\"systemAttributes\":{\"closeConfCountdown\":\"12\"}}"));
        h.handleMessage(new PushMessage(5, "{\"content\":\"x\"}"));
        assertEquals(List.of(12L), countdowns);
        assertEquals(List.of(), shown);
    }
}
