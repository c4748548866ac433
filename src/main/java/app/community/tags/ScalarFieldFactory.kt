package app.community.tags

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.notNull

/**
 * Gives the non-null form of a field's type, as the generated selections write `type.notNull()`.
 * The field name and the labels name the field for the reader only.
 */
object ScalarFieldFactory {
  fun makeField(type: CompiledType, name: String): CompiledNotNullType = type.notNull()

  fun createField(type: CompiledType, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType =
    type.notNull()

  // The fragment selections of app.feed.queries name the type by its app.api holder (StringType, ...).
  fun createField(type: Any, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType =
    app.feed.queries.compiledTypeOf(type).notNull()
}
