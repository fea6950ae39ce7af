/*
 * Calls several small parsers and template helpers directly, with no activity: a commonmark
 * backslash-escape parser, a char stream that counts lines and columns, the mapping from block
 * type to template, style value parsing, and two template functions. Each test builds its own
 * inputs and shares no state with the others.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.taobao.tixel.dom.text.TextTransform;

import java.io.StringReader;

import org.commonmark.internal.inline.InlineParserState;
import org.commonmark.internal.inline.ParsedInline;
import org.commonmark.internal.inline.Scanner;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Text;
import org.commonmark.parser.SourceLine;
import org.commonmark.parser.SourceLines;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Markdown escapes, the mail char stream, card block templates and line heights, style values. */
@RunWith(RobolectricTestRunner.class)
public class ParsersAndCardsTest {

    /**
     * Turns text into commonmark SourceLines, one per "\n", with limit -1 so trailing empty lines
     * stay. It runs the parser once on a scanner over those lines, then reads the resulting node
     * through reflection, with access forced, from whatever ParsedInline type comes back.
     */
    private static Object parseEscape(String text) throws Exception {
        SourceLines lines = SourceLines.empty();
        for (String line : text.split("\n", -1)) {
            lines.addLine(SourceLine.of(line, null));
        }
        Scanner scanner = Scanner.of(lines);
        // The lambda serves as the InlineParserState and hands the parser a scanner that starts at
        // the backslash.
        ParsedInline parsed = new BackslashEscapeParser().tryParse(() -> scanner);
        java.lang.reflect.Method node = parsed.getClass().getDeclaredMethod("getNode");
        node.setAccessible(true);
        return node.invoke(parsed);
    }

    @Test
    public void backslashEscapesPunctuationAndBreaksLines() throws Exception {
        assertEquals("*", ((Text) parseEscape("\\*")).getLiteral());
        // A backslash at the end of a line yields a hard line break rather than text.
        assertTrue(parseEscape("\\\nx") instanceof HardLineBreak);
        // Before a character that is not punctuation, the backslash stays a literal backslash.
        assertEquals("\\", ((Text) parseEscape("\\a")).getLiteral());
    }

    @Test
    public void charStreamTracksLinesColumnsAndTabs() throws Exception {
        BufferedCharStream stream = new BufferedCharStream(new StringReader("ab\ncd"), 1, 1);
        char c = 0;
        for (int i = 0; i < 4; i++) {
            c = stream.readChar();
        }
        assertEquals('c', c);
        assertEquals(2, stream.getEndLine());
        assertEquals(1, stream.getEndColumn());
        BufferedCharStream tabs = new BufferedCharStream(new StringReader("ab\tc"), 1, 1);
        for (int i = 0; i < 3; i++) {
            tabs.readChar();
        }
        // After 'a' and 'b', the tab ends at column 8, a tab stop, not at column 3.
        assertEquals(8, tabs.getEndColumn());
    }

    @Test
    public void blockTypesMapToDurboTemplatesCaseSensitively() {
        TemplateInfo button = BlockFactory.createBlock("Button");
        assertEquals("durbo_button", button.getName());
        assertEquals(6, button.getType());
        assertNull(button.getUrl());
        // The lookup is case-sensitive: lower-case "button" gives null, and so does null.
        assertNull(BlockFactory.createBlock("button"));
        assertNull(BlockFactory.createBlock(null));
    }

    @Test
    public void styleValuesAreValuesOrVariableReferences() {
        // Only the ${name} form yields a variable name; a plain colour gives null.
        assertEquals("primary", StyleValueParser.extractVariableName("${primary}"));
        assertNull(StyleValueParser.extractVariableName("#fff"));
        assertEquals("primary", StyleValueParser.parseColor("${primary}").reference);
        assertEquals(Color.RED, StyleValueParser.parseColor("#ff0000").color);
        // Transform names are case-sensitive: "Uppercase" falls back to NONE.
        assertEquals(TextTransform.NONE, StyleValueParser.parseTextTransform("Uppercase"));
        assertEquals(TextTransform.UPPERCASE, StyleValueParser.parseTextTransform("uppercase"));
        assertEquals("x", StyleValueParser.parseValueOrReference("x").value);
    }

    @Test
    public void templateFunctionsConcatStringsAndShortCircuitOr() {
        // Arguments that are not strings are skipped, so "a", 1, "b" joins to "ab".
        assertEquals("ab", new DxConcatFunction().evalWithArgs(new Object[]{"a", 1, "b"}, null));
        // A single argument gives null, not that argument.
        assertNull(new DxConcatFunction().evalWithArgs(new Object[]{"a"}, null));
        DXFunctionHelper.DXFunctionResult result = new DXFunctionHelper.DXFunctionResult();
        OrFunction or = new OrFunction();
        // With the same arguments, a last parameter of 0 gives false and 1 gives true, and the
        // second call marks the shared result as short-circuited.
        assertEquals(false, or.evaluate(new Object[]{0, "true"}, null, result, 0));
        assertEquals(true, or.evaluate(new Object[]{0, "true"}, null, result, 1));
        assertTrue(result.shortCircuited);
    }
}
