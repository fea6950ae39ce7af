package unnamed;

/**
 * Masks personal data in text: the first and last characters stay, the ones between become '*';
 * text of two characters keeps only its first. Null stays null.
 */
public class TextMaskUtils {
    public static String mask(String text) {
        if (text == null || text.length() < 2) {
            return text;
        }
        if (text.length() == 2) {
            return text.charAt(0) + "*";
        }
        StringBuilder sb = new StringBuilder().append(text.charAt(0));
        for (int i = 1; i < text.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(text.charAt(text.length() - 1)).toString();
    }
}
