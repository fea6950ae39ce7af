/*
 * Tests that the conference subscribe service, fetched from a session started on the Robolectric
 * application, asks the session's MCS client subscriber for the mixed audio once per call. The
 * test moves the session through call states and reads the subscriber's audioSubscribeRequests
 * count after each step. On success, the session record's audioSubscribeError stays null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.biz.ConfBizDelegate;
import com.alibaba.android.mozisdk.conf.service.SubscribeService;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.mozi.client.subscribe.Subscriber;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The meeting's subscription of the mixed audio, made by the service that the app's start registers. */
@RunWith(RobolectricTestRunner.class)
public class MoziSubscribeServiceTest {

    @After
    public void end() {
        // ConfEngine is a shared instance, so the session started by the test is ended here;
        // otherwise the next test would still find it running.
        ConfEngine.getInstance().endSession();
    }

    @Test
    public void callingSubscribesTheMixedAudioOnceWithTheBizForwardMode() {
        ConfSession session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        SubscribeService service = session.getAPI(SubscribeService.class);
        assertNotNull(service);
        Subscriber subscriber = session.getMcsClient().getSubscriber();

        // The biz delegate is set before any call state, so the service already reports Forward as
        // its mode when the call begins.
        session.setBizType("live", new ConfBizDelegate(ForwardMode.Forward));
        assertEquals(ForwardMode.Forward, service.getForwardMode());
        // Calling followed by Running counts as one call, so exactly one subscribe request is
        // expected, not one per state.
        session.setState(IConfSession.ConfState.Calling);
        session.setState(IConfSession.ConfState.Running);
        assertEquals(1, subscriber.audioSubscribeRequests);
        assertEquals(null, session.getSessionRecord().audioSubscribeError);

        // Switched off, a new call does not subscribe again after an unsubscribe.
        service.unsubscribeGlobal();
        // With MCU audio off after a global unsubscribe, going Idle and then Calling adds no
        // request, so the count stays at 1.
        service.setMcuAudioEnabled(false);
        session.setState(IConfSession.ConfState.Idle);
        session.setState(IConfSession.ConfState.Calling);
        assertEquals(1, subscriber.audioSubscribeRequests);
        // Once re-enabled, the three transitions Running, Idle, Running add only one request
        // between them, giving 2.
        service.setMcuAudioEnabled(true);
        session.setState(IConfSession.ConfState.Running);
        session.setState(IConfSession.ConfState.Idle);
        session.setState(IConfSession.ConfState.Running);
        assertEquals(2, subscriber.audioSubscribeRequests);
    }
}
