/*
 * Checks which tokens each filter kind drops and how split2 divides a string at the first
 * delimiter.
 */
package name.tellebex.string;

import static org.junit.Assert.*;

import java.util.EnumSet;

import name.tellebex.util.Pair;

import org.junit.Test;

public class StringTest {

    @Test
    public void passesFilterLeavesOutTheMaskedKinds() {
        EnumSet<TokenFilterType> punct = EnumSet.of(TokenFilterType.PUNCTUATION);
        assertFalse(Token.passesFilter(",", punct));
        // PUNCTUATION drops a single punctuation character only, so -- and 12 pass.
        assertTrue(Token.passesFilter("--", punct));
        assertTrue(Token.passesFilter("12", punct));

        EnumSet<TokenFilterType> all = EnumSet.of(TokenFilterType.ALLPUNCTUATIONSDIGITS);
        // The empty string matches too, as the pattern allows zero characters.
        for (String token : new String[] {"12", "3.5", "--", "(1)", "", "."}) {
            assertFalse(token, Token.passesFilter(token, all));
        }
        // A letter anywhere lets a token pass.
        assertTrue(Token.passesFilter("x-ray", all));
        assertTrue(Token.passesFilter("2nd", all));

        // An empty mask drops nothing.
        assertTrue(Token.passesFilter(",", EnumSet.noneOf(TokenFilterType.class)));
    }

    @Test
    public void split2SplitsAtTheFirstDelimiter() {
        Pair<String, String> pair = StringUtil.split2("a=b=c", "=");
        assertEquals("a", pair.getFirst());
        assertEquals("b=c", pair.getSecond());

        pair = StringUtil.split2("key::value", "::");
        assertEquals("key", pair.getFirst());
        assertEquals("value", pair.getSecond());

        try {
            // With no delimiter present split2 throws, naming the input in its message.
            StringUtil.split2("p1+", " ");
            fail();
        } catch (UnsupportedStringFormatException e) {
            assertTrue(e.getMessage().contains("p1+"));
        }
    }
}
