package unnamed;

/** Which conference of a link-mic live a push client joins: the chat, the live and the conference ids. */
public class JoinParams {
    public String cid;
    public String uuid;
    public String confId;
}
