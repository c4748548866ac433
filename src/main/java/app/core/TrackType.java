/*
 * Immutable holder for a single int track type value.
 */
package app.core;

public final class TrackType {

    public final int type;

    public TrackType(int type) {
        this.type = type;
    }
}
