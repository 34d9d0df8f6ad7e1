package name.tellebex.util;

import java.io.Serializable;

public class AlphabetCounter<T> extends Alphabet<T> implements Serializable {

    static final long serialVersionUID = 7899889984268806498L;

    /**
     * Each entry maps to (index, count); the index is the position in entries, and the two must be
     * kept in step.
     */
    private java.util.Hashtable<T, IntPair> map = new java.util.Hashtable<T, IntPair>();

    public AlphabetCounter(String name) {
        super(name);

    }

    /**
     * Public methods
     */

    @Override
    public boolean contains(T line) {
        return map.containsKey(line);
    }

    @Override
    public int getIndex(T line) {
        // Returns -1 for unknown items instead of throwing.
        if (!map.containsKey(line))
            return -1;
        else
            return map.get(line).getFirst();
    }

    @Override
    public void clear() {
        super.clear();
        map.clear();
    }


    /**
     * Will take the old frequency and increase (with 1) the corresponding words.
     * If the word is seen first time, will be stored new and count will be 1.
     *
     * @param line - updateWithCount the counted alphabet with new word.
     */
    public void updateWithCount(T line) {

        if (!map.containsKey(line)) {
            //Store it for first time.
            map.put(line, new IntPair(size, 1));
            entries.add(line);
            size++;
        } else {
            //Increase the old count by 1
            map.get(line).incSecond();
        }

    }

    /**
     * Will just store the line in the alphabet.
     * It will have pair.second = 0
     *
     * @param line
     */
    public void updateNoCount(T line) {
        if (!map.containsKey(line)) {
            //Store it for first time with frequency 0.
            map.put(line, new IntPair(size, 0));
            entries.add(line);
            size++;
        }

    }

    public void setCount(T line, int count) {
        // Unknown items are ignored, so this never adds an entry to the alphabet.
        if (map.containsKey(line)) {
            map.get(line).setSecond(count);
        }
    }

    public void incCount(T line) {
        if (map.containsKey(line)) {
            map.get(line).incSecond();
        }
    }

    public void incCount(int id) {
        // Resolves the id through the base class and then increments by item.
        incCount(this.getItem(id));
    }


    public int getCount(T line) {
        if (!map.containsKey(line)) {
            // A result of -1 means the item is absent, which is distinct from a stored count of 0.
            return -1;
        } else {
            return map.get(line).getSecond();
        }
    }

    public int getCount(int id) {
        return getCount(this.getItem(id));
    }

}
