/*
 * Builds a two-level Apollo selection tree: a category looked up by idOrPath, its _id and title,
 * and its childrenDataV2 entries, each giving _id, title and a string list named children.
 * rootSelections is the entry point, and the lists below it are declared innermost first because
 * object properties initialize top to bottom.
 */
package app.feed.queries

import app.api.CategoryType
import app.api.StringType
import app.community.tags.FieldTypeFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object CategorySelections2 {
    val nodeSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
        CompiledField.Builder("title", StringType.type).build(),
        CompiledField.Builder("children", StringType.type.list()).build()
    )

    /**
     * Children come back under childrenDataV2, filtered by a fixed search map of status PUBLISHED
     * and platform MOBILE, so no call can change that filter.
     */
    val childrenSelections : List<CompiledSelection> = listOf(
            CompiledField.Builder("_id", FieldTypeFactory.createFieldType(StringType.type, "_id", "name", "type")).build(),
            CompiledField.Builder("title", StringType.type).build(),
            CompiledField.Builder("childrenDataV2", ListTypeFactory.createListType(CategoryType.type, "childrenDataV2", "name", "type")).arguments(listOf(
                CompiledArgument.Builder(
                    "search", mapOf("status" to "PUBLISHED", "platform" to "MOBILE")).build()
            )).selections(nodeSelections).build()
        )

    val rootSelections : List<CompiledSelection> = listOf(CompiledField.Builder("category",CategoryType.type).arguments(listOf(CompiledArgument.Builder("idOrPath",VariableFactory.createVariable("category", "name", CategoryType.type, "type", "parentId")).build())).selections(childrenSelections).build())

}
