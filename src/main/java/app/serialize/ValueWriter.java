/*
 * Writes named values of object, boolean and numeric types, each keyed by a non-null FieldName,
 * and any write may throw IOException. Every method returns a writer, so several fields can be
 * written in one chained expression.
 */
package app.serialize;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueWriter {
    @NonNull
    ValueWriter writeObject(@NonNull FieldName name, Object value) throws IOException;

    @NonNull
    ValueWriter writeBoolean(@NonNull FieldName name, boolean value) throws IOException;

    @NonNull
    ValueWriter writeInt(@NonNull FieldName name, int value) throws IOException;

    @NonNull
    ValueWriter writeLong(@NonNull FieldName name, long value) throws IOException;

    @NonNull
    ValueWriter writeDouble(@NonNull FieldName name, double value) throws IOException;
}
