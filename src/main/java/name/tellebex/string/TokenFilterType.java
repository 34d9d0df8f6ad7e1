package name.tellebex.string;

/**
 * The kinds of token that a mask can leave out.
 */
public enum TokenFilterType {
    /** A token that is one punctuation character. */
    PUNCTUATION,
    /** A token made only of punctuation characters and digits, the empty token too. */
    ALLPUNCTUATIONSDIGITS
}
