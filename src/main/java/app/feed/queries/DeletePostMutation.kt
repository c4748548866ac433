package app.feed.queries

import com.apollographql.apollo3.api.CustomScalarType as C_2
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2
import app.api.DeleteResultType

private val scalarType: C_2
	get() = DeleteResultType.definition

/**
 * Built once at file load. It has one argument labelled id and selects no subfields.
 */
val deletePostSelections: List<y_2> = run {
		val field = s_2(
			"deletePost",
			scalarType,
			null,
			emptyList(),
			listOf(
				q_2(
					VariableFactory.createVariable("postId", "id", "name"),
					"id"
				)
			),
			emptyList()
		)
		listOf(field)
	}
