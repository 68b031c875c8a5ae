/*
 * Keeps a value map, a reference map and a reference queue; clear, run under the instance lock,
 * empties both maps and installs a new queue.
 */
package com.application.zomato.app;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public class WeakValueCache<K, V> {

    private HashMap<K, V> valueMap = new HashMap<K, V>();
    private ReferenceQueue<V> referenceQueue;
    private HashMap<K, Object> referenceMap = new HashMap<K, Object>();

    public synchronized void clear() {

        valueMap.clear();
        referenceMap.clear();
        referenceQueue = new ReferenceQueue<V>();
    }

}
