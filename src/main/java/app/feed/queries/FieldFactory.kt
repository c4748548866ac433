/*
 * Wraps enum types as non-null, and also acts as a ListenerSet event whose invoke only casts its
 * argument.
 */
package app.feed.queries

import com.apollographql.apollo3.api.EnumType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledNotNullType
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.Player.Listener
import com.apollographql.apollo3.api.notNull

object FieldFactory : ListenerSet.Event<Any> {
	/**
	 * The result is E! whatever the other arguments are.
	 */
	fun makeField(type: EnumType, name: String, nameLabel: String, typeLabel: String): CompiledNotNullType {
		return type.notNull()
	}

	/**
	 * Throws ClassCastException unless msg is a Listener.
	 */
	override fun invoke(msg: Any) {
		msg as Listener
	}
}
