package app.feed.queries

import N3.C_2
import N3.q_2
import N3.s_2
import N3.y_2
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
