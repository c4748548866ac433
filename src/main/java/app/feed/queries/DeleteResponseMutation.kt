/*
 * Builds the selection for a deleteResponse mutation with the same shape as post deletion: a
 * single DeleteResultType scalar field with no sub-selections, whose id argument VariableFactory
 * builds from responseId.
 */
package app.feed.queries

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.api.DeleteResultType

private val scalarType: CustomScalarType
	get() = DeleteResultType.definition

val deleteResponseSelections: List<CompiledSelection> = run {
		val field = CompiledField.Builder("deleteResponse", scalarType).arguments(listOf(
				CompiledArgument("id", VariableFactory.createVariable("responseId", "id", "name"))
			)).build()
		listOf(field)
	}
