package name.tellebex.string;

import name.tellebex.util.Pair;

/**
 * Basic String utility functions for manipulating strings in different ways.
 *
 */
public class StringUtil {

    private StringUtil() {

    }

    /**
     * Returns a pair, where first is the substring before the delim, and second is the rest.
     */
    public static Pair<String, String> split2(String str, String delim) {
        return split2First(str, delim);
    }

    /**
     * Splits at the first occurrence of delim; throws if delim is not present.
     */
    public static Pair<String, String> split2First(String str, String delim) {
        // Only the first occurrence splits, so "a=b=c" with "=" gives ("a", "b=c").
        int index = str.indexOf(delim);
        if (index == -1) {
            throw new UnsupportedStringFormatException("[" + delim + "] does not exist in [" + str + "]");
        }
        String s1 = str.substring(0, index);
        // Skips the whole delimiter, so a multi-character delim never leaks into the second part;
        // a delim at the end gives an empty second part.
        String s2 = str.substring(index + delim.length(), str.length());
        return new Pair<String, String>(s1, s2);
    }
}
