package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/** The card that adds a picture from the album. */
public class AddMenuCard extends IconFontCard {
    @Override
    public TeleVBCardType getCardType() {
        return TeleVBCardType.ADD_MENU;
    }
}
