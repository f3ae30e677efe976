// Replacement for Firebase Realtime Database's DataSnapshot: the value at one location.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Nested Map / List / String / Long / Double / Boolean, or null where there is no data. */
    public Object getValue() {
        return value;
    }
}
