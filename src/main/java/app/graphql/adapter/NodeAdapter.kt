package app.graphql.adapter

import app.community.graphql.GetLastQuizzesByResultTypeQuery

/**
 * A polymorphic item where __typename decides whether Lesson fields are also read.
 */
object NodeAdapter : N3.b_2<GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum {
        var typename: String? = null
        var onLesson: GetLastQuizzesByResultTypeQuery.OnLesson? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> typename = N3.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename is required before any fragment check. Without it the read fails with
        // IllegalStateException.
        typename ?: throw IllegalStateException("__typename was not found")
        // onLesson stays null unless this check on "Lesson" passes for the typename that was read.
        if (N3.o_2.b(
                N3.o_2.c("Lesson"),
                customScalarAdapters.a.b(), typename, customScalarAdapters.a
            )
        ) {
            // Go back to the start of the object so the fragment fields are read from it
            reader.k()
            onLesson = ItemSummaryAdapter.fromJson(reader, customScalarAdapters)
        }

        return GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum(
            typename = typename,
            onLesson = onLesson
        )
    }

    override fun a(writer: Q3.g_2, customScalarAdapters: N3.B_2, value: GetLastQuizzesByResultTypeQuery.RelatedActivitiesDatum) {
        writer.N0("__typename")
        N3.d_2.a.a(writer, customScalarAdapters, value.typename)

        // Lesson fields are written only when onLesson is set, and always after __typename.
        value.onLesson?.let {
            ItemSummaryAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
