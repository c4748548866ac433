/*
 * Decodes the top-level data of the lesson progress list query. Its one field, lessonProgress, is
 * a list of entries that BookAdapter reads and writes.
 */
package app.graphql.adapter

import app.community.graphql.LessonProgressListQuery.LessonProgress
import app.community.graphql.LessonProgressListQuery.Data as LessonProgressListData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonProgressAdapter2: Adapter<LessonProgressListData> {
    val RESPONSE_NAMES = listOf("lessonProgress")
    override fun fromJson (reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonProgressListData {
        var lessonProgress: List<LessonProgress?>? = null
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                // The field, the list and each entry may be null. An absent field leaves
                // lessonProgress null, and obj() handles each entry's braces around BookAdapter.
                0 -> lessonProgress = BookAdapter.obj().nullable().list().nullable().fromJson(reader,
                        customScalarAdapters)
                else -> return LessonProgressListData(lessonProgress)

            }
        }
    }

    override fun toJson (writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: LessonProgressListData) {
        // Uses the same wrapper chain as fromJson, so a value read here is written back in the
        // same shape.
        writer.name("lessonProgress")
        BookAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.lessonProgress)
    }

}
