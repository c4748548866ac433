/*
 * Sends many lesson progress records in one lessonProgressPostBulk mutation and reads back each
 * saved record's id, uuid, status, section and product through LessonProgressPostBulkAdapter.
 */
package app.community.graphql

import adapters.LearningInputAdapter
import app.api.Gender
import app.api.LessonProgressInput
import app.api.MutationType
import app.api.Platform
import app.api.ProgressState
import app.feed.queries.LessonProgressSelections
import app.graphql.adapter.LessonProgressPostBulkAdapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * With the default Absent, serializeVariables never writes $data, so the request carries no list
 * at all; Present(null) sends null and Present(emptyList()) sends [].
 */
data class SaveLessonProgressListMutation(
    val data: Optional<List<LessonProgressInput?>?> = Optional.Absent
) : Mutation<SaveLessonProgressListMutation.Data> {

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type
        ).selections(selections = LessonProgressSelections.lessonProgressPostBulkMutation).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        if (data is Optional.Present) {
            writer.name("data")
            // The adapter chain is built inside out to match
            // Optional<List<LessonProgressInput?>?>: nullable items, then a list, then a nullable
            // list, then present() to unwrap the Optional.
            LearningInputAdapter.obj().nullable().list().nullable().present().toJson(writer = writer,
                    customScalarAdapters = customScalarAdapters, value = data)
        }
    }

    override fun adapter(): Adapter<Data> = LessonProgressPostBulkAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    data class Data(
        val lessonProgressPostBulk: List<LessonProgressPostBulk?>?
    ) : Mutation.Data

    /**
     * Property names, including gutenberg_uuid, mirror the selection in QUERY_DOCUMENT one for
     * one.
     */
    data class LessonProgressPostBulk(
        val id: Int,
        val gutenberg_uuid: String?,
        val status: ProgressState,
        val section: Gender?,
        val product: Platform?
    )

    companion object {
        const val OPERATION_ID: String = "09ba46e183ea2012377dab76265c3d121547272341bb18c235d1d741bc084155"

        const val QUERY_DOCUMENT: String = "mutation SaveLessonProgressListMutation(\$data: [LessonProgressInput]) { lessonProgressPostBulk(data: \$data) { id gutenberg_uuid status section product } }"

        val OPERATION_NAME: String = "SaveLessonProgressListMutation"
    }
}
