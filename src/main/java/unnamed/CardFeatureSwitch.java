package unnamed;

/** Switches of the chat's card rows. */
public final class CardFeatureSwitch {
    private CardFeatureSwitch() {
    }

    /** Cards as wide as their content allows (a card row's width follows the card); off unless set on. */
    public static boolean isWideLayoutEnabled() {
        return ImGrayUtil.getGrayBoolean("card_wide_layout_android");
    }
}
