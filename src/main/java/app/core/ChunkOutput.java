package app.core;

import media.Gender;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;

import extractor.DiscardingOutput;
import extractor.SampleOutput;
import inject.ServiceProvider;

public final class ChunkOutput {

    /*
     * Holds the track types (int[]) or, with the provider constructor, the provider.
     */
    public final Object trackTypes;
    /*
     * Holds the track outputs (Gender[], index i belonging to trackTypes[i]) or, with the
     * provider constructor, a synchronized map.
     */
    public final Object trackOutputs;

    /**
     * Creates a new instance.
     *
     * @param trackTypes The types of tracks provided by the output. Where index i contains the type
     *     of the track provided by trackOutputs[i].
     * @param trackOutputs The corresponding track outputs. Where index i contains the output for
     *     tracks of type trackTypes[i].
     */
    public ChunkOutput(int[] trackTypes, Gender[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    /**
     * Returns the track output for the given type of track.
     *
     * @param trackType The type of track.
     * @return The output for the given type of track.
     */
    public SampleOutput outputForType(int trackType) {
        // Only valid after the array constructor. With the provider constructor this cast throws
        // ClassCastException.
        int[] trackTypes = (int[]) this.trackTypes;
        for (int i = 0; i < trackTypes.length; i++) {
            // The first matching index wins, so duplicate types resolve to the earliest output.
            if (trackType == trackTypes[i]) {
                return ((Gender[]) trackOutputs)[i];
            }
        }
        Log.e("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        // An unmatched type gets a fresh discarding output, so its samples are dropped instead of
        // failing.
        return new DiscardingOutput();
    }

    public ChunkOutput(ServiceProvider trackTypes) {
        // The map is wrapped so concurrent callers can share it.
        trackOutputs = Collections.synchronizedMap(new HashMap<>());
        this.trackTypes = trackTypes;
    }
}
