package app.feed.queries

import com.apollographql.apollo3.api.CustomScalarType as C_2
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2
import app.api.AuthorType
import app.api.IdType
import app.api.IntType
import app.api.PostResponseInfo
import app.api.StringType
import app.community.tags.StringFormatter
import app.feed.queries.VariableFactory as VariableBuilder

/**
 * File-private, so it does not clash with the scalarType of the other files. Here it is
 * StringType.
 */
private val scalarType: C_2
	get() = StringType.definition

/**
 * The author id is built on StringType, while idFieldPost below builds the post id on IdType.
 */
private val idField: s_2
	get() = s_2("id", StringFormatter.makeField(scalarType, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val userNameField: s_2
	get() = s_2("userName", StringType.definition, null, emptyList(), emptyList(), emptyList())

private val avatarField: s_2
	get() = s_2("avatar", StringType.definition, null, emptyList(), emptyList(), emptyList())

/**
 * Evaluated once at file load. It must stay above postSelections, because authorField's getter
 * reads it while that list is being built.
 */
val userSelections: List<y_2> = listOf(
		idField,
		userNameField,
		avatarField
	)

private val idFieldPost: s_2
	get() = s_2("id", StringFormatter.makeField(IdType.definition, "id", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val textField: s_2
	get() = s_2("text", StringFormatter.makeField(StringType.definition, "text", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val clapCountField: s_2
	get() = s_2("clapCount", StringFormatter.makeField(IntType.definition, "clapCount", "name", "type"), null, emptyList(), emptyList(), emptyList())

private val publishedAtField: s_2
	get() = s_2("publishedAt", StringType.definition, null, emptyList(), emptyList(), emptyList())

private val authorField: s_2
	get() = s_2("author", AuthorType.definition, null, emptyList(), emptyList(),
		userSelections
	)

val postSelections: List<y_2> = listOf(
		idFieldPost,
		textField,
		clapCountField,
		publishedAtField,
		authorField
	)

/**
 * The getter rebuilds this field on every read. It has two arguments, labelled files and params,
 * and selects postSelections.
 */
private val createResponseField: s_2
	get() = s_2("createResponse", PostResponseInfo.definition,
		null, emptyList(),
		listOf(
			q_2(
				VariableBuilder.createVariable(
					"createResponse", "name", PostResponseInfo.definition, "type", "files"
				), "files"
			),
			q_2(
				VariableFactory.createVariable("input", "params", "name"),
				"params"
			)
		),
		postSelections
	)

val createResponseSelections: List<y_2> = listOf(createResponseField)
