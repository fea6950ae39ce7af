/*
 * Creates the event tracker of a conference client from the client's scheduler, shared lock and
 * configuration.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

import org.webrtc.mozi.McsConfigHelper;

import owt.base.OwtSessionConfig;
import owt.conference.statistics.ConferenceEventTracker;

/** Builds the event tracker of a conference client. */
public class EventTrackerBuilder {
    public ConferenceEventTracker buildConferenceEventTracker(ScheduledExecutorService scheduler, Object lock,
                                                              OwtSessionConfig sessionConfig, boolean onePc,
                                                              McsConfigHelper configHelper) {
        // Each call makes a new tracker; the scheduler, lock, session config and config helper are
        // passed to it unchanged.
        return new ConferenceEventTracker(scheduler, lock, sessionConfig, configHelper);
    }
}
