package app.feed.queries

import N3.U_2
import N3.u_2
import N3.x_2

object FacetsFieldFactory {
	fun makeFacetsField(type: U_2, name: String, nameLabel: String, typeLabel: String): x_2 {
		// Wraps type as b(a(b(type))), the same nesting that dataField in PostFacetsQuery writes
		// inline.
		val fieldType = u_2.b(u_2.a(u_2.b(type)))
		return fieldType
	}
}
