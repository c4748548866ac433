package homescreen;

import helpers.QuizAdapter;

import android.util.Base64;
import android.util.JsonReader;

import com.garrino.education.community.home.HomeActivity;

import crash.MemoryRegion;
import crash.TextEncoding;

import events.Event;

import java.io.IOException;

import json.JsonParsing;

import mediautil.ResultSaver;

/**
 * Only readFromJson does real work; the other two callbacks just cast their argument, so a wrong
 * type throws there.
 */
public final class MemoryRegionJsonReader implements JsonParsing.ObjectReader, callbacks.Consumer, ResultSaver.Action {

    // Reads memory region JSON fields (baseAddress, size, name, uuid) into a MemoryRegion instance
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        // Zero defaults are placeholders; the flags decide presence, so an explicit 0 still counts
        // as set.
        long baseAddress = 0L;
        long memorySize = 0L;
        String name = null;
        String uuid = null;
        byte setFlags = 0;  // Bitmask to track which fields have been set
        reader.beginObject();
        // Iterate through the fields and assign them to the appropriate properties
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    // Bit 1 marks baseAddress and bit 2 marks size, so both present gives 3.
                    setFlags |= 1;
                    break;
                case "size":
                    memorySize = reader.nextLong();
                    setFlags |= 2;
                    break;
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                // uuid is optional and stays null when absent.
                case "uuid":
                    // decode the "uuid" field using Base64
                    byte[] decodedBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                    uuid = new String(decodedBytes, TextEncoding.DEFAULT_CHARSET);
                    break;
                default:
                    // Skip unrecognized fields
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Ensure all required fields are set
        if (setFlags != 3
                || name == null
        ) {
            // Every missing field is listed with a leading space, so all gaps are reported in one
            // exception.
            StringBuilder req = new StringBuilder();
            // Add missing fields to the error message
            if ((setFlags & 1) == 0) {
                req.append(" baseAddress");
            }
            if ((setFlags & 2) == 0) {
                req.append(" size");
            }
            if (name == null) {
                req.append(" name");
            }
            throw new IllegalStateException(QuizAdapter.concat("Missing required properties:", req));
        }

        // Return the MemoryRegion object constructed from the parsed JSON fields
        return new MemoryRegion(baseAddress, name, uuid, memorySize);
    }


    // Multiplies the distance from the origin by the scale and adds the offset
    public static float scaleAndOffset(float input, float origin, float scale, float offset) {
        // Example: input 5, origin 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
        return ((input - origin) * ((scale)) + offset);
    }

    @Override
    public void onToggle(Object object) {
        // A null argument fails on unboxing, a non-Boolean one on the cast.
        boolean flag = ((Boolean) object).booleanValue();
        int i = HomeActivity.NONE;
    }

    @Override
    public void invoke(Object object) {
        Event event = (Event) object;
    }
}
