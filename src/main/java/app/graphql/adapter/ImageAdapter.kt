package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.SolbeNixListQuery

object ImageAdapter : b_2<SolbeNixListQuery.SourceAsset> {
    /**
     * This uses "s3Url" where AssetAdapter uses "s3swhUrl". The key must match what the writer
     * emits.
     */
    val RESPONSE_NAMES = listOf("_id", "mime", "s3Url")
    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): SolbeNixListQuery.SourceAsset {
        var id: String? = null
        var mime: String? = null
        var s3Url: String? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> mime = d_2.g.b(reader, customScalarAdapters)
                2 -> s3Url = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and s3Url are required. mime may be null because it is read via d_2.g and not forced.
        return SolbeNixListQuery.SourceAsset(
            id = id!!,
            mime = mime,
            s3Url = s3Url!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: SolbeNixListQuery.SourceAsset
    ) {
        writer.N0("_id");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.id
        );
        writer.N0("mime");
        d_2.g.a(
            writer,
            customScalarAdapters,
            value.mime
        );
        // Written last so the output order follows RESPONSE_NAMES.
        writer.N0("s3Url");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.s3Url
        )

    }
}
