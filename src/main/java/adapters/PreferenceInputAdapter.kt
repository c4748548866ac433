/*
 * Serializes a ServicesPatchInput, whose three optional fields each hold a nested input object.
 * Each field is written only when its Optional is Present. Its value is handed to another adapter,
 * which obj(false) wraps so that its fields go into their own JSON object. As in the other input
 * adapters, reading is refused and the enclosing object must be opened by the caller.
 */
package adapters

import app.api.ServicesPatchInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object PreferenceInputAdapter : Adapter<ServicesPatchInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.api.ServicesPatchInput {
      // Reading is unsupported because this type only travels from client to server.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ServicesPatchInput,
    ) {
      if (value.codedelaroute is Optional.Present) {
        writer.name("codedelaroute")
        // Present(null) writes "codedelaroute": null through nullable(), while Present(value)
        // writes a nested object through obj.
        ContactAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.codedelaroute)
      }
      if (value.mosalingua is Optional.Present) {
        writer.name("mosalingua")
        LanguageInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.mosalingua)
      }
      if (value.orientation is Optional.Present) {
        writer.name("orientation")
        TargetInputAdapter.obj(false).nullable().present().toJson(writer, customScalarAdapters, value.orientation)
      }
    }
}
