package unnamed;

import com.alibaba.android.avbase.plugin.interaction.IInteractionRoomCallback;

/** Told of entering a live's interaction room, as a page hears it through its player manager. */
public abstract class InteractionRoomCallback extends EnterRoomCallback implements IInteractionRoomCallback {
}
