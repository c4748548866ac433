package app.feed.queries

import app.api.AccessType
import app.api.AssetLinkType
import app.api.AuthorType
import app.api.BooleanType
import app.api.IntType
import app.api.LessonPdfType
import app.api.LessonType
import app.api.MediaType
import app.api.OkulusAssetType
import app.api.RelatedActivityType
import app.api.Status
import app.api.StringType
import app.community.tags.CompiledFieldTypeFactory
import app.community.tags.FieldTypeFactory
import app.graphql.VariableFactory

/**
 * Each list nests the lists declared above it. Object properties initialize in declaration order,
 * so a list must stay below every list it uses.
 */
object ActivityQueries {
    // Reutilizable: campos de asset (_id, mime, s3swhUrl)
    val assetFields: List<N3.y_2> = listOf(
        N3.s_2("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("mime", StringType.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )

    // s3swhUrl standalone (para anidar en pdfs.okulusAsset.s3swhUrl)
    val s3UrlFields: List<N3.y_2> = listOf(
        N3.s_2("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )

    // pdfs selecciona "okulusAsset { s3swhUrl }"
    val okulusAssetFields: List<N3.y_2> = listOf(
        N3.s_2("okulusAsset", CompiledFieldTypeFactory.createCompiledFieldType(OkulusAssetType.type, "okulusAsset", "name", "type"), null, emptyList(), emptyList(), s3UrlFields)
    )

    /**
     * provider and url are selected only under media, through mediaFields.
     */
    val providerFields: List<N3.y_2> = listOf(
        N3.s_2("provider", StringType.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("url", StringType.type, null, emptyList(), emptyList(), emptyList())
    )

    /**
     * mediaFields is the selection for each assetLinks entry of a lesson.
     */
    val mediaFields: List<N3.y_2> = listOf(
        N3.s_2("media", MediaType.type, null, emptyList(), emptyList(), providerFields)
    )

    /**
     * This author selection includes verified. PostQueries keeps its own author list without it,
     * so changes here don't reach posts.
     */
    val authorFields: List<N3.y_2> = listOf(
        N3.s_2("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("userName", StringType.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("avatar", StringType.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("verified", FieldTypeFactory.createFieldType(BooleanType.type, "verified", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * quizFields is selected only inside the "Quiz" branch of activityFields.
     */
    val quizFields: List<N3.y_2> = listOf(
        N3.s_2("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("status", Status.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("accessType", AccessType.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("exerciseList", N3.u_2.a(StringType.type), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("maximalScore", FieldTypeFactory.createFieldType(IntType.type, "maximalScore", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("successScore", FieldTypeFactory.createFieldType(IntType.type, "successScore", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("author", AuthorType.type, null, emptyList(), emptyList(), authorFields)
    )

    /**
     * __typename is selected for every related activity, so its kind can be told apart. quizFields
     * sit only under the "Quiz" branch, so other kinds come back with __typename alone.
     */
    val activityFields: List<N3.y_2> = listOf(
        N3.s_2("__typename", FieldTypeFactory.createFieldType(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.t_2(
            "Quiz",
            listOf("Quiz"),
            emptyList(),
            quizFields
        )
    )

    /**
     * okulusAssets, pdfs and assetLinks are lists. The asset URL sits one level deeper for pdfs,
     * under okulusAsset, than for okulusAssets, where it is read directly.
     */
    val lessonFields: List<N3.y_2> = listOf(
        N3.s_2("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("html", FieldTypeFactory.createFieldType(StringType.type, "html", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        N3.s_2("accessType", AccessType.type, null, emptyList(), emptyList(), emptyList()),
        N3.s_2("status", Status.type, null, emptyList(), emptyList(), emptyList()),
        // okulusAssets es una lista
        N3.s_2("okulusAssets", ListTypeFactory.createListType(OkulusAssetType.type, "okulusAssets", "name", "type"), null, emptyList(), emptyList(), assetFields),
        // pdfs → lista de { okulusAsset { s3swhUrl } }
        N3.s_2("pdfs", ListTypeFactory.createListType(LessonPdfType.type, "pdfs", "name", "type"), null, emptyList(), emptyList(), okulusAssetFields),
        N3.s_2("assetLinks", ListTypeFactory.createListType(AssetLinkType.type, "assetLinks", "name", "type"), null, emptyList(), emptyList(), mediaFields),
        N3.s_2("relatedActivitiesData", N3.u_2.a(RelatedActivityType.type), null, emptyList(), emptyList(), activityFields),
    )

    /**
     * The lesson is picked by the "lessonId" variable, passed under the name "id", so every
     * request must supply lessonId.
     */
    val lessonQuery: List<N3.y_2> = listOf(
        N3.s_2(
            "lesson",
            LessonType.type,
            null,
            emptyList(),
            listOf(N3.q_2(
                VariableFactory.createVariable("lesson", "name", LessonType.type, "type", "lessonId"),
                "id"
            )),
            lessonFields
        )
    )
}
