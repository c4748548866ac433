package app.feed.queries

import com.apollographql.apollo3.api.ObjectType as U_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledListType as v_2
import com.apollographql.apollo3.api.notNull

object ListTypeFactory {
    // Wraps the given type in a list type.
    fun createListType(type: U_2, name: String, value: String, fieldName: String): v_2 {
        // For example, createListType(StringType.type, ...) yields StringType.type.list().
        return type.list()
    }

    // The fragment selections name the element type by its app.api holder and the labels name1 and type1.
    fun createListType(type: Any, name: String, name1: String, type1: String): v_2 = compiledTypeOf(type).list()
}
