/*
 * Describes, as Apollo compiled selections, a category lookup that returns the category's _id and
 * title plus its okulusAssets list, with each asset giving mime and s3swhUrl. The three lists nest
 * inside one another, so the innermost is declared first, and categorySelections is the root
 * entry.
 */
package app.feed.queries

import app.api.CategoryType
import app.api.OkulusAssetType
import app.api.StringType
import app.community.tags.FieldTypeFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object AssetSelections {
    val assetSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("mime", StringType.type).build(),
        CompiledField.Builder("s3swhUrl", FieldTypeFactory.createFieldType(StringType.type, "s3swhUrl", "name", "type")).build()
    )

    /**
     * This list must stay below assetSelections because object properties initialize in
     * declaration order, and moving it above would capture an uninitialized list.
     */
    val okulusSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("title", StringType.type).build(),
        CompiledField.Builder("okulusAssets",ListTypeFactory.createListType(OkulusAssetType.type, "okulusAssets", "name", "type")).selections(assetSelections).build()
    )

    val categorySelections : List<CompiledSelection> = listOf(CompiledField.Builder("category",CategoryType.type).arguments(listOf(CompiledArgument.Builder("idOrPath",VariableFactory.createVariable("category", "name", CategoryType.type, "type", "classId")).build())).selections(okulusSelections).build())
}
