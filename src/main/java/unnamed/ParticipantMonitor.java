package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.conference.ConferenceClient;

/** The network health of each participant of the client's room, as the server reports it. */
public class ParticipantMonitor {
    /** One participant's health. */
    public static class Health {
        public volatile boolean receiving = true;
        public volatile boolean cutOff;
        public volatile long aliveTimeStamp;
        /** -1 until the server reports it. */
        public volatile int loseRate = -1;
    }

    public ConferenceClient client;
    public final Map<String, Health> participants = new ConcurrentHashMap<>();

    public void attach(ConferenceClient client) {
        this.client = client;
    }

    public void add(Participant participant) {
        participants.putIfAbsent(participant.getId(), new Health());
    }

    public void remove(String pid) {
        if (pid != null) {
            participants.remove(pid);
        }
    }

    public void updateNetworkHealth(String pid, boolean receiving, boolean cutOff, long aliveTimeStamp, int loseRate) {
        Health health = pid == null ? null : participants.get(pid);
        if (health == null) {
            return;
        }
        health.receiving = receiving;
        health.cutOff = cutOff;
        health.aliveTimeStamp = aliveTimeStamp;
        if (loseRate >= 0) {
            health.loseRate = loseRate;
        }
    }

    public void updateLoseRate(String pid, int loseRate) {
        Health health = pid == null ? null : participants.get(pid);
        if (health != null) {
            health.loseRate = loseRate;
        }
    }
}
