/*
 * Builds the Apollo compiled selection tree for a GraphQL query that fetches one lesson by id. The
 * small field lists are combined from the bottom up. Asset, provider/media, author and quiz lists
 * are attached with selections() to the fields of lessonFields, and lessonQuery puts the whole
 * tree under a single root field called "lesson". The object's vals are initialized in declaration
 * order, so a list has to be declared above every list that nests it.
 */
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
 * Each list is an immutable value held by the singleton and shared by reference, so s3UrlFields is
 * the same list object wherever it is nested.
 */
object ActivityQueries {
    // Reutilizable: campos de asset (_id, mime, s3swhUrl)
    val assetFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("mime", StringType.type).build(),
        CompiledField.Builder("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type")).build()
    )

    // s3swhUrl standalone (para anidar en pdfs.okulusAsset.s3swhUrl)
    val s3UrlFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type")).build()
    )

    // pdfs selecciona "okulusAsset { s3swhUrl }"
    val okulusAssetFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("okulusAsset", CompiledFieldTypeFactory.createCompiledFieldType(OkulusAssetType.type, "okulusAsset", "name", "type")).selections(s3UrlFields).build()
    )

    /**
     * This list is reached only through mediaFields, which in turn is used only for assetLinks in
     * lessonFields.
     */
    val providerFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("provider", StringType.type).build(),
        CompiledField.Builder("url", StringType.type).build()
    )

    /**
     * "media" is a single object field, so each assetLinks item yields one media value carrying
     * provider and url.
     */
    val mediaFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("media", MediaType.type).selections(providerFields).build()
    )

    /**
     * Unlike the author selection in PostQueries, this one also requests verified, so quiz authors
     * carry that flag.
     */
    val authorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", FieldTypeFactory.createFieldType(StringType.type, "id", "name", "type")).build(),
        CompiledField.Builder("userName", StringType.type).build(),
        CompiledField.Builder("avatar", StringType.type).build(),
        CompiledField.Builder("verified", FieldTypeFactory.createFieldType(BooleanType.type, "verified", "name", "type")).build()
    )

    /**
     * These fields are applied only inside the "Quiz" fragment in activityFields, so they are
     * requested only for related activities whose concrete type is Quiz; exerciseList is a list of
     * strings through list().
     */
    val quizFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("status", Status.type).build(),
        CompiledField.Builder("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type")).build(),
        CompiledField.Builder("accessType", AccessType.type).build(),
        CompiledField.Builder("exerciseList", StringType.type.list()).build(),
        CompiledField.Builder("maximalScore", FieldTypeFactory.createFieldType(IntType.type, "maximalScore", "name", "type")).build(),
        CompiledField.Builder("successScore", FieldTypeFactory.createFieldType(IntType.type, "successScore", "name", "type")).build(),
        CompiledField.Builder("author", AuthorType.type).selections(authorFields).build()
    )

    /**
     * __typename is selected next to the inline fragment, so every related activity reports its
     * concrete type; items that are not Quiz come back with only __typename.
     */
    val activityFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", FieldTypeFactory.createFieldType(StringType.type, "__typename", "name", "type")).build(),
        CompiledFragment.Builder("Quiz", listOf("Quiz")).selections(quizFields).build()
    )

    /**
     * The list-valued fields apply their nested selections to each element; okulusAssets, pdfs and
     * assetLinks get their list types from ListTypeFactory, while relatedActivitiesData wraps its
     * type with list() directly.
     */
    val lessonFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("title", FieldTypeFactory.createFieldType(StringType.type, "title", "name", "type")).build(),
        CompiledField.Builder("html", FieldTypeFactory.createFieldType(StringType.type, "html", "name", "type")).build(),
        CompiledField.Builder("accessType", AccessType.type).build(),
        CompiledField.Builder("status", Status.type).build(),
        // okulusAssets es una lista
        CompiledField.Builder("okulusAssets", ListTypeFactory.createListType(OkulusAssetType.type, "okulusAssets", "name", "type")).selections(assetFields).build(),
        // pdfs → lista de { okulusAsset { s3swhUrl } }
        CompiledField.Builder("pdfs", ListTypeFactory.createListType(LessonPdfType.type, "pdfs", "name", "type")).selections(okulusAssetFields).build(),
        CompiledField.Builder("assetLinks", ListTypeFactory.createListType(AssetLinkType.type, "assetLinks", "name", "type")).selections(mediaFields).build(),
        CompiledField.Builder("relatedActivitiesData", RelatedActivityType.type.list()).selections(activityFields).build(),
    )

    /**
     * The id argument is bound to a variable built by VariableFactory with "lessonId" among its
     * inputs, so the operation's variables must supply whatever name that variable carries.
     */
    val lessonQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("lesson", LessonType.type).arguments(listOf(CompiledArgument("id", VariableFactory.createVariable("lesson", "name", LessonType.type, "type", "lessonId")))).selections(lessonFields).build()
    )
}
