package app.graphql.adapter

import app.community.graphql.LessonQuery

/**
 * There is a single "media" field. If the key is absent, media stays null instead of failing.
 */
object MediaHolderAdapter : N3.b_2<LessonQuery.AssetLink> {
    val RESPONSE_NAMES = listOf("media")
    override fun b(
        reader: Q3.f_2,
        customScalarAdapters: N3.B_2
    ): LessonQuery.AssetLink {
        var _0_media: LessonQuery.Media? = null
        while(true) {
            when(reader.z0(RESPONSE_NAMES)) {
                // The media object is read by ProviderUrlAdapter3, and the write path uses the
                // same chain.
                0 -> _0_media = N3.d_2.b(N3.d_2.c(ProviderUrlAdapter3, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return LessonQuery.AssetLink(
            media = _0_media
        )
    }

    override fun a(
        writer: Q3.g_2,
        customScalarAdapters: N3.B_2,
        value: LessonQuery.AssetLink) {
        writer.N0("media")
        N3.d_2.b(N3.d_2.c(ProviderUrlAdapter3, false)).a(writer, customScalarAdapters, value.media)
    }
}
