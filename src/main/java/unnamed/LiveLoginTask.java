package unnamed;

/** Once a user is signed in (and at start): offers to recover a live that this device left unfinished. */
public class LiveLoginTask {
    public void execute() {
        StartLiveUtils.coldStartCheckUnfinishedLive(null);
    }
}
