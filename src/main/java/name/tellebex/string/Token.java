package name.tellebex.string;

import java.util.EnumSet;

/**
 * Tells tokens apart by their kind.
 */
public class Token {

    private Token() {

    }

    /**
     * @return false when the token is of a kind that the mask holds, else true.
     */
    public static boolean passesFilter(String token, EnumSet<TokenFilterType> mask) {
        if (mask.contains(TokenFilterType.PUNCTUATION) && token.matches("\\p{Punct}")) {
            return false;
        }
        if (mask.contains(TokenFilterType.ALLPUNCTUATIONSDIGITS) && token.matches("[\\p{Punct}\\d]*")) {
            return false;
        }
        return true;
    }
}
