package unnamed;

/** The plain card rows that a card row falls back to when its own layout cannot be used. */
public final class CardLayouts {
    private CardLayouts() {
    }

    public static int getFromLayout() {
        return ChatItemLayouts.im_chatting_item_from_interactive_card;
    }

    public static int getToLayout() {
        return ChatItemLayouts.chatting_item_to_interactive_card;
    }
}
