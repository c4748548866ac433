/*
 * Maps the data of GetSchoolListQuery to and from a JSON object whose "getSchools" member is an
 * array of schools. Each array element is handled by CompanyAdapter, wrapped with obj for the
 * element's braces and with list for the array itself.
 */
package app.graphql.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.school.GetSchoolListQuery

object SchoolsQueryAdapter : Adapter<GetSchoolListQuery.GetSchoolListData> {
    val RESPONSE_KEYS = listOf(
        "getSchools",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetSchoolListQuery.GetSchoolListData,
    ) {
        writer.name("getSchools")
        // The list is not wrapped with nullable, so getSchools must be a real list, whether empty
        // or not.
        CompanyAdapter.obj(false).list().toJson(
            writer,
            customScalarAdapters,
            value.getSchools
        )
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetSchoolListQuery.GetSchoolListData {
        var getSchools: List<GetSchoolListQuery.GetSchool>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> getSchools =
                    CompanyAdapter.obj(false).list().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // A response without "getSchools" throws a NullPointerException here, while an empty array
        // gives an empty list.
        return GetSchoolListQuery.GetSchoolListData(
            getSchools = getSchools!!,
        )
    }
}
