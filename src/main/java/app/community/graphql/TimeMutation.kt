/*
 * Describes a single Apollo mutation that records a learning time span for a user and a product.
 * The only field it reads back is the created entry's _id. serializeVariables writes the four
 * required variables and then the optional learningType. TimePostAdapter parses the reply into
 * Data, whose timePost and id may both be null.
 */
package app.community.graphql

import app.api.KindEnum
import app.api.MutationType
import app.feed.queries.TimePostQueries
import app.graphql.adapter.TimePostAdapter
import adapters.KindEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

data class TimeMutation(
    val product: String,
    val userSsoId: String,
    val startTimestamp: Int,
    val endTimestamp: Int,
    val learningType: Optional<KindEnum?>
) : Mutation<TimeMutation.Data> {
    data class TimePost(
        val _id: String?,
    ) {
        /**
         * This is an alias that exposes _id under the name id.
         */
        val id: String? get() = _id
    }

    data class Data(
        val timePost: TimePost?,
    ) : Mutation.Data

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = MutationType.type
    ).selections(selections = TimePostQueries.timePostQuery).build()

    /**
     * Each variable name written here must match a $name declared in document(). Otherwise the
     * server reports an undefined variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("product")
        StringAdapter.toJson(writer, customScalarAdapters, product)
        writer.name("userSsoId")
        StringAdapter.toJson(writer, customScalarAdapters, userSsoId)
        // The timestamps are Kotlin Int, so they are limited to the 32-bit signed range.
        writer.name("startTimestamp")
        IntAdapter.toJson(writer, customScalarAdapters, startTimestamp)
        writer.name("endTimestamp")
        IntAdapter.toJson(writer, customScalarAdapters, endTimestamp)
        // When learningType is Absent, the variable is omitted and the server receives no value.
        // Present(null) sends an explicit null.
        if (learningType is Optional.Present) {
            writer.name("learningType")
            // nullable() lets a Present(null) value serialize as null, and present() unwraps the
            // Optional before KindEnumAdapter writes the enum.
            KindEnumAdapter.nullable().present().toJson(writer, customScalarAdapters, learningType)
        }
    }

    override fun adapter(): Adapter<Data> = TimePostAdapter.obj(false)

    /**
     * The variable names differ from the field arguments: userSsoId is passed as userID and
     * product as learningProduct. learningCategorie is always sent as a literal null.
     */
    override fun document(): String =
        """mutation TimeMutation(${"$"}product: String!, ${"$"}userSsoId: String!, ${"$"}startTimestamp: Int!, ${"$"}endTimestamp: Int!, ${"$"}learningType: LearningType) { timePost(userID: ${"$"}userSsoId, learningProduct: ${"$"}product, startTimestamp: ${"$"}startTimestamp, endTimestamp: ${"$"}endTimestamp, learningCategorie: null, learningType: ${"$"}learningType) { _id } }"""

    /**
     * This is a constant operation identifier that Apollo reports together with name().
     */
    override fun id(): String = "20bb9709d3629e2cfccfa9a3e52a6e4dd218ab489961a8c7fb92db2c91a01e76"

    override fun name(): String = "TimeMutation"
}
