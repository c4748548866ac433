/*
 * Converts one post object between JSON and MyPostsQuery.Post. fromJson reads fourteen fields into
 * locals as they arrive and delegates nested values to other adapters: the author to
 * AuthorSummaryAdapter, the type to TypeEnumAdapter, and each of the four facet arrays to its own
 * list adapter. After the loop it builds the Post, throwing if any required field was missing.
 * toJson writes the same fourteen names in list order, with explicit nulls for the nullable ones,
 * and leaves the enclosing object braces to the obj wrapper its caller applies.
 */
package app.graphql.adapter

import app.api.ItemType
import adapters.TypeEnumAdapter
import app.community.graphql.MyPostsQuery
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PostAdapter : Adapter<MyPostsQuery.Post> {
  /**
   * Each name's position is the branch number used in fromJson; adding a field means appending its
   * name here and adding a matching branch and local variable.
   */
  val RESPONSE_NAMES = listOf(
    "id",
    "type",
    "title",
    "textPreview",
    "text",
    "imagePreview",
    "author",
    "clapCount",
    "responsesCount",
    "publishedAt",
    "orientationsFacets",
    "sectorFacets",
    "subjectFacets",
    "levelFacets",
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): MyPostsQuery.Post {
    // Each local starts null, so after the loop a null means the key never arrived or, for the
    // nullable fields, arrived as JSON null.
    var _id: String? = null
    var _type: ItemType? = null
    var _title: String? = null
    var _textPreview: String? = null
    var _text: String? = null
    var _imagePreview: String? = null
    var _author: MyPostsQuery.Author? = null
    var _clapCount: Int? = null
    var _responsesCount: Int? = null
    var _publishedAt: String? = null
    var _orientationsFacets: List<MyPostsQuery.OrientationsFacet>? = null
    var _sectorFacets: List<MyPostsQuery.SectorFacet>? = null
    var _subjectFacets: List<MyPostsQuery.SubjectFacet>? = null
    var _levelFacets: List<MyPostsQuery.LevelFacet>? = null

    // The label gives the else branch an explicit target, so it leaves the while loop once
    // selectName returns an index outside 0 to 13.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null type yields null through the nullable wrapper; any other value is converted
        // by TypeEnumAdapter.
        1 -> _type = TypeEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _textPreview = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _imagePreview = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> _author = AuthorSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> _clapCount = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> _responsesCount = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> _publishedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Each of the four facet fields decodes an array of objects with the adapter named on its
        // line; an empty array yields an empty list.
        10 -> _orientationsFacets = SubjectLabelAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        11 -> _sectorFacets = LabelOnlyWrapperAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        12 -> _subjectFacets = LabelHolderAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        13 -> _levelFacets = TopicLabelAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Required fields are id, title, textPreview, text, clapCount, responsesCount and the four
    // facet lists. For example, a post missing responsesCount makes checkNotNull throw
    // IllegalStateException, and the whole post fails to decode. type, imagePreview, author and
    // publishedAt may stay null.
    return MyPostsQuery.Post(
      id = checkNotNull(_id),
      type = _type,
      title = checkNotNull(_title),
      textPreview = checkNotNull(_textPreview),
      text = checkNotNull(_text),
      imagePreview = _imagePreview,
      author = _author,
      clapCount = checkNotNull(_clapCount),
      responsesCount = checkNotNull(_responsesCount),
      publishedAt = _publishedAt,
      orientationsFacets = checkNotNull(_orientationsFacets),
      sectorFacets = checkNotNull(_sectorFacets),
      subjectFacets = checkNotNull(_subjectFacets),
      levelFacets = checkNotNull(_levelFacets),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MyPostsQuery.Post,
  ) {
    // Every field is written, the nullable ones as explicit nulls, so output from here always
    // contains all fourteen keys and satisfies the required checks in fromJson.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    TypeEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("textPreview")
    StringAdapter.toJson(writer, customScalarAdapters, value.textPreview)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("imagePreview")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.imagePreview)
    writer.name("author")
    AuthorSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.author)
    writer.name("clapCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.clapCount)
    writer.name("responsesCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.responsesCount)
    writer.name("publishedAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.publishedAt)
    writer.name("orientationsFacets")
    SubjectLabelAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.orientationsFacets)
    writer.name("sectorFacets")
    LabelOnlyWrapperAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.sectorFacets)
    writer.name("subjectFacets")
    LabelHolderAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.subjectFacets)
    writer.name("levelFacets")
    TopicLabelAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.levelFacets)
  }
}
