package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.SolbeNixListQuery

/**
 * This has the same field layout as AttachmentAdapter but serves a different generated type, so a
 * change to one is not shared with the other.
 */
object AssetAdapter : b_2<SolbeNixListQuery.ProcessedAsset> {
    val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): SolbeNixListQuery.ProcessedAsset {
        var id: String? = null
        var mime: String? = null
        var s3swhUrl: String? = null

        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> mime = d_2.g.b(reader, customScalarAdapters)
                2 -> s3swhUrl = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only mime is optional. A response without _id or s3swhUrl throws NullPointerException
        // here.
        return SolbeNixListQuery.ProcessedAsset(
            id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: SolbeNixListQuery.ProcessedAsset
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
        // The write order follows RESPONSE_NAMES, with s3swhUrl last.
        writer.N0("s3swhUrl");

        d_2.a.a(
            writer,
            customScalarAdapters,
            value.s3swhUrl
        );
    }
}
