/*
 * Turns a backslash at the scanner position into an inline node: the backslash is consumed, then a
 * newline gives a hard line break, a character the pattern lists gives that character as literal
 * text, and anything else gives a literal backslash.
 */
package unnamed;

import java.util.regex.Pattern;

import org.commonmark.internal.inline.InlineContentParser;
import org.commonmark.internal.inline.InlineParserState;
import org.commonmark.internal.inline.ParsedInline;
import org.commonmark.internal.inline.Scanner;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Text;

/**
 * 反斜杠转义
 */
public class BackslashEscapeParser implements InlineContentParser {

    /**
     * The pattern is tested against a single character, and matches() needs the whole string to
     * match, so the ^ anchor adds nothing.
     */
    public static final Pattern ESCAPABLE_CHARS = Pattern.compile("^[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]");

    @Override
    public ParsedInline tryParse(InlineParserState inlineParserState) {
        Scanner scanner = inlineParserState.scanner();
        // This skips the backslash so that peek sees the character after it.
        scanner.next();
        char next = scanner.peek();
        if (next == '\n') {
            scanner.next();
            return ParsedInline.of(new HardLineBreak(), scanner.position());
        } else if (ESCAPABLE_CHARS.matcher(String.valueOf(next)).matches()) {
            scanner.next();
            return ParsedInline.of(new Text(String.valueOf(next)), scanner.position());
        } else {
            // backslash at end or backslash before a non-escapable (will be treated literally)
            return ParsedInline.of(new Text("\\"), scanner.position());
        }
    }
}
