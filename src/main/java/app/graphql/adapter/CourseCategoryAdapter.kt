package app.graphql.adapter

import app.community.graphql.ChapterListQuery

/**
 * This is the top-level Data. A response without "category" gives Data with category null, not an
 * error.
 */
object CourseCategoryAdapter : N3.b_2<ChapterListQuery.Data> {
    val RESPONSE_NAMES = listOf("category")
    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): ChapterListQuery.Data {
        var _0_category: ChapterListQuery.Category? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                // The category object is delegated to CourseNodeAdapter, and the write path uses
                // the same chain.
                0 -> _0_category = N3.d_2.b(N3.d_2.c(CourseNodeAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChapterListQuery.Data(
            category = _0_category
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: ChapterListQuery.Data) {
        writer.N0("category")
        N3.d_2.b(N3.d_2.c(CourseNodeAdapter, false)).a(writer, customScalarAdapters, value.category)
    }
}
