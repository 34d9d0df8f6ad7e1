package name.tellebex.util;

import java.io.Serializable;

/**
 * Two ints held together; AlphabetCounter keeps an item's (index, count) in one.
 */
public class IntPair implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Unlike Pair, second can change, so a count grows in place without a new object.
     */
    private int first;
    private int second;

    /**
     * Holds first and second.
     */
    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @return the first value.
     */
    public int getFirst() {
        return first;
    }

    /**
     * @return the second value.
     */
    public int getSecond() {
        return second;
    }

    /**
     * Replaces the second value.
     */
    public void setSecond(int second) {
        this.second = second;
    }

    /**
     * Adds one to the second value.
     */
    public void incSecond() {
        // Plain int increment; it wraps past Integer.MAX_VALUE.
        second++;
    }
}
