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
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

/**
 * Each list nests the lists declared above it. Object properties initialize in declaration order,
 * so a list must stay below every list it uses.
 */
object ActivityQueries {
    // Reutilizable: campos de asset (_id, mime, s3swhUrl)
    val assetFields: List<CompiledSelection> = listOf(
        CompiledField("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("mime", StringType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )

    // s3swhUrl standalone (para anidar en pdfs.okulusAsset.s3swhUrl)
    val s3UrlFields: List<CompiledSelection> = listOf(
        CompiledField("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )

    // pdfs selecciona "okulusAsset { s3swhUrl }"
    val okulusAssetFields: List<CompiledSelection> = listOf(
        CompiledField("okulusAsset", CompiledFieldTypeFactory.createCompiledFieldType(OkulusAssetType.type, "okulusAsset", "name", "type"), null, emptyList(), emptyList(), s3UrlFields)
    )

    /**
     * provider and url are selected only under media, through mediaFields.
     */
    val providerFields: List<CompiledSelection> = listOf(
        CompiledField("provider", StringType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("url", StringType.type, null, emptyList(), emptyList(), emptyList())
    )

    /**
     * mediaFields is the selection for each assetLinks entry of a lesson.
     */
    val mediaFields: List<CompiledSelection> = listOf(
        CompiledField("media", MediaType.type, null, emptyList(), emptyList(), providerFields)
    )

    /**
     * This author selection includes verified. PostQueries keeps its own author list without it,
     * so changes here don't reach posts.
     */
    val authorFields: List<CompiledSelection> = listOf(
        CompiledField("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("userName", StringType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("avatar", StringType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("verified", FieldTypeFactory.createFieldType(BooleanType.type, "verified", "name", "type"), null, emptyList(), emptyList(), emptyList())
    )

    /**
     * quizFields is selected only inside the "Quiz" branch of activityFields.
     */
    val quizFields: List<CompiledSelection> = listOf(
        CompiledField("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("status", Status.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("accessType", AccessType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("exerciseList", StringType.type.list(), null, emptyList(), emptyList(), emptyList()),
        CompiledField("maximalScore", FieldTypeFactory.createFieldType(IntType.type, "maximalScore", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("successScore", FieldTypeFactory.createFieldType(IntType.type, "successScore", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("author", AuthorType.type, null, emptyList(), emptyList(), authorFields)
    )

    /**
     * __typename is selected for every related activity, so its kind can be told apart. quizFields
     * sit only under the "Quiz" branch, so other kinds come back with __typename alone.
     */
    val activityFields: List<CompiledSelection> = listOf(
        CompiledField("__typename", FieldTypeFactory.createFieldType(StringType.type, "__typename", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledFragment(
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
    val lessonFields: List<CompiledSelection> = listOf(
        CompiledField("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("html", FieldTypeFactory.createFieldType(StringType.type, "html", "name", "type"), null, emptyList(), emptyList(), emptyList()),
        CompiledField("accessType", AccessType.type, null, emptyList(), emptyList(), emptyList()),
        CompiledField("status", Status.type, null, emptyList(), emptyList(), emptyList()),
        // okulusAssets es una lista
        CompiledField("okulusAssets", ListTypeFactory.createListType(OkulusAssetType.type, "okulusAssets", "name", "type"), null, emptyList(), emptyList(), assetFields),
        // pdfs → lista de { okulusAsset { s3swhUrl } }
        CompiledField("pdfs", ListTypeFactory.createListType(LessonPdfType.type, "pdfs", "name", "type"), null, emptyList(), emptyList(), okulusAssetFields),
        CompiledField("assetLinks", ListTypeFactory.createListType(AssetLinkType.type, "assetLinks", "name", "type"), null, emptyList(), emptyList(), mediaFields),
        CompiledField("relatedActivitiesData", RelatedActivityType.type.list(), null, emptyList(), emptyList(), activityFields),
    )

    /**
     * The lesson is picked by the "lessonId" variable, passed under the name "id", so every
     * request must supply lessonId.
     */
    val lessonQuery: List<CompiledSelection> = listOf(
        CompiledField(
            "lesson",
            LessonType.type,
            null,
            emptyList(),
            listOf(CompiledArgument(
                VariableFactory.createVariable("lesson", "name", LessonType.type, "type", "lessonId"),
                "id"
            )),
            lessonFields
        )
    )
}
