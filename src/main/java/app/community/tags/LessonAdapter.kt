package app.community.tags

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.notNull

/**
 * Gives the non-null form of a field's type, as the generated selections write `type.notNull()`.
 * The field name and the labels name the field for the reader only.
 */
object LessonAdapter {
  fun makeField(type: CompiledType, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType = type.notNull()

  /** The non-null form of a query field's object type; the name and labels are for the reader only. */
  fun makeQueryField(type: CompiledType, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType = type.notNull()
}
