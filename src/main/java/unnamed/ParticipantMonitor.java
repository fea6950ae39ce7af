package unnamed;

import owt.conference.ConferenceClient;

/**
 * Follows the network health of each participant of the client's room, as the server reports it;
 * nothing here is judged on it.
 */
public class ParticipantMonitor {
    public ConferenceClient client;

    public void attach(ConferenceClient client) {
        this.client = client;
    }

    public void add(Participant participant) {
    }

    public void remove(String pid) {
    }

    public void updateNetworkHealth(String pid, boolean receiving, boolean cutOff, long aliveTimeStamp, int loseRate) {
    }

    public void updateLoseRate(String pid, int loseRate) {
    }
}
