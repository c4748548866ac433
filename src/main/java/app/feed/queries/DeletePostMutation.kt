package app.feed.queries

import com.apollographql.apollo3.api.CustomScalarType as C_2
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection as y_2
import app.api.DeleteResultType

private val scalarType: C_2
	get() = DeleteResultType.definition

/**
 * Built once at file load. It has one argument labelled id and selects no subfields.
 */
val deletePostSelections: List<y_2> = run {
		val field = CompiledField.Builder("deletePost", scalarType).arguments(listOf(
				CompiledArgument("id", VariableFactory.createVariable("postId", "id", "name"))
			)).build()
		listOf(field)
	}
