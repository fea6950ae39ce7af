package unnamed;

/** The live and room that a live room's extension widgets open their links for. */
public class ExtensionContext {
    public String liveUuid;
    public String roomId;
}
