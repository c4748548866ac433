/*
 * Declares the Apollo selections for a createPost mutation. The field takes files and params
 * arguments, each built by ArgumentVariableFactory, and returns the new post's title, id and
 * createdAt. postFields is declared first because mutationSelections refers to it and object
 * properties initialize in order.
 */
package app.feed.queries

import app.api.IdType
import app.api.PostType
import app.api.StringType
import app.community.tags.FieldTypeFactory
import app.community.tags.MutationTypeFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CreatePostSelections {
    val postFields : List<CompiledSelection> = listOf(
        CompiledField.Builder("title",FieldTypeFactory.createFieldType(StringType.type,"title","name","type")).build(),
        CompiledField.Builder("id",FieldTypeFactory.createFieldType(IdType.type,"id","name","type")).build(),
        CompiledField.Builder("createdAt",StringType.type).build()
    )

    /**
     * Arguments are listed files first, then params. For params the factory receives input as its
     * first string, while for files it receives files in both of the first two positions.
     */
    val mutationSelections : List<CompiledSelection> = listOf(
        CompiledField.Builder("createPost",
            MutationTypeFactory.createFieldType(PostType.type,"createPost","name","type"))
            .arguments(listOf(
                CompiledArgument.Builder(
                    "files",
                    ArgumentVariableFactory.createVariable("files","files","name")
                ).build(),
                CompiledArgument.Builder(
                    "params",
                    ArgumentVariableFactory.createVariable("input","params","name")
                ).build()
            ))
            .selections(postFields).build()
    )
}
