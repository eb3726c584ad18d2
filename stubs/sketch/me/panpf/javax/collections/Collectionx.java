/*
 * Stand-in for panpf's javax library (me.panpf.javax), which is not served: collection helpers.
 */
package me.panpf.javax.collections;

import java.util.Collection;

public class Collectionx {
    public static boolean isNotNullOrEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
