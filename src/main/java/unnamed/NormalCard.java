package unnamed;

/** A card that shows a picture. */
public abstract class NormalCard extends VBCard {
}
