package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/** A card of the virtual background list: its kind, whether it is the one in use, and whether it can be deleted. */
public abstract class VBCard {
    public boolean selected;
    public boolean deletable;

    public abstract TeleVBCardType getCardType();

    /** The picture's file, for cards that have one. */
    public String getPath() {
        return null;
    }

    /** The card's name, as a chosen background is applied and saved under. */
    public String name;

    public String getName() {
        return name;
    }
}
