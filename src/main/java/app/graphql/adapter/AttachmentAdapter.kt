package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.QuizQuery

object AttachmentAdapter : b_2<QuizQuery.ExerciseAsset> {

    /**
     * The first key is "_id", not "id". The writer emits the same names in the same order.
     */
    val RESPONSE_NAMES = listOf("_id", "mime", "s3swhUrl")
    override fun b(
        reader: f_2,
        customScalarAdapters: B_2
    ): QuizQuery.ExerciseAsset {
        var id: String? = null
        var mime: String? = null
        // mime may stay null. id and s3swhUrl are forced with !! and throw NullPointerException if
        // absent.
        var s3swhUrl: String? = null
        while (true) {
            when (reader.z0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.b(reader, customScalarAdapters)
                1 -> mime = d_2.g.b(reader, customScalarAdapters)
                2 -> s3swhUrl = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return QuizQuery.ExerciseAsset(
            id = id!!,
            mime = mime,
            s3swhUrl = s3swhUrl!!
        )
    }

    override fun a(
        writer: g_2,
        customScalarAdapters: B_2,
        value: QuizQuery.ExerciseAsset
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
        // s3swhUrl uses the same d_2.a chain as id, matching how it is read in b.
        writer.N0("s3swhUrl");
        d_2.a.a(
            writer,
            customScalarAdapters,
            value.s3swhUrl
        )

    }
}
