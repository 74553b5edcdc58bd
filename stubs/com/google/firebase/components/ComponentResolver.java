// Stand-in for Firebase's component lookup, handed in by the caller: the served firebase-components has another shape.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentResolver {
    <T> Set<T> setOf(Class<T> type);
}
