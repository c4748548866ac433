/*
 * Writes single string or boolean values, returning a writer so calls can be chained.
 */
package app.serialize;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ScalarWriter {
    @NonNull
    ScalarWriter writeString(String value) throws IOException;

    @NonNull
    ScalarWriter writeFlag(boolean value) throws IOException;
}
