package unnamed;

/** A viewer who applied to link mic with the anchor. */
public class ApplyMember {
    private final String uid;

    public ApplyMember(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
