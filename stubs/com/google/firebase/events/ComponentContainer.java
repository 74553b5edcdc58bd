// Stand-in for Firebase's component container, which DataCollectionConfig takes and does not read.
package com.google.firebase.events;

public interface ComponentContainer {
}
