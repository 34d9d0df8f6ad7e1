package name.tellebex.util;

/**
 * Two values held together.
 */
public class Pair<F, S> {

    /**
     * Pairs compare by identity, since equals and hashCode are not overridden.
     */
    private F first;
    private S second;

    /**
     * Holds first and second.
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * @return the first value.
     */
    public F getFirst() {
        return first;
    }

    /**
     * @return the second value.
     */
    public S getSecond() {
        return second;
    }
}
