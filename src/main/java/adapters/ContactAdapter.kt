package adapters

import com.apollographql.apollo3.api.CustomScalarAdapters as B_2
import com.apollographql.apollo3.api.Optional as X_2
import com.apollographql.apollo3.api.Adapter as b_2
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import app.api.CodedelarouteServiceInput
import com.apollographql.apollo3.api.present

object ContactAdapter : b_2<CodedelarouteServiceInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: B_2): CodedelarouteServiceInput {
    // This input type is write-only, so decoding it always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: B_2,
    value: CodedelarouteServiceInput,
  ) {
    val neph = value.neph
    // neph is the only field, so when it is not an X_2.c_2 nothing is written for this value.
    if(neph is X_2.Present) {
      writer.name("neph")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, neph)
    }
  }

}
