/*
 * Wraps object types for the list fields of the query files, and every overload ends in the same
 * wrapping. The Any overload first casts, which throws ClassCastException unless compiledTypeOf
 * returns an ObjectType.
 */
package app.feed.queries

import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.notNull

object FacetsFieldFactory {
	fun makeFacetsField(type: ObjectType, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType {
		// The inner notNull marks the items and the outer one marks the list, giving [T!]!; the
		// name and labels do not change the result.
		val fieldType = ((type.notNull()).list()).notNull()
		return fieldType
	}

	fun makeFacetsField(type: ObjectType, name: String): CompiledNotNullType = makeFacetsField(type, name, "name", "type")

	// The fragment selections name the object type by its app.api holder (QuizDataType, ...).
	fun makeFacetsField(type: Any, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType =
		makeFacetsField(compiledTypeOf(type) as ObjectType, name, nameLabel, typeLabel)
}
