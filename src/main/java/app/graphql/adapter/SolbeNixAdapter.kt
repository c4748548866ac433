package app.graphql.adapter

import app.community.graphql.SolbeNixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Top-level Data for SolbeNixQuery. solbeNix is optional and may be null.
 */
internal object SolbeNixAdapter : Adapter<SolbeNixQuery.Data> {
  val FIELD_NAMES = listOf("solbeNix")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SolbeNixQuery.Data,
  ) {
    writer.name("solbeNix")
    // The object's fields are handled by ModuleAdapter through obj. The nullable wrapper allows
    // value.solbeNix to be null.
    ModuleAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.solbeNix)
  }

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      SolbeNixQuery.Data {
    var _solbeNix: SolbeNixQuery.SolbeNix? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _solbeNix = ModuleAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) 
        else -> break
      }
    }
    // There is no !! here, so a missing solbeNix key yields Data with a null solbeNix.
    return SolbeNixQuery.Data(
      solbeNix = _solbeNix,
    )
  }
}
