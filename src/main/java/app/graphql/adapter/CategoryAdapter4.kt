/*
 * Converts the class query's data object to and from JSON. Its one field, category, goes to
 * IdTitleAssetsAdapter, where obj(false) handles the nested braces and nullable() turns a JSON
 * null into a null category. Neither method opens or closes the data object's own braces.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.community.graphql.ClassQuery
import com.apollographql.apollo3.api.obj

object CategoryAdapter4 : Adapter<ClassQuery.ClassData> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClassQuery.ClassData {
    var category: ClassQuery.ClassCategory? = null

    while (true) {
      // The loop reads until selectName gives anything other than 0, so a category absent from the
      // response stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> category = IdTitleAssetsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    return ClassQuery.ClassData(category)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClassQuery.ClassData) {
    writer.name("category")
    IdTitleAssetsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.category)
  }

  val RESPONSE_NAMES = listOf("category")
}
