/*
 * Builds, once on first use of the object, the nested tree of compiled field selections that
 * describes what the trainingPapersFromCategoryV2 operation requests and the shape of its
 * response. The init block assembles the tree from the bottom up. Leaf lists of scalar fields come
 * first, and each is then embedded through selections() into the object field that contains it,
 * until rootSelections holds the single top-level field with its variable-bound arguments. Every
 * list is a read-only public field, so callers can reach the root or any nested level, and nothing
 * changes them after init.
 */
package app.feed.queries

import app.api.AccessType
import app.api.AssetLinkType
import app.api.AuthorType
import app.api.BooleanType
import app.api.CategoryType
import app.api.CursorPaginatedResponseMetaInfo
import app.api.IntType
import app.api.MediaType
import app.api.OkulusAssetType
import app.api.PaginatedTrainingPapersOutputType
import app.api.PaperType
import app.api.PastPaperType
import app.api.RelatedActivityType
import app.api.Status
import app.api.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection sets of the trainingPapersFromCategoryV2 query.
 */
object QuizQueries {
  @JvmField
  val okulusAssetSelections: List<CompiledSelection>
  @JvmField
  val documentSelections: List<CompiledSelection>
  /**
   * Differs from okulusAssetSelections only in its URL field, s3swhUrl instead of s3Url, and
   * serves the okulusAssets list rather than the document's single asset, so a change to one list
   * does not reach the other.
   */
  @JvmField
  val okulusAssetsSelections: List<CompiledSelection>
  @JvmField
  val mediaSelections: List<CompiledSelection>
  @JvmField
  val assetLinksSelections: List<CompiledSelection>
  @JvmField
  val parentCategoriesSelections: List<CompiledSelection>
  @JvmField
  val authorSelections: List<CompiledSelection>
  /**
   * Fields read only when a related activity's concrete type is Quiz; it nests
   * parentCategoriesSelections and authorSelections.
   */
  @JvmField
  val onQuizSelections: List<CompiledSelection>
  /**
   * Pairs __typename with a Quiz fragment, so for any other type of related activity the response
   * entry carries only its type name.
   */
  @JvmField
  val relatedActivitiesDataSelections: List<CompiledSelection>
  /**
   * Fields of each paper in the page's data list.
   */
  @JvmField
  val dataSelections: List<CompiledSelection>
  @JvmField
  val metaSelections: List<CompiledSelection>
  /**
   * The paginated wrapper's two fields, the page of papers and its meta block.
   */
  @JvmField
  val trainingPapersFromCategoryV2Selections: List<CompiledSelection>
  /**
   * The only list the getter at the end of the object hands out.
   */
  @JvmField
  val rootSelections: List<CompiledSelection>

  /**
   * Assignment order matters: each list reads the lists it nests while it is being built, so it
   * must be assigned after every list it references, or the init block would read a val that is
   * not yet set.
   */
  init {
    // Scalars of the document's single asset; _id and s3Url are non-null, while mime may be null.
    okulusAssetSelections = listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mime",
        type = StringType.instance
      ).build(),
      CompiledField.Builder(
        name = "s3Url",
        type = StringType.instance.notNull()
      ).build()
    )

    // document wraps one nullable okulusAsset object, which is shaped by the list just built.
    documentSelections = listOf(
      CompiledField.Builder(
        name = "okulusAsset",
        type = OkulusAssetType.instance
      ).selections(okulusAssetSelections).build()
    )

    okulusAssetsSelections = listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mime",
        type = StringType.instance
      ).build(),
      CompiledField.Builder(
        name = "s3swhUrl",
        type = StringType.instance.notNull()
      ).build()
    )

    // Both provider and url may be null.
    mediaSelections = listOf(
      CompiledField.Builder(
        name = "provider",
        type = StringType.instance
      ).build(),
      CompiledField.Builder(
        name = "url",
        type = StringType.instance
      ).build()
    )

    assetLinksSelections = listOf(
      CompiledField.Builder(
        name = "media",
        type = MediaType.instance
      ).selections(mediaSelections).build()
    )

    // Each parent category is reduced to its non-null _id.
    parentCategoriesSelections = listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.instance.notNull()
      ).build()
    )

    // id and verified are non-null; userName and avatar may be null.
    authorSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "userName",
        type = StringType.instance
      ).build(),
      CompiledField.Builder(
        name = "avatar",
        type = StringType.instance
      ).build(),
      CompiledField.Builder(
        name = "verified",
        type = BooleanType.instance.notNull()
      ).build()
    )

    // The three score and count fields are non-null ints, while accessType and status are nullable
    // enums here, unlike the non-null accessType in dataSelections; exerciseList is a nullable
    // list whose items may also be null, whereas parentCategories allows a null list but no null
    // entries.
    onQuizSelections = listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "maximalScore",
        type = IntType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "successScore",
        type = IntType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "questionCount",
        type = IntType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "accessType",
        type = AccessType.enumType
      ).build(),
      CompiledField.Builder(
        name = "exerciseList",
        type = StringType.instance.list()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = Status.enumType
      ).build(),
      CompiledField.Builder(
        name = "parentCategories",
        type = CategoryType.instance.notNull().list()
      ).selections(parentCategoriesSelections).build(),
      CompiledField.Builder(
        name = "author",
        type = AuthorType.instance
      ).selections(authorSelections).build()
    )

    // Related activities only select fields when they are quizzes
    relatedActivitiesDataSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.instance.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Quiz",
        possibleTypes = listOf("Quiz")
      ).selections(onQuizSelections).build()
    )

    // Only _id, title, isOfficial and accessType are non-null; status, document, year, type and
    // html may be null. okulusAssets and assetLinks use notNull().list(), so the list itself may
    // be null but its entries may not, while relatedActivitiesData permits null entries as well.
    dataSelections = listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = StringType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = Status.enumType
      ).build(),
      CompiledField.Builder(
        name = "document",
        type = MediaType.instance
      ).selections(documentSelections).build(),
      CompiledField.Builder(
        name = "year",
        type = IntType.instance
      ).build(),
      CompiledField.Builder(
        name = "type",
        type = PaperType.enumType
      ).build(),
      CompiledField.Builder(
        name = "isOfficial",
        type = BooleanType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "html",
        type = StringType.instance
      ).build(),
      CompiledField.Builder(
        name = "okulusAssets",
        type = OkulusAssetType.instance.notNull().list()
      ).selections(okulusAssetsSelections).build(),
      CompiledField.Builder(
        name = "accessType",
        type = AccessType.enumType.notNull()
      ).build(),
      CompiledField.Builder(
        name = "assetLinks",
        type = AssetLinkType.instance.notNull().list()
      ).selections(assetLinksSelections).build(),
      CompiledField.Builder(
        name = "relatedActivitiesData",
        type = RelatedActivityType.instance.list()
      ).selections(relatedActivitiesDataSelections).build()
    )

    // Page counters, for example currentPage 2 of totalPages 5, both declared non-null.
    metaSelections = listOf(
      CompiledField.Builder(
        name = "currentPage",
        type = IntType.instance.notNull()
      ).build(),
      CompiledField.Builder(
        name = "totalPages",
        type = IntType.instance.notNull()
      ).build()
    )

    // A nullable list of non-null papers, plus a meta object declared non-null.
    trainingPapersFromCategoryV2Selections = listOf(
      CompiledField.Builder(
        name = "data",
        type = PastPaperType.instance.notNull().list()
      ).selections(dataSelections).build(),
      CompiledField.Builder(
        name = "meta",
        type = CursorPaginatedResponseMetaInfo.instance.notNull()
      ).selections(metaSelections).build()
    )

    // Binds the operation variables subjectId, pagination and search to the arguments idOrPath,
    // pagination and search; only the first pair differs in name. The root field itself is
    // nullable.
    rootSelections = listOf(
      CompiledField.Builder(
        name = "trainingPapersFromCategoryV2",
        type = PaginatedTrainingPapersOutputType.instance
      ).arguments(
        listOf(
          CompiledArgument("idOrPath", CompiledVariable("subjectId")),
          CompiledArgument("pagination", CompiledVariable("pagination")),
          CompiledArgument("search", CompiledVariable("search"))
        )
      ).selections(trainingPapersFromCategoryV2Selections).build()
    )
  }

  /**
   * The root selections of SolbeNixListQuery.
   */
  val trainingPapersFromCategoryV2Query: List<CompiledSelection> get() = rootSelections
}
