/*
 * Tests the whiteboard's Java side under Robolectric. The tests call the public methods (join,
 * open, close, destroy) and also call the board's native-facing entry points (onJoinResult,
 * onPageNumberChanged, the vision share events, setOpaque) directly. A dynamic-proxy recorder
 * turns every forwarded listener call into a string in the events list, so one assertion checks
 * both the order and the arguments. Each test builds its own board and runs open before close and
 * destroy before the refused calls.
 */
package com.dingtalk.mzwa.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dingtalk.mzwa.api.MzwaDefs;
import com.dingtalk.mzwa.api.MzwaView;
import com.dingtalk.mzwa.api.MzwaWhiteboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The whiteboard's Java side. The native library is not in the build: Robolectric instruments the
 * bridge's package, so each native call answers 0 (success) as a plain stand-in of the renderer,
 * and the native side's callbacks are called here as it would call them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dingtalk.mzwa.impl")
public class MzwaWhiteboardImplTest {

    /**
     * JUnit makes a new test instance for each test method, so this list starts empty in every
     * test.
     */
    private final List<String> events = new ArrayList<>();

    private MzwaWhiteboard.Callback recorder() {
        // Each listener call becomes its method name plus Arrays.toString of its arguments. For
        // example, onPageNumberChanged(1, 3) is recorded as "onPageNumberChanged[1, 3]", and a
        // call with no arguments is recorded as the bare name.
        return (MzwaWhiteboard.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MzwaWhiteboard.Callback.class}, (proxy, method, args) -> {
                    // Methods declared on Object, such as toString, are kept out of the list, so
                    // only listener callbacks appear in events.
                    if (method.getDeclaringClass() == Object.class) {
                        return "recorder";
                    }
                    events.add(method.getName() + (args == null ? "" : java.util.Arrays.toString(args)));
                    return null;
                });
    }

    /**
     * Builds a single-pointer event at (10, 10) whose down time and event time are both the
     * current uptime, with no meta state.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10f, 10f, 0);
    }

    @Test
    public void joinOpenAndDrawReachTheNativeBoardAndItsEventsReachTheListener() {
        MzwaWhiteboardImpl board = new MzwaWhiteboardImpl("127.0.0.1", 42L);
        board.setCallback(recorder());

        assertEquals(MzwaDefs.QResult.OK, board.join("channel-1"));
        assertEquals("channel-1", board.getChannelId());
        // The native code 0 reaches the listener as "onJoinResult[OK]", so the board maps the
        // integer to a result value before forwarding it.
        board.onJoinResult(0);
        board.onPageNumberChanged(1, 3);
        board.onVisionShareStarted("wb-9");
        board.onVisionShareStopped("wb-9");
        // The list is compared right after the calls, with no looper idle in between.
        assertEquals(List.of("onJoinResult[OK]", "onPageNumberChanged[1, 3]",
                "onVisionShareStarted[wb-9]", "onVisionShareStopped[wb-9]"), events);

        MzwaView view = new MzwaView(RuntimeEnvironment.getApplication());
        assertEquals(MzwaDefs.QResult.OK, board.open(view));
        // assertSame checks that the board holds the very surface instance inside the view, not
        // another one.
        assertSame(view.getAttachRtcWbView(), board.mWbView);
        // The drawer took the surface's touches: a stroke is handled from down to up.
        assertTrue(view.getAttachRtcWbView().onTouchEvent(touch(MotionEvent.ACTION_DOWN)));
        assertTrue(view.getAttachRtcWbView().onTouchEvent(touch(MotionEvent.ACTION_UP)));

        // close has to undo both effects of open: the board drops mWbView, and the surface stops
        // consuming touches.
        assertEquals(MzwaDefs.QResult.OK, board.close());
        assertNull(board.mWbView);
        assertFalse(view.getAttachRtcWbView().onTouchEvent(touch(MotionEvent.ACTION_DOWN)));
    }

    @Test
    public void anOpacityChangeThatArrivesAsTheBoardClosesIsDropped() {
        MzwaWhiteboardImpl board = new MzwaWhiteboardImpl("127.0.0.1", 42L);
        MzwaView view = new MzwaView(RuntimeEnvironment.getApplication());
        // Putting the view in a set-up activity attaches it to a window before open.
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(view);
        assertEquals(MzwaDefs.QResult.OK, board.open(view));

        // the native side switches the board to opaque; the board closes before the main thread runs it
        board.setOpaque(true);
        // close runs first, so the opacity change posted by setOpaque is still queued when the
        // board detaches.
        assertEquals(MzwaDefs.QResult.OK, board.close());
        // Running the queued task only now makes it arrive after close. The test passes if that
        // late task throws nothing and leaves the board detached.
        ShadowLooper.idleMainLooper();
        assertNull(board.mWbView);
    }

    @Test
    public void afterDestroyNoCallReachesNativeAndEventsAreDropped() {
        MzwaWhiteboardImpl board = new MzwaWhiteboardImpl("127.0.0.1", 42L);
        board.setCallback(recorder());

        // A second destroy must be a harmless no-op.
        board.destroy();
        board.destroy();

        // mNative at 0 marks the board as destroyed. Every call below gets its failure value
        // instead of reaching the native side.
        assertEquals(0, board.mNative);
        // The failure values are FAILED for commands, null for the channel, -1 for page counts and
        // zoom, NONE for the tool and false for undo.
        assertEquals(MzwaDefs.QResult.FAILED, board.join("channel-2"));
        assertNull(board.getChannelId());
        assertEquals(MzwaDefs.QResult.FAILED, board.addPage(true));
        assertEquals(-1, board.getCurrentPageNumber());
        assertEquals(-1, board.getTotalNumberOfPages());
        assertEquals(MzwaDefs.WBToolType.NONE, board.getToolType());
        assertFalse(board.getUndoStatus());
        assertEquals(-1f, board.getZoomScale(), 0f);
        assertEquals(MzwaDefs.QResult.FAILED, board.open(new MzwaView(RuntimeEnvironment.getApplication())));

        // A native event that arrives after destroy is not forwarded to the listener.
        board.onJoinResult(0);
        assertTrue(events.isEmpty());
        // Setting a listener needs no native board.
        assertEquals(MzwaDefs.QResult.OK, board.setCallback(recorder()));
    }
}
