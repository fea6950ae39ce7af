package unnamed;

/** Makes the card renderers of the chat's card rows. */
public final class CardFactory {
    public static final CardFactory INSTANCE = new CardFactory();

    private CardFactory() {
    }

    public CardRenderer create() {
        return new CardRenderer();
    }
}
