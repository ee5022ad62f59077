/*
 * Bounded first-in first-out buffer. add appends and evicts from the front, and getAll copies
 * under the same lock, so callers iterate a snapshot that later adds cannot change.
 */
package net.pelvorio.app.throttle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps at most maxSize entries; adding one more drops the oldest.
 */
public class FixedSizeCache<T> {

    private final int maxSize;
    private final LinkedList<T> entries = new LinkedList<>();

    public FixedSizeCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void add(T entry) {
        entries.addLast(entry);
        // Example: with maxSize 3 holding a, b, c, adding d leaves b, c, d. With maxSize 0 or
        // below, the cache is empty again after every add.
        if (entries.size() > maxSize) {
            entries.removeFirst();
        }
    }

    public synchronized List<T> getAll() {
        return new ArrayList<>(entries);
    }
}
