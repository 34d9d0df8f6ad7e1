package name.tellebex.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Gives each item an index: its position in entries.
 */
public class Alphabet<T> implements Serializable {

    static final long serialVersionUID = 1L;

    private String name;

    /**
     * The items, in the order of their indexes.
     */
    protected List<T> entries = new ArrayList<T>();

    /**
     * The number of items.
     */
    protected int size;

    /**
     * An empty alphabet called name.
     */
    public Alphabet(String name) {
        this.name = name;
    }

    /**
     * @return whether the item is in the alphabet.
     */
    public boolean contains(T item) {
        return entries.contains(item);
    }

    /**
     * @return the index of the item, -1 for an unknown item.
     */
    public int getIndex(T item) {
        // A linear scan by equals; with duplicate entries the first match wins.
        return entries.indexOf(item);
    }

    /**
     * @return the item at that index.
     */
    public T getItem(int index) {
        // Throws IndexOutOfBoundsException outside 0 to size() - 1.
        return entries.get(index);
    }

    /**
     * @return the number of items.
     */
    public int size() {
        // Returns the field, not entries.size(), so anything that adds items must keep size in
        // step.
        return size;
    }

    /**
     * Removes every item.
     */
    public void clear() {
        entries.clear();
        // Reset with the list so size() and entries agree, and later items get indexes from 0
        // again.
        size = 0;
    }
}
