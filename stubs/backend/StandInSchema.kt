// Stand-in for the app's GraphQL backend (https://graphql.service.example/graphql): the schema,
// written from the operation documents under src/main/java/app/community/graphql and app/school
// (only the types, fields and arguments those documents use). Input objects and input enums are
// scalars that take any value (StandInGraphQL.kt), so the documents' variables pass as sent.
// The question type is an enum in the order the app reads its values by (app/api/QuestionType).
// userDelete answers an object, as the app types it (app/api/UserDeleteType) while its document
// selects no sub-field of it: a scalar whose value is that object.
package stubs

/**
 * Because input objects and input enums are declared here as scalars, nothing inside an input
 * value is checked during validation. A misspelled input field or an unknown enum value in a
 * variable passes this schema, whereas a GraphQL server that declares them as input object and
 * enum types rejects such a request before running it.
 */
internal const val STAND_IN_SCHEMA = """
scalar Json
scalar Upload
scalar FacetUnionInput
scalar FacetType
scalar CreatePostInput
scalar CreateResponseInput
scalar ReportInput
scalar ReportAvailability
scalar LessonProgressInput
scalar QuizProgressInput
scalar UserPatchInput
scalar TrainingPapersFromCategoryV2SearchInput
scalar GutenbergPaginationInput
scalar GetSchoolInputs
scalar InterlocutorV2
scalar AddUserInput
scalar Timescale
scalar LearningType
scalar BookmarkResult
scalar BookmarkProduct
scalar UserDelete

type Query {
  category(idOrPath: String!): Category
  lesson(id: String!): Lesson
  quiz(id: String!): Quiz
  solbeNix(id: String!): TrainingPaper
  trainingPapersFromCategoryV2(idOrPath: String!, search: TrainingPapersFromCategoryV2SearchInput, pagination: GutenbergPaginationInput): PaperPage
  lessonsSearchV2(page: Int, per_page: Int, products: Json, query: String!): LessonPage
  quizzesSearchV2(page: Int, per_page: Int, products: Json, query: String!): QuizPage
  trainingPapersSearchV2(page: Int, per_page: Int, products: Json, query: String!): PaperPage
  posts(params: Json!): PostPage
  postById(params: Json!): Post
  responses(params: Json!): ResponsePage
  facets(params: Json): FacetPage
  postFacets: FacetPage
  reasons(locale: Json, availableFor: ReportAvailability): [Reason]
  user(client: String, platform: Json): User
  lessonProgress(updated_after: String, products: Json, page: Int, perPage: Int): [LessonProgress]
  quizProgressV2(product: BookmarkProduct, page: Int, perPage: Int, only_last_results: Boolean, sort: Json, type: Json, result: BookmarkResult, updated_after: String): QuizProgressPage
  timev2(input: Json!): TimeSpent
  situationConstraintsv2(version: String): SituationConstraints
  diplomas(name: String!): [NamedItem]
  diplomasRegroupment(name: String!): [NamedItem]
  professions(name: String!): [NamedItem]
  getSchools(inputs: GetSchoolInputs!): [School]
}

type Mutation {
  addPostClaps(id: String!, count: Int!): AddPostClapsOutput
  addResponseClaps(id: String!, count: Int!): Response
  createPost(params: CreatePostInput!, files: [Upload!]): Post
  createResponse(params: CreateResponseInput!, files: [Upload!]): Response
  deletePost(id: String!): Boolean
  deleteResponse(id: String!): Boolean
  reportPost(input: ReportInput!): Boolean
  lessonProgressPostBulk(data: [LessonProgressInput]): [LessonProgress]
  quizProgressPostBulk(data: [QuizProgressInput]): [QuizProgress]
  userPatchv2(input: UserPatchInput!, client: String): User
  userDelete: UserDelete
  timePost(userID: String!, learningProduct: String!, startTimestamp: Int!, endTimestamp: Int!, learningCategorie: String, learningType: LearningType): TimeEntry
  newUserV2(botflow: String, session: String, isInterlocutorSchool: Boolean, isUserTemp: Boolean, interlocutor: [InterlocutorV2!], user: AddUserInput): Boolean
}

type Category {
  _id: String!
  title: String
  path: String
  children: [String]
  childrenDataV2(search: Json): [Category]
  lessons: [Lesson]
  quizzes: [Quiz]
  okulusAssets: [Asset]
  parent: Category
}

type Author { id: String! userName: String avatar: String verified: Boolean }
type Asset { _id: String mime: String s3swhUrl: String s3Url: String }
type AssetHolder { okulusAsset: Asset }
type Media { provider: String url: String }
type AssetLink { media: Media }

union RelatedActivity = Lesson | Quiz | TrainingPaper

type Lesson {
  _id: String! title: String html: String status: String accessType: String author: Author
  okulusAssets: [Asset] pdfs: [AssetHolder] assetLinks: [AssetLink]
  relatedActivitiesData: [RelatedActivity] parentCategories: [Category] searchScore: Float
}

type Quiz {
  _id: String! title: String status: String accessType: String author: Author
  maximalScore: Int successScore: Int questionCount: Int exerciseList: [String]
  exerciseListData: [Exercise] relatedActivitiesData: [RelatedActivity] parentCategories: [Category]
  searchScore: Float
}

type Exercise { _id: String! text: String containsLatex: Boolean okulusAssets: [Asset] questionsData: [Question] }
type Score { success: Float }
type Explanation { text: String okulusAssets: [Asset] }
type Question {
  _id: String! text: String type: QuestionType! score: Score explanation: Explanation okulusAssets: [Asset]
  possibleAnswers: [Answer]
}
enum QuestionType { QCM_SINGLE QCM_MULTIPLE MISSING_TEXT_SELECTABLE_SINGLE_ANSWER MISSING_TEXT_SELECTABLE_MULTIPLE_ANSWER MISSING_TEXT_FREE_TEXT }
type Answer { _id: String! text: String isCorrect: Boolean gapIndex: String okulusAssets: [Asset] }

type TrainingPaper {
  _id: String! title: String status: String accessType: String year: Int type: String isOfficial: Boolean
  html: String document: AssetHolder okulusAssets: [Asset] assetLinks: [AssetLink]
  relatedActivitiesData: [RelatedActivity] parentCategories: [Category] searchScore: Float
}

type PageMeta { currentPage: Int totalPages: Int }
type PaperPage { data: [TrainingPaper] meta: PageMeta }
type LessonPage { data: [Lesson] }
type QuizPage { data: [Quiz] }

type Post {
  id: String! type: String title: String textPreview: String text: String imagePreview: String
  author: Author clapCount: Int responsesCount: Int publishedAt: String createdAt: String
  orientationsFacets: [PostOrientationFacet] sectorFacets: [PostSectorFacet]
  subjectFacets: [PostSubjectFacet] levelFacets: [PostLevelFacet]
}
type Response { id: String! text: String clapCount: Int publishedAt: String author: Author post: Post }
type CursorPagination { nextCursor: String }
type PostPage { data: [Post] pagination: CursorPagination }
type ResponsePage { data: [Response] pagination: CursorPagination }
type AddPostClapsOutput { post: Post }

type PostHasResponseFacet { id: String! label: String kind: String hasResponse: Boolean }
type PostTypeFacet { id: String! label: String kind: String type: String }
type PostSectorFacet { id: String! label: String kind: String }
type PostSubjectFacet { id: String! label: String kind: String }
type PostLevelFacet { id: String! label: String kind: String }
type PostOrientationFacet { id: String! label: String kind: String }
union Facet = PostHasResponseFacet | PostTypeFacet | PostSectorFacet | PostSubjectFacet | PostLevelFacet | PostOrientationFacet
type FacetPage { data: [Facet] }

type Reason { slug: String label: String }

type Address { postalCode: String city: String country: String countryCode: String }
type Situation {
  status: String level: String diploma: String specialities: [String] domain: String sectors: [String]
  externalCandidate: Boolean
}
type Newsletters { garriNo: Boolean }
type OrientationService { targetCity: String targetDiploma: String targetProfession: String typeFormation: String }
type Services { orientation: OrientationService }
type User {
  email: String userName: String firstName: String lastName: String phone: String
  address: Address situation: Situation newsletters: Newsletters services: Services
}

type LessonProgress { id: Int gutenberg_uuid: String status: String section: String product: String }
type QuizProgress {
  id: Int gutenberg_uuid: String section: String type: String score: Int status: String result: String
  created_at: String product: String quiz: Quiz
}
type Total { total: Int offset: Int }
type QuizProgressPage { data: [QuizProgress] pagination: Total }

type TimeSpent { duration: Int }
type TimeEntry { _id: String }

type Choice {
  slug: String label: String levels: [Choice] diplomas: [Choice] specialities: [Choice] sectors: [Choice]
}
type SituationConstraints { statuses: [Choice] domains: [Choice] }
type NamedItem { id: String name: String }
type School { id: String name: String description: String logo: String isPremium: Boolean isTarget: Boolean }
extend type Query { getStructureById(id: String!): School }
type SchoolAddress { street: String city: String zipcode: String }
extend type School { address: SchoolAddress }
"""
