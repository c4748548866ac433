package app.graphql.adapter

import adapters.CategoryAdapter
import adapters.StatusAdapter
import app.api.AccessType
import app.api.Status
import app.community.graphql.SolbeNixListQuery.AdapterAuthor
import app.community.graphql.SolbeNixListQuery.OnQuiz
import app.community.graphql.SolbeNixListQuery.ParentCategory

object ExerciseAdapter : N3.b_2<OnQuiz> {
  /**
   * Each name's index is its branch number in b: "_id" is 0 and "author" is 9. Inserting a name
   * shifts every later branch.
   */
  val EXERCISE_KEYS = listOf(
    "_id",
    "title",
    "maximalScore",
    "successScore",
    "questionCount",
    "accessType",
    "exerciseList",
    "status",
    "parentCategories",
    "author"
  )

  override fun b(reader: Q3.f_2, customScalarAdapters: N3.B_2): OnQuiz {
    var id: String? = null
    var title: String? = null
    var maximalScore: Int? = null
    var successScore: Int? = null
    var questionCount: Int? = null
    var accessType: AccessType? = null
    // Both the list and each item may be null.
    var exerciseList: List<String?>? = null
    var status: Status? = null
    var parentCategories: List<ParentCategory?>? = null
    var author: AdapterAuthor? = null

    // z0 gives the index of the next known field name; any other result ends the object
    while (true) {
      // A field that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.z0(EXERCISE_KEYS)) {
        0 -> id = N3.d_2.a.b(reader, customScalarAdapters)
        1 -> title = N3.d_2.a.b(reader, customScalarAdapters)
        2 -> maximalScore = N3.d_2.b.b(reader, customScalarAdapters)
        3 -> successScore = N3.d_2.b.b(reader, customScalarAdapters)
        4 -> questionCount = N3.d_2.b.b(reader, customScalarAdapters)
        5 -> accessType = N3.d_2.b(CategoryAdapter).b(reader, customScalarAdapters)
        6 -> exerciseList =
          N3.d_2.b(N3.d_2.a(N3.d_2.g)).b(reader, customScalarAdapters)
        7 -> status = N3.d_2.b(StatusAdapter).b(reader, customScalarAdapters)
        // Entries are built by IdAdapter, which keeps only each category's _id.
        8 -> parentCategories =
          N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(IdAdapter, false))))
            .b(reader, customScalarAdapters)
        9 -> author = N3.d_2.b(N3.d_2.c(AuthorAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first five fields are required and throw NullPointerException if absent. accessType
    // through author stay null when missing.
    return OnQuiz(
      id = id!!,
      title = title!!,
      maximalScore = maximalScore!!,
      successScore = successScore!!,
      questionCount = questionCount!!,
      accessType = accessType,
      exerciseList = exerciseList,
      status = status,
      parentCategories = parentCategories,
      author = author
    )
  }

  override fun a(
    writer: Q3.g_2,
    customScalarAdapters: N3.B_2,
    value: OnQuiz
  ) {
    // Fields are written in key-list order, and each name is emitted even when its value is null.
    writer.N0("_id")
    N3.d_2.a.a(writer, customScalarAdapters, value.id)

    writer.N0("title")
    N3.d_2.a.a(writer, customScalarAdapters, value.title)

    writer.N0("maximalScore")
    N3.d_2.b.a(writer, customScalarAdapters, value.maximalScore)

    writer.N0("successScore")
    N3.d_2.b.a(writer, customScalarAdapters, value.successScore)

    writer.N0("questionCount")
    N3.d_2.b.a(writer, customScalarAdapters, value.questionCount)

    writer.N0("accessType")
    N3.d_2.b(CategoryAdapter).a(writer, customScalarAdapters, value.accessType)

    writer.N0("exerciseList")
    N3.d_2.b(N3.d_2.a(N3.d_2.g)).a(writer, customScalarAdapters, value.exerciseList)

    writer.N0("status")
    N3.d_2.b(StatusAdapter).a(writer, customScalarAdapters, value.status)

    writer.N0("parentCategories")
    N3.d_2.b(N3.d_2.a(N3.d_2.b(N3.d_2.c(IdAdapter, false))))
      .a(writer, customScalarAdapters, value.parentCategories)

    writer.N0("author")
    N3.d_2.b(N3.d_2.c(AuthorAdapter, false)).a(writer, customScalarAdapters, value.author)
  }
}
