/*
 * Passes every JsonWriter call on to the wrapped writer, except recordValue, which stores the
 * value under the wrapped writer's current path and forwards only endRecord. Each method returns
 * this wrapper, so chained calls stay on it and keep reaching recordValue.
 */
package app.json

import api.RecordedValue
import json.JsonValue
import json.JsonWriter

class PathRecordingJsonWriter(private val wrappedWriter: JsonWriter) : JsonWriter {
    /**
     * Values passed to [recordValue], keyed by the path at which each of them was written.
     */
    private val valuesByPath = mutableMapOf<String, RecordedValue>()

    /**
     * Returning this rather than the wrapped writer's result keeps a chain such as
     * name(...).recordValue(...) inside the wrapper.
     */
    override fun value(value: String): JsonWriter = apply {
        wrappedWriter.value(value)
    }

    override fun recordValue(value: RecordedValue): JsonWriter = apply {
        // The path is read before endRecord is forwarded, and recording again at the same path
        // replaces the earlier value.
        valuesByPath[path] = value
        // The value itself is not passed on to the wrapped writer.
        wrappedWriter.endRecord()
    }

    override fun endRecord(): JsonWriter = apply {
        wrappedWriter.endRecord()
    }

    override fun name(name: String): JsonWriter = apply {
        wrappedWriter.name(name)
    }

    override fun value(value: Boolean): JsonWriter = apply {
        wrappedWriter.value(value)
    }

    /**
     * Comes from the wrapped writer, since this class keeps no position of its own.
     */
    override val path: String
        get() = wrappedWriter.path

    override fun close() {
        wrappedWriter.close()
    }

    override fun beginArray(): JsonWriter = apply {
        wrappedWriter.beginArray()
    }

    override fun endArray(): JsonWriter = apply {
        wrappedWriter.endArray()
    }

    override fun beginObject(): JsonWriter = apply {
        wrappedWriter.beginObject()
    }

    override fun endObject(): JsonWriter = apply {
        wrappedWriter.endObject()
    }

    override fun value(value: JsonValue): JsonWriter = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: Long): JsonWriter = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: Int): JsonWriter = apply {
        wrappedWriter.value(value)
    }

    override fun value(value: Double): JsonWriter = apply {
        wrappedWriter.value(value)
    }
}
