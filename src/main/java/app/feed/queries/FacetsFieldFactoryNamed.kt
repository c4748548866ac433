package app.feed.queries

import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.ObjectType

/**
 * FacetsFieldFactory.makeFacetsField under the parameter names PostQueries passes by name.
 */
fun FacetsFieldFactory.makeFacetsField(definition: ObjectType, context: String, propName: String, propType: String): CompiledNotNullType =
    makeFacetsField(definition, context, propName, propType)
