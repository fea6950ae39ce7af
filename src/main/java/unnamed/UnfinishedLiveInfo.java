package unnamed;

/** A live object as the live module keeps it. */
public class UnfinishedLiveInfo {
    public String uuid;

}
