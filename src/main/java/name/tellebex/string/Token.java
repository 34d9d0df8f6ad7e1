package name.tellebex.string;

import java.util.EnumSet;
import java.util.regex.Pattern;

/**
 * Tells tokens apart by their kind.
 */
public class Token {

    /**
     * matches() needs the whole token to fit, so only a single character is caught and "--"
     * passes.
     */
    private static final Pattern PUNCTUATION = Pattern.compile("\\p{Punct}");
    /**
     * The star lets the empty token match as well, so it is left out under this kind.
     */
    private static final Pattern ALLPUNCTUATIONSDIGITS = Pattern.compile("[\\p{Punct}\\d]*");

    private Token() {

    }

    /**
     * @return false when the token is of a kind that the mask holds, else true.
     */
    public static boolean passesFilter(String token, EnumSet<TokenFilterType> mask) {
        if (mask.contains(TokenFilterType.PUNCTUATION) && PUNCTUATION.matcher(token).matches()) {
            return false;
        }
        if (mask.contains(TokenFilterType.ALLPUNCTUATIONSDIGITS) && ALLPUNCTUATIONSDIGITS.matcher(token).matches()) {
            return false;
        }
        return true;
    }
}
