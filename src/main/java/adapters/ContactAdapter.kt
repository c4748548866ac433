/*
 * Writes a CodedelarouteServiceInput, whose single field neph is sent only when it is
 * Optional.Present. fromJson always throws because the type is only written for outgoing requests.
 */
package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.CodedelarouteServiceInput
import com.apollographql.apollo3.api.present

object ContactAdapter : Adapter<CodedelarouteServiceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CodedelarouteServiceInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CodedelarouteServiceInput,
  ) {
    val neph = value.neph
    // neph is the only field, so when it is not an Optional.c_2 nothing is written for this value.
    if(neph is Optional.Present) {
      writer.name("neph")
      // Present(null) produces "neph":null, which differs from leaving the field unset; when it is
      // unset, this method writes no key at all.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, neph)
    }
  }

}
