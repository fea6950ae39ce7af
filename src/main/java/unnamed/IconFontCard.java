package unnamed;

/** A card that shows an icon (a glyph of the icon font) rather than a picture. */
public abstract class IconFontCard extends VBCard {
    public String iconText;
}
