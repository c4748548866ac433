/*
 * Builds, once on first use of the object, the compiled selection tree for the solbeNix operation,
 * which fetches one paper by id. As in QuizQueries, the init block assembles the tree from the
 * leaf lists upward and passes each finished list to selections() of the field that contains it,
 * ending with rootSelections. Most nested lists repeat the QuizQueries lists field for field. They
 * are separate objects built in this init block, though, so editing one file leaves the other's
 * selections unchanged.
 */
package app.feed.queries

import app.api.AccessType
import app.api.AssetLinkType
import app.api.AuthorType
import app.api.BooleanType
import app.api.CategoryType
import app.api.IntType
import app.api.MediaType
import app.api.OkulusAssetType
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
 * Compiled selection sets of the solbeNix query.
 */
object SolbeNixQueries {
  @JvmField
  val okulusAssetSelections: List<CompiledSelection>
  @JvmField
  val documentSelections: List<CompiledSelection>
  /**
   * Holds the same three fields as okulusAssetSelections except that the URL field is s3swhUrl; it
   * is used for the okulusAssets list.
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
   * Read only for related activities whose concrete type is Quiz.
   */
  @JvmField
  val onQuizSelections: List<CompiledSelection>
  @JvmField
  val relatedActivitiesDataSelections: List<CompiledSelection>
  /**
   * Fields of the one paper returned, matching the paper fields of the paginated query minus year,
   * type and isOfficial.
   */
  @JvmField
  val solbeNixSelections: List<CompiledSelection>
  @JvmField
  val rootSelections: List<CompiledSelection>

  /**
   * Lists are assigned leaf first because each one reads the lists it nests; moving an assignment
   * above one it references would read a val that is not yet set.
   */
  init {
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

    // document holds one nullable okulusAsset, shaped by the list above.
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

    // Both media fields may be null.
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

    // Each parent category carries only its non-null _id.
    parentCategoriesSelections = listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.instance.notNull()
      ).build()
    )

    // id and verified are non-null, while userName and avatar may be null.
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

    // Same quiz fields as the paginated query: non-null scores and question count, nullable
    // accessType and status, a nullable exerciseList whose items may be null, and a
    // parentCategories list whose entries may not be null.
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

    // _id, title and accessType are non-null, while status, document and html may be null; each
    // list field allows a null list, and only relatedActivitiesData permits null entries.
    solbeNixSelections = listOf(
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

    // Binds the variable paperId to the id argument; unlike the paginated query there is no
    // pagination or search argument, and the returned paper may be null.
    rootSelections = listOf(
      CompiledField.Builder(
        name = "solbeNix",
        type = PastPaperType.instance
      ).arguments(
        listOf(
          CompiledArgument("id", CompiledVariable("paperId"))
        )
      ).selections(solbeNixSelections).build()
    )
  }

    /** The operation's root selections. */
    val root: List<com.apollographql.apollo3.api.CompiledSelection> get() = rootSelections
}
