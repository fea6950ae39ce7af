/*
 * Robolectric tests of AudioEffectService, which is obtained from a ConfSession through getAPI.
 * Its effects are applied on TaskRunner, so each test calls drain() after every change before
 * reading state from the session's AudioProcessingCtl, its stream roles or the device-control
 * options. The first test follows echo cancellation ("aec") as the mic opens and a wired headset
 * is selected. The second test opens and closes music mode with a Bluetooth device selected.
 * tearDown leaves the session and clears the current device of the AudioDeviceManager singleton,
 * so no headset or Bluetooth device carries over into the next test.
 */
package com.alibaba.android.mozisdk.conf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;



import com.alibaba.android.mozisdk.audio.AbstractAudioDevice;
import com.alibaba.android.mozisdk.audio.AudioDeviceManager;
import com.alibaba.android.mozisdk.conf.AudioType;
import com.alibaba.android.mozisdk.conf.ConfSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import owt.base.AudioProcessingCtl;
import unnamed.TaskRunner;

/** The per-meeting audio effect service that the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class MeetingServicesTest {
    /**
     * Set by each test so that tearDown can leave the same session.
     */
    private ConfSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.leave();
        }
        AudioDeviceManager.getInstance().setCurrentDevice(null);
    }

    /**
     * Queues a latch countdown on TaskRunner and waits for it; if it has not run within 5 seconds,
     * the assertion fails the test.
     */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * A device that reports nothing but its type, which is the one property these tests vary.
     */
    private static AbstractAudioDevice device(final AudioType type) {
        return new AbstractAudioDevice() {
            @Override
            public AudioType getType() {
                return type;
            }
        };
    }

    @Test
    public void echoCancellationFollowsTheMicAndTheHeadset() throws Exception {
        session = new ConfSession(RuntimeEnvironment.getApplication());
        AudioProcessingCtl ctl = session.getAudioProcessingCtl();
        // The returned service is not needed here; the call itself brings up the service before
        // the first state check.
        session.getAPI(AudioEffectService.class);
        drain();
        // With the mic not yet opened, echo cancellation stays off.
        assertFalse(ctl.isEnabled("aec"));

        session.setMicOpen(true);
        drain();
        assertTrue(ctl.isEnabled("aec"));

        // Selecting a wired headset while the mic is open turns echo cancellation back off.
        AudioDeviceManager.getInstance().setCurrentDevice(device(AudioType.WiredHeadset));
        drain();
        assertFalse(ctl.isEnabled("aec"));
    }

    @Test
    public void musicModeSwitchesTheStreamRoleAndCloseRestoresTheNoiseLevel() throws Exception {
        session = new ConfSession(RuntimeEnvironment.getApplication());
        AudioEffectService effects = session.getAPI(AudioEffectService.class);
        // The Bluetooth device is selected before music mode opens, so both the open and the close
        // run with it as the current device.
        AudioDeviceManager.getInstance().setCurrentDevice(device(AudioType.Bluetooth));

        effects.openMusicMode();
        drain();
        assertEquals("MULTIMEDIA", session.audioStreamRoles.get("camera"));
        assertTrue(session.castMusicMode);
        assertTrue(session.getAudioProcessingCtl().isEnabled("music"));
        // The options are compared as text; after the close, only the third value changes, from
        // true to false.
        assertEquals("true,true,true,0", ((owt.base.AudioDeviceCtl) session.getMcsClient().getClient().getAudioDeviceCtl()).options);

        // After the close, the "camera" role is back to COMMUNICATION and noise suppression
        // returns in its "ns" form, with "ens" left off.
        effects.closeMusicMode(1);
        drain();
        assertEquals("COMMUNICATION", session.audioStreamRoles.get("camera"));
        assertFalse(session.getAudioProcessingCtl().isEnabled("music"));
        assertTrue(session.getAudioProcessingCtl().isEnabled("ns"));
        assertFalse(session.getAudioProcessingCtl().isEnabled("ens"));
        assertEquals("true,true,false,0", ((owt.base.AudioDeviceCtl) session.getMcsClient().getClient().getAudioDeviceCtl()).options);
    }
}
