package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Media of a conversation's messages to save into a knowledge library. */
public class SpaceSaveRequest extends KnowledgeSaveRequest {
    public List<String> mediaIds = new ArrayList<>();

    public void setMediaIds(List<String> mediaIds) {
        this.mediaIds = mediaIds;
    }
}
