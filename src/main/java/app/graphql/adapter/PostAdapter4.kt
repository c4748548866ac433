/*
 * Reads and writes the lesson object of ChapterContentQuery: id, title and html are required
 * strings, while status, accessType and author may be null. StatusAdapter and CategoryAdapter from
 * the adapters package handle the status and accessType fields, and UserAdapter7 handles the
 * author object, each wrapped in nullable(). Both directions use the same six keys, and toJson
 * writes them in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.ChapterContentQuery
import com.apollographql.apollo3.api.json.JsonReader as JsonReader2
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostAdapter4 : Adapter<ChapterContentQuery.Lesson> {
	val RESPONSE_NAMES = listOf("_id", "status", "title", "accessType", "html", "author")

	override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ChapterContentQuery.Lesson {
		var _id: String? = null
		var _status: Status? = null
		var _title: String? = null
		var _accessType: AccessType? = null
		var _html: String? = null
		var _author: ChapterContentQuery.LessonAuthor? = null

		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _status = StatusAdapter.nullable().fromJson(reader, customScalarAdapters)
				2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
				// The accessType field, typed AccessType, is decoded by the imported
				// CategoryAdapter.
				3 -> _accessType = CategoryAdapter.nullable().fromJson(reader, customScalarAdapters)
				4 -> _html = StringAdapter.fromJson(reader, customScalarAdapters)
				5 -> _author = UserAdapter7.obj(false).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// _id, title and html must all appear in the response; if one is missing, its !! throws a
		// NullPointerException, while an absent status, accessType or author stays null.
		return ChapterContentQuery.Lesson(
			_id = _id!!,
			status = _status,
			title = _title!!,
			accessType = _accessType,
			html = _html!!,
			author = _author
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChapterContentQuery.Lesson) {
		writer.name("_id")
		// The constructor takes _id, but the value is read back through its id property.
		StringAdapter.toJson(writer, customScalarAdapters, value.id)

		writer.name("status")
		StatusAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

		writer.name("title")
		StringAdapter.toJson(writer, customScalarAdapters, value.title)

		writer.name("accessType")
		CategoryAdapter.nullable().toJson(writer, customScalarAdapters, value.accessType)

		writer.name("html")
		StringAdapter.toJson(writer, customScalarAdapters, value.html)

		writer.name("author")
		UserAdapter7.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
	}
}
