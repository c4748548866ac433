/*
 * Reads one JSON object describing a native library into a BuildIdMapping, taking the libraryName,
 * arch and buildId names and skipping all others. After the object closes, it throws
 * IllegalStateException naming every required property that was not read. Its listener and action
 * methods only cast their argument.
 */
package app.profile

import actions.ActionDispatcher
import android.util.JsonReader
import dialogs.DialogEvent
import events.EventSource
import java.io.IOException
import json.ObjectParser
import report.BuildIdMapping
import text.Strings

/**
 * Lit un objet JSON décrivant une bibliothèque native (arch, libraryName, buildId).
 */
class NativeLibraryJsonAdapter : ObjectParser, EventSource.Listener, ActionDispatcher.Action {

    @Throws(IOException::class)
    override fun readFromJson(reader: JsonReader): Any {
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        // Unknown names go through skipValue, so the reader stays positioned on the next name; a
        // repeated name overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> libraryName = reader.nextString() ?: throw NullPointerException("Null libraryName")
                "arch" -> arch = reader.nextString() ?: throw NullPointerException("Null arch")
                "buildId" -> buildId = reader.nextString() ?: throw NullPointerException("Null buildId")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        if (arch != null && libraryName != null && buildId != null) {
            return BuildIdMapping(arch, libraryName, buildId)
        }
        // Liste les propriétés obligatoires absentes
        val builder = StringBuilder()
        // Each missing name is appended with a leading space, so an object holding only arch
        // builds " libraryName buildId".
        if (arch == null) {
            builder.append(" arch")
        }
        if (libraryName == null) {
            builder.append(" libraryName")
        }
        if (buildId == null) {
            builder.append(" buildId")
        }
        throw IllegalStateException(Strings.concat("Missing required properties:", builder))
    }

    /**
     * Only casts p to DialogEvent, throwing ClassCastException for any other non-null type.
     */
    override fun invoke(p: Any?) {
        p as DialogEvent
    }

    override fun onUnit(p: Any?) {
        p as Unit
    }
}
