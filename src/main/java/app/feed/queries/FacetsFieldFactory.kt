package app.feed.queries

import com.apollographql.apollo3.api.ObjectType as U_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledNotNullType as x_2
import com.apollographql.apollo3.api.notNull

object FacetsFieldFactory {
	fun makeFacetsField(type: U_2, name: String, nameLabel: String, typeLabel: String): x_2 {
		// Wraps type as b(a(b(type))), the same nesting that dataField in PostFacetsQuery writes
		// inline.
		val fieldType = ((type.notNull()).list()).notNull()
		return fieldType
	}

	fun makeFacetsField(type: U_2, name: String): x_2 = makeFacetsField(type, name, "name", "type")

	// The fragment selections name the object type by its app.api holder (QuizDataType, ...).
	fun makeFacetsField(type: Any, name: String, nameLabel: String, typeLabel: String): x_2 =
		makeFacetsField(compiledTypeOf(type) as U_2, name, nameLabel, typeLabel)
}
