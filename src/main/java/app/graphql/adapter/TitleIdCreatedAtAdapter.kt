package app.graphql.adapter

import N3.B_2
import N3.b_2
import N3.d_2
import Q3.f_2
import Q3.g_2
import app.community.graphql.CreatePostMutation

object TitleIdCreatedAtAdapter : b_2<CreatePostMutation.CreatePost> {

  override fun b(reader: f_2, customScalarAdapters: B_2): CreatePostMutation.CreatePost {
    var title: String? = null
    var id: String? = null
    var createdAt: String? = null

    while (true) {
      when (reader.z0(RESPONSE_NAMES)) {
        0 -> title = d_2.a.b(reader, customScalarAdapters)
        1 -> id = d_2.a.b(reader, customScalarAdapters)
        2 -> createdAt = d_2.g.b(reader, customScalarAdapters)
        else -> break
      }
    }


    // title and id are required and throw NullPointerException if missing; createdAt stays null
    // when absent.
    return CreatePostMutation.CreatePost(
        title = title!!,
        id = id!!,
        createdAt = createdAt
    )
  }

  override fun a(writer: g_2, customScalarAdapters: B_2, value: CreatePostMutation.CreatePost) {
    writer.N0("title")
    d_2.a.a(writer, customScalarAdapters, value.title)
    writer.N0("id")
    d_2.a.a(writer, customScalarAdapters, value.id)
    writer.N0("createdAt")
    d_2.g.a(writer, customScalarAdapters, value.createdAt)
  }

  /**
   * This type uses the key "id", not "_id" as the sibling adapters do; the writer uses the same
   * spelling, so change both together.
   */
  val RESPONSE_NAMES = listOf("title", "id", "createdAt")
}
