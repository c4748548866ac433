/*
 * Maps one school entry of GetSchoolListQuery to and from the members of a JSON object, for use as
 * a list element by SchoolsQueryAdapter. The id and name are read through the private schoolId and
 * schoolName properties declared below, while the JSON keys stay "id" and "name". description and
 * logo may be null. id, name, isPremium and isTarget are required.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.school.GetSchoolListQuery

object CompanyAdapter : Adapter<GetSchoolListQuery.GetSchool> {
    /**
     * Order matters: fromJson's branch 0 stores the id, branch 1 the name, and so on through
     * branch 5 for isTarget.
     */
    val RESPONSE_KEYS = listOf(
        "id",
        "name",
        "description",
        "logo",
        "isPremium",
        "isTarget",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolListQuery.GetSchool,
    ) {
        writer.name("id")
        // schoolId is the extension property at the end of this file, which returns id.
        StringAdapter.toJson(writer, customScalarAdapters, value.schoolId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.schoolName)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("logo")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
        writer.name("isPremium")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isPremium)
        writer.name("isTarget")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isTarget)
    }

    /**
     * Runs with the reader already inside the object, because obj opens and closes the braces
     * around this method.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSchoolListQuery.GetSchool {
        var schoolId: String? = null
        var schoolName: String? = null
        var description: String? = null
        var logo: String? = null
        var isPremium: Boolean? = null
        var isTarget: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> schoolId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> schoolName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> isPremium = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isTarget = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each `!!` throws a NullPointerException if its key never came. For example, an object
        // with only id and name passes those two checks and then fails at isPremium.
        return GetSchoolListQuery.GetSchool(
            id = schoolId!!,
            name = schoolName!!,
            description = description,
            logo = logo,
            isPremium = isPremium!!,
            isTarget = isTarget!!,
        )
    }
}

/** The school's id and name under the names this adapter uses. */
private val GetSchoolListQuery.GetSchool.schoolId: String get() = id
private val GetSchoolListQuery.GetSchool.schoolName: String get() = name
