// Stand-in for Play Core's internal provider type (outside code, not served by a registry): a
// source that hands out one value.
package com.google.android.play.core.internal;

public interface co<T> {
    T a();
}
