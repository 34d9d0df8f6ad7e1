/*
 * Checks that AlphabetCounter indexes items in first-seen order, counts them, ignores unknown
 * items in count updates, and restarts indexing after clear.
 */
package name.tellebex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class AlphabetCounterTest {

    @Test
    public void indexesAndCountsItems() {
        AlphabetCounter<String> alph = new AlphabetCounter<String>("words");
        // a, b and c get indexes 0, 1 and 2; a is seen three times, b twice.
        for (String word : "a b a c a b".split(" ")) {
            alph.updateWithCount(word);
        }
        assertEquals(3, alph.size());
        assertEquals(1, alph.getIndex("b"));
        assertEquals("c", alph.getItem(2));
        assertEquals(3, alph.getCount("a"));
        assertEquals(2, alph.getCount(1));
        assertTrue(alph.contains("c"));
    }

    @Test
    public void updatesOnlyKnownItemsAndClears() {
        AlphabetCounter<String> alph = new AlphabetCounter<String>("words");
        alph.updateWithCount("a");
        // updateNoCount adds b with count 0 and leaves the count of a at 1.
        alph.updateNoCount("a");
        alph.updateNoCount("b");
        assertEquals(1, alph.getCount("a"));
        assertEquals(0, alph.getCount("b"));

        alph.setCount("b", 5);
        // Increment by index: b is index 1, so 5 becomes 6.
        alph.incCount(1);
        assertEquals(6, alph.getCount("b"));

        // Updates to an unknown item neither add it nor fail; its count reads -1.
        alph.setCount("x", 5);
        alph.incCount("x");
        assertEquals(-1, alph.getCount("x"));
        assertEquals(-1, alph.getIndex("x"));
        assertFalse(alph.contains("x"));
        assertEquals(2, alph.size());

        alph.clear();
        assertEquals(0, alph.size());
        assertFalse(alph.contains("a"));
        alph.updateWithCount("c");
        assertEquals(0, alph.getIndex("c"));
        assertEquals("c", alph.getItem(0));
    }
}
