/*
 * Builds the Apollo compiled selection tree for a createResponse mutation: a user block of id,
 * userName and avatar sits inside a post block, and that post block is the selection set of the
 * createResponse field. Each private getter builds a new CompiledField every time it is read. The
 * public lists call those getters only once, while the file initializes from top to bottom.
 */
package app.feed.queries

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.api.AuthorType
import app.api.IdType
import app.api.IntType
import app.api.PostResponseInfo
import app.api.StringType
import app.community.tags.StringFormatter
import app.feed.queries.VariableFactory as VariableBuilder
import app.feed.queries.VariableFactory

private val scalarType: CustomScalarType
	get() = StringType.definition

private val idField: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(scalarType, "id", "name", "type")).build()

private val userNameField: s_2
	get() = CompiledField.Builder("userName", StringType.definition).build()

private val avatarField: s_2
	get() = CompiledField.Builder("avatar", StringType.definition).build()

/**
 * Must stay above postSelections, because authorField reads this list, and a file-level val read
 * before its initializer has run is still null.
 */
val userSelections: List<CompiledSelection> = listOf(
		idField,
		userNameField,
		avatarField
	)

private val idFieldPost: s_2
	get() = CompiledField.Builder("id", StringFormatter.makeField(IdType.definition, "id", "name", "type")).build()

private val textField: s_2
	get() = CompiledField.Builder("text", StringFormatter.makeField(StringType.definition, "text", "name", "type")).build()

private val clapCountField: s_2
	get() = CompiledField.Builder("clapCount", StringFormatter.makeField(IntType.definition, "clapCount", "name", "type")).build()

private val publishedAtField: s_2
	get() = CompiledField.Builder("publishedAt", StringType.definition).build()

private val authorField: s_2
	get() = CompiledField.Builder("author", AuthorType.definition).selections(userSelections).build()

val postSelections: List<CompiledSelection> = listOf(
		idFieldPost,
		textField,
		clapCountField,
		publishedAtField,
		authorField
	)

/**
 * Takes two arguments, files and params, both built by VariableFactory.createVariable
 * (VariableBuilder is only an alias of it). The result is read through postSelections, so this
 * getter must come after that list.
 */
private val createResponseField: s_2
	get() = CompiledField.Builder("createResponse", PostResponseInfo.definition).arguments(listOf(
			CompiledArgument("files", VariableBuilder.createVariable(
					"createResponse", "name", PostResponseInfo.definition, "type", "files"
				)),
			CompiledArgument("params", VariableFactory.createVariable("input", "params", "name"))
		)).selections(postSelections).build()

val createResponseSelections: List<CompiledSelection> = listOf(createResponseField)
