package com.alibaba.android.teleconf.mozi.v3.video.vbackground.model;

/** The kinds of card in the virtual background list, each with its view type id. */
public enum TeleVBCardType {
    NONE(0),
    ADD_MENU(1),
    DIVIDING_LINE(2),
    INNER_PIC(3),
    USER_CUSTOM_PIC(4);

    private final int typeId;

    TeleVBCardType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    /** The card's name as a chosen background is saved under. */
    public String getCardName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
