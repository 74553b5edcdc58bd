// Stand-in for Firebase's component factory: the served firebase-components has another shape.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentResolver resolver);
}
