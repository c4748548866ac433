package app.feed.queries

import com.apollographql.apollo3.api.EnumType as G_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledNotNullType as x_2
import com.google.android.exoplayer2.util.ListenerSet as j_2
import com.google.android.exoplayer2.Player.Listener as h_2
import com.apollographql.apollo3.api.notNull

object FieldFactory : j_2.Event<Any> {
	fun makeField(type: G_2, name: String, nameLabel: String, typeLabel: String): x_2 {
		return type.notNull()
	}

	/**
	 * Throws ClassCastException unless msg is an h_2.
	 */
	override fun invoke(msg: Any) {
		msg as h_2
	}
}
