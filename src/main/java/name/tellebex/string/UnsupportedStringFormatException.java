package name.tellebex.string;

/**
 * Thrown for a string that is not in the format asked for.
 */
public class UnsupportedStringFormatException extends RuntimeException {

    /**
     * Fixed so that serialized instances stay compatible while the fields are unchanged.
     */
    static final long serialVersionUID = 1L;

    /**
     * @param message - what is wrong with the string.
     */
    public UnsupportedStringFormatException(String message) {
        super(message);
    }
}
