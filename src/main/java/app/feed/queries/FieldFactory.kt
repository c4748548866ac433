package app.feed.queries

import N3.G_2
import N3.u_2
import N3.x_2
import m9.j_2
import s8.h_2

object FieldFactory : j_2.a_2 {
	fun makeField(type: G_2, name: String, nameLabel: String, typeLabel: String): x_2 {
		return u_2.b(type)
	}

	/**
	 * Throws ClassCastException unless msg is an h_2.
	 */
	override fun invoke(msg: Any) {
		msg as h_2
	}
}
