package app.feed.queries

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.notNull

object ListTypeFactory {
    // Wraps the given type in a list type.
    fun createListType(type: ObjectType, name: String, value: String, fieldName: String): CompiledListType {
        // For example, createListType(StringType.type, ...) yields StringType.type.list().
        return type.list()
    }

    // The fragment selections name the element type by its app.api holder and the labels name1 and type1.
    fun createListType(type: Any, name: String, name1: String, type1: String): CompiledListType = compiledTypeOf(type).list()
}
