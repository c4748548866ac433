package app.community.graphql

import com.garrino.education.community.R
import android.content.Context
import android.webkit.MimeTypeMap
import app.api.AnswerInput
import app.api.CreatePostInput
import app.api.LessonProgressInput
import app.api.CreateResponseInput
import app.api.FacetType
import app.api.FeedbackInput
import app.api.GutenbergPaginationInput
import app.api.TrainingPapersFromCategoryV2SearchInput
import app.api.ItemKind
import app.api.Platform
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.toUpload
import java.io.File
import app.api.Kind
import app.api.ResultEnum
import app.api.UserPatchInput
import app.auth.AuthManager
import app.auth.user.AuthHeaderInterceptor
import app.api.UnauthorizedException as InvalidTokenException
import app.model.UserConfigRepository
import app.network.installEngines
import app.util2.executeAndRetry
import app.util2.extractCode
import app.util2.extractMessage
import com.garrino.education.community.BackendAddress
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.normalizedCache
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import okhttp3.OkHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Main entry point for all GraphQL API interactions.
 *
 * Handles operations such as:
 * - Retrieving and updating user information
 * - Loading feeds, posts, responses, and quiz data
 * - Uploading lesson and quiz progress
 * - Social actions (claps, posts, responses)
 *
 * Requests run through [executeAndRetry] or, when they need the user's token, [executeWithAuth].
 */
class GraphqlApiClient(
    val context: Context,
    val authManager: AuthManager,
    val userConfigRepository: UserConfigRepository,
) {
    /** Lazily initialized formatter for dates sent to the API. */
    val dateFormatLazy = lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") } }

    /**
     * The cache pieces are created once per GraphqlApiClient. Every ApolloClient made by
     * buildClient shares them, so all requests read and write the same normalized cache.
     */
    val normalizedCacheFactory = SqlNormalizedCacheFactory("jdbc:sqlite:" + context.getDatabasePath("apollo.db").apply { parentFile?.mkdirs() }.path)
    val cacheKeyGenerator = ApiCacheKeyGenerator()
    val cacheResolver = ApiCacheResolver()

    init {
        // The cache's tables are made here, once: the first requests, sent side by side, would
        // otherwise race to make them on the shared database.
        normalizedCacheFactory.create()
    }

    /** Returns the call's response flow, fetched with the cache-and-network policy. */
    fun <D : Operation.Data> watchCacheAndNetwork(call: ApolloCall<D>): Flow<ApolloResponse<D>> {
        call.fetchPolicy(FetchPolicy.CacheAndNetwork)
        // The empty catch swallows every upstream error. Collectors see the flow complete rather
        // than an exception.
        return call.toFlow().catch { }
    }

    /**
     * Retrieves the category of the given user.
     *
     * @param userUuid UUID of the user
     * @return the [CategoryListQuery.Category] object, if any
     * @throws GraphqlRequestException if the backend returns an error and no category
     */
    @Throws(GraphqlRequestException::class)
    suspend fun getCurrentUserSchool(userUuid: String): CategoryListQuery.Category? {
        // Unauthenticated: buildClient gets no token, so no auth header is sent.
        val response = executeAndRetry { buildClient().query(CategoryListQuery(userUuid)).execute() }
        val data = response.data
        // The pattern used by the single-object getters: throw only when there are errors and the
        // wanted field is null. Errors that come with data are ignored.
        if (response.hasErrors() && data?.category == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.category
    }

    // ---------------------------------------------------------
    // Section : Account and User Information
    // ---------------------------------------------------------

    /**
     * Retrieves the current user profile details, optionally including
     * team statistics.
     */
    suspend fun getUser(fetchTeamStats: Boolean): UserQuery.User {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).query(UserQuery()).fetchPolicy(FetchPolicy.NetworkFirst).execute()
        }
        val data = response.data
        if (response.hasErrors() && data?.user == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        // A null user without errors still fails, with IllegalStateException rather than
        // GraphqlRequestException.
        return data?.user ?: error("Could not find user")
    }

    /** Retrieves only the user's first name. */
    suspend fun getUserIdentifier(uuid: String): String? {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).query(UserFirstNameQuery(uuid)).execute()
        }
        val data = response.data
        if (response.hasErrors() && data?.user == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.user?.firstName
    }

    /** Retrieves the user's user name. */
    suspend fun getUserLogin(uuid: String): String? {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).query(PseudoQuery(uuid)).execute()
        }
        val data = response.data
        if (response.hasErrors() && data?.user == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.user?.userName
    }

    // ---------------------------------------------------------
    // Section : Situation Constraints
    // ---------------------------------------------------------

    /** Gets the situation constraints. */
    suspend fun getSituationConstraints(cached: Boolean): SituationConstraintsQuery.SituationConstraintsv2 {
        val response = executeAndRetry { buildClient().query(SituationConstraintsQuery()).fetchPolicy(if (cached) FetchPolicy.CacheFirst else FetchPolicy.NetworkOnly).execute() }
        val data = response.data
        if (response.hasErrors() && data?.situationConstraintsv2 == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        // A null result without errors fails with IllegalStateException.
        return data?.situationConstraintsv2 ?: error("Could not get situation constraints")
    }

    // ---------------------------------------------------------
    // Section : Academy, Categories, and Schools
    // ---------------------------------------------------------

    /** Gets the user's current course or class information. */
    @Throws(GraphqlRequestException::class)
    suspend fun getUserCourses(classId: String): ClassQuery.Category? {
        val response = executeAndRetry { buildClient().query(ClassQuery(classId)).execute() }
        val data = response.data
        if (response.hasErrors() && data?.category == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.category
    }

    /** Gets quiz list for a subject or course. */
    suspend fun getQuizList(categoryId: String): QuizListQuery.Category? {
        val response = executeAndRetry { buildClient().query(QuizListQuery(categoryId)).execute() }
        val data = response.data
        if (response.hasErrors() && data?.category == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.category
    }

    /** Gets the academy's details. May depend on cache policy. */
    @Throws(GraphqlRequestException::class)
    suspend fun getAcademyInfo(categoryId: String, cached: Boolean): QuizListQuery.Category? {
        val response = executeAndRetry { buildClient().query(QuizListQuery(categoryId)).fetchPolicy(if (cached) FetchPolicy.CacheFirst else FetchPolicy.NetworkOnly).execute() }
        val data = response.data
        if (response.hasErrors() && data?.category == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.category
    }

    // ---------------------------------------------------------
    // Section : Feed, Posts, and Taxonomy
    // ---------------------------------------------------------

    /** Returns the full feed taxonomy (filters, categories, etc.). */
    suspend fun getTaxonomy(): List<FeedFilterListQuery.Data1> {
        val response = executeAndRetry { buildClient().query(FeedFilterListQuery()).execute() }
        val data = response.data
        if (response.hasErrors() && data?.postFacets?.data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        // Null facets without errors yield an empty list.
        return data?.postFacets?.data.orEmpty()
    }

    /** Retrieves a specific post by id. */
    suspend fun getPostResponse(postId: String): PostQuery.PostById? {
        val response = executeAndRetry { GetPostResponse(this, postId).fetch() }
        val data = response.data
        if (response.hasErrors() && data?.postById == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.postById
    }

    /** Gets the responses of a blackboard, optionally for a given user. */
    @Throws(GraphqlRequestException::class)
    suspend fun getTeacherSubject(blackboardId: String, userUuid: String?): PostResponseListQuery.Responses? {
        val response = executeAndRetry {
            buildClient().query(PostResponseListQuery(blackboardId, Optional.presentIfNotNull(userUuid))).fetchPolicy(FetchPolicy.NetworkFirst).execute()
        }
        val data = response.data
        if (response.hasErrors() && data?.responses == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.responses
    }

    // ---------------------------------------------------------
    // Section : Quizzes, Lessons, Progress, and History
    // ---------------------------------------------------------

    /** Gets recent lesson items for a user since a given date, page by page. */
    @Throws(GraphqlRequestException::class)
    suspend fun getRecentItems(since: Date, remote: Boolean): List<LessonProgressListQuery.LessonProgress> {
        val sinceInstant = synchronized(dateFormatLazy.value) { dateFormatLazy.value.format(since) }
        val output = mutableListOf<LessonProgressListQuery.LessonProgress>()
        var pageId = 1
        // Pages start at 1. The loop ends only when a page comes back null or empty.
        do {
            val response = executeWithAuth(silent = false) { token ->
                buildClient(token).query(LessonProgressListQuery(Optional.present(sinceInstant), Optional.present(pageId))).fetchPolicy(if (remote) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst).execute()
            }
            // Any error on any page throws, even when data came with it. Pages already gathered
            // are discarded.
            if (response.hasErrors()) throw GraphqlRequestException(response.errors.extractMessage())
            val lessons = response.data?.lessonProgress
            if (lessons.isNullOrEmpty()) break
            // Null entries in a page are dropped before adding.
            output += lessons.filterNotNull()
            pageId++
        } while (true)
        return output
    }

    /** Gets recent quiz history since a given date, page by page. */
    @Throws(GraphqlRequestException::class)
    suspend fun getHistoryItems(date: Date, forceDownload: Boolean): List<PagedData.Item> {
        val sinceInstant = synchronized(dateFormatLazy.value) { dateFormatLazy.value.format(date) }
        val output = mutableListOf<PagedData.Item>()
        var pageId = 1
        do {
            val response = executeWithAuth(silent = false) { token ->
                buildClient(token).query(PagedData(Optional.present(sinceInstant), Optional.present(pageId))).fetchPolicy(if (forceDownload) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst).execute()
            }
            // As with lessons, one error on any page throws and drops what was collected so far.
            if (response.hasErrors()) throw GraphqlRequestException(response.errors.extractMessage())
            val items = response.data?.quizProgressV2?.data?.filterNotNull()
            if (items.isNullOrEmpty()) break
            output += items
            pageId++
        } while (true)
        return output
    }

    /** Fetches a page of quiz results filtered by result type. */
    suspend fun getPagedResults(
        filter: ResultEnum,
        pageSize: Int,
        pageIndex: Int
    ): Pair<GetLastQuizzesByResultTypeQuery.Pagination?, List<GetLastQuizzesByResultTypeQuery.Data1>> {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).query(
                GetLastQuizzesByResultTypeQuery(
                    result = filter,
                    page = pageIndex,
                    perPage = pageSize,
                    product = currentPlatform()
                )
            // The server first: a quiz played since changes the results, which the cache would give
            // as first read (it answers when the server can't).
            ).fetchPolicy(FetchPolicy.NetworkFirst).execute()
        }
        // Any error throws here, even with partial data. A missing result gives a null pagination
        // and an empty list.
        if (response.hasErrors()) throw GraphqlRequestException(response.errors.extractMessage())
        val quizProgress = response.data?.quizProgressV2
        val pagination = quizProgress?.pagination
        val items = quizProgress?.data.orEmpty()
        return pagination to items
    }

    /** Fetches post tags using tag IDs. */
    suspend fun getPostTagList(tagIds: List<ItemKind>): List<PostTagListQuery.Data1> {
        val response = executeAndRetry { buildClient().query(PostTagListQuery(tagIds.map { FacetType.safeValueOf(it.rawValue) })).execute() }
        val data = response.data
        if (response.hasErrors() && data?.facets?.data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        // Null tags without errors yield an empty list.
        return data?.facets?.data.orEmpty()
    }

    // ---------------------------------------------------------
    // Section : Social Interactions
    // ---------------------------------------------------------

    /** Adds a clap to a post and returns the updated count. */
    @Throws(GraphqlRequestException::class)
    suspend fun findIntId(postId: String, optionId: Int): Int? {
        // With silent set, an access-denied answer is retried with an academy token.
        val response = executeWithAuth(silent = true) { token ->
            buildClient(token).mutation(AddPostClapMutation(postId, optionId)).execute()
        }
        val clapCount = response.data?.addPostClaps?.post?.clapCount
        // Errors are ignored when a clap count is present. A null count without errors returns
        // null.
        if (response.hasErrors() && clapCount == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return clapCount
    }

    /** Adds a clap to a response and returns the updated count. */
    suspend fun findId(responseId: String, optionId: Int): Int? {
        val response = executeWithAuth(silent = true) { token ->
            buildClient(token).mutation(AddResponseClapMutation(responseId, optionId)).execute()
        }
        val data = response.data
        val clapCount = data?.addResponseClaps?.clapCount
        if (response.hasErrors() && clapCount == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return clapCount
    }

    /** Creates a new post and returns its id. */
    suspend fun fetchString(
        title: String,
        body: String,
        facets: ArrayList<FeedbackInput>,
        files: ArrayList<String>
    ): String? {
        val response = executeWithAuth(silent = true) { token ->
            buildClient(token).mutation(CreatePostMutation(CreatePostInput(title, body, facets), uploadsOf(files))).execute()
        }
        val data = response.data
        // A null id without errors returns null instead of throwing.
        if (response.hasErrors() && data?.createPost?.id == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.createPost?.id
    }

    /** Loads the feed posts for the given ids and tag. */
    @Throws(GraphqlRequestException::class)
    suspend fun getOrCreateTag(postId: ArrayList<FeedbackInput>, label: String?): FeedQuery.Posts? {
        val response = executeAndRetry { buildClient().query(FeedQuery(postId, Optional.presentIfNotNull(label))).execute() }
        val data = response.data
        if (response.hasErrors() && data?.posts == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.posts
    }

    /** Creates a response and returns its id. */
    suspend fun getDisplayName(body: String, title: String, files: List<String>): String? {
        val response = executeWithAuth(silent = true) { token ->
            buildClient(token).mutation(CreateResponseMutation(CreateResponseInput(title, body), uploadsOf(files))).execute()
        }
        val data = response.data
        if (response.hasErrors() && data?.createResponse?.id == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.createResponse?.id
    }

    // ---------------------------------------------------------
    // Section : Misc and Support Actions
    // ---------------------------------------------------------

    /** Gets the responses of a user. */
    @Throws(GraphqlRequestException::class)
    suspend fun getCourseByName(userUuid: String, limit: String?): MidaVoQuery.Responses? {
        val response = executeAndRetry { buildClient().query(MidaVoQuery(userUuid, Optional.presentIfNotNull(limit))).execute() }
        val data = response.data
        if (response.hasErrors() && data?.responses == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.responses
    }

    /** Executes filtered post queries (category & tag). */
    @Throws(GraphqlRequestException::class)
    suspend fun getFilteredItems(category: String, tag: String?): MyPostsQuery.Posts? {
        val response = executeAndRetry { buildClient().query(MyPostsQuery(category, Optional.presentIfNotNull(tag))).execute() }
        val data = response.data
        if (response.hasErrors() && data?.posts == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data?.posts
    }

    /** Deletes a post. */
    suspend fun revokeAccess(systemId: String) {
        val response = executeWithAuth(silent = true) { token ->
            buildClient(token).mutation(DeletePostMutation(systemId)).execute()
        }
        // Any error throws here; no data is checked.
        if (response.hasErrors()) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
    }

    /**
     * Runs RegisterServiceConnexionQuery and discards the result. It throws only when there are
     * errors and no user.
     */
    @Throws(GraphqlRequestException::class)
    suspend fun removeUser(pseudo: String) {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).query(RegisterServiceConnexionQuery(pseudo)).execute()
        }
        val data = response.data
        if (response.hasErrors() && data?.user == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
    }

    /** Deletes a response. */
    suspend fun unsubscribeUser(userUuid: String) {
        val response = executeWithAuth(silent = true) { token ->
            buildClient(token).mutation(DeleteResponseMutation(userUuid)).execute()
        }
        // Any error throws here; no data is checked.
        if (response.hasErrors()) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
    }

    /** Checks whether the first page of training papers of a category has content. */
    suspend fun hasContent(categoryId: String): Boolean {
        val trainingPapers = executeAndRetry {
            buildClient().query(SolbeNixListQuery(categoryId, TrainingPapersFromCategoryV2SearchInput(), GutenbergPaginationInput(Optional.present(1))))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
                .data?.trainingPapersFromCategoryV2
        }
        // Only page 1 is fetched, always network-first. A null response or empty item list gives
        // false.
        return !trainingPapers?.data.isNullOrEmpty()
    }

    /** Collects the training papers of a category page by page, at most 49 pages. */
    suspend fun getAllTrainingPapers(
        categoryId: String,
        fetchPolicy: FetchPolicy,
    ): List<SolbeNixListQuery.Data1> {
        val trainingPapers = ArrayList<SolbeNixListQuery.Data1>()
        // The range 1 until 50 covers pages 1 to 49. Any papers past page 49 are never requested.
        for (page in 1 until 50) {
            val result = executeAndRetry {
                buildClient().query(SolbeNixListQuery(categoryId, TrainingPapersFromCategoryV2SearchInput(), GutenbergPaginationInput(Optional.present(page))))
                    .fetchPolicy(fetchPolicy)
                    .execute()
                    .data?.trainingPapersFromCategoryV2
            }
            // A missing page or null items add nothing. Null entries are dropped.
            trainingPapers.addAll(result?.data?.filterNotNull() ?: emptyList())
            // Stop once the last page has been read
            if (result?.meta?.currentPage == result?.meta?.totalPages) break
        }
        return trainingPapers
    }

    /** Searches by query string. */
    suspend fun getAcademy(query: String): SearchQuery.Data? {
        val response = executeAndRetry { buildClient().query(SearchQuery(query)).execute() }
        val data = response.data
        // Throws only when there is no data at all, so partial search data with errors is
        // returned.
        if (response.hasErrors() && data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return data
    }

    /** Fails with [SubscribedUserException] when the backend reports a subscribed user. */
    suspend fun subscribe() {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).mutation(UserDeleteMutation()).execute()
        }
        if (response.hasErrors()) {
            // The error code is checked before the message. Only SUBSCRIBED_USER_ERROR maps to
            // SubscribedUserException; any other error throws GraphqlRequestException.
            val responseCode = response.errors.extractCode()
            if (responseCode == "SUBSCRIBED_USER_ERROR") throw SubscribedUserException()
            throw GraphqlRequestException(response.errors.extractMessage())
        }
    }

    /** Updates the user's user name. */
    suspend fun updateUser(pseudo: String) {
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).mutation(SetPseudoMutation(UserPatchInput(userName = Optional.present(pseudo)))).execute()
        }
        val data = response.data
        // Errors only matter here when no patch result came back. A duplicate user name gets its
        // own exception.
        if (response.hasErrors() && data?.userPatchv2 == null) {
            val code = response.errors.extractCode()
            if (code == "DUPLICATE_USER_NAME_ERROR") {
                throw DuplicateUserNameException()
            } else {
                throw GraphqlRequestException(response.errors.extractMessage())
            }
        } else if (response.data?.userPatchv2 == null) {
            throw IllegalStateException("Could not edit user")
        }
    }

    /** Updates user profile details. */
    suspend fun updateUserProfile(input: UserPatchInput): UserPatchMutation.UserPatchv2 {
        // Exécute la mutation authentifiée
        val response = executeWithAuth(silent = false) { token ->
            buildClient(token).mutation(UserPatchMutation(input)).execute()
        }
        val data = response.data

        // Gestion des erreurs GraphQL
        if (response.hasErrors() && data?.userPatchv2 == null) {
            // DUPLICATE_USER_NAME_ERROR maps to DuplicateUserNameException; any other code throws
            // GraphqlRequestException.
            val code = response.errors.extractCode()
            if (code == "DUPLICATE_USER_NAME_ERROR") {
                throw DuplicateUserNameException()
            } else {
                throw GraphqlRequestException(response.errors.extractMessage())
            }
        }

        // Vérifie que la mutation a bien renvoyé un objet `user`
        return data?.userPatchv2 ?: throw IllegalStateException("Could not edit user")
    }

    /** Uploads lessons to the backend in chunks of 50. */
    suspend fun fetchBatches(
        items: ArrayList<LessonProgressInput>
    ): List<SaveLessonProgressListMutation.LessonProgressPostBulk> =
        items.chunked(50).map { chunk ->
            val response = executeWithAuth(silent = false) { token ->
                buildClient(token).mutation(SaveLessonProgressListMutation(Optional.present(chunk))).execute()
            }
            // Each chunk is one request. 120 quizzes or lessons mean requests of 50, 50 and 20; an
            // empty list sends nothing and returns an empty list.
            val data = response.data
            // A failing chunk throws and stops the chunks after it. Chunks already uploaded are
            // not returned.
            if (response.hasErrors() && data?.lessonProgressPostBulk == null) {
                throw GraphqlRequestException(response.errors.extractMessage())
            }
            data?.lessonProgressPostBulk?.filterNotNull() ?: emptyList()
        }.flatten()

    /**
     * Returns the whole response data. It throws only when there are errors and no data at all.
     */
    suspend fun fetchResult(progressUuid: String, progressType: Kind?): TimeQuery.Data? {
        val response = executeWithAuth(silent = false) { token ->
            // The server first: time studied since changes the stats, which the cache would give
            // as first read (it answers when the server can't).
            buildClient(token).query(TimeQuery(progressUuid, Optional.presentIfNotNull(progressType), userConfigRepository.getSelectedClass()!!.product.id)).fetchPolicy(FetchPolicy.NetworkFirst).execute()
        }
        // Errors that come with data are ignored and the data is returned.
        if (response.hasErrors() && response.data == null) {
            throw GraphqlRequestException(response.errors.extractMessage())
        }
        return response.data
    }

    /** Uploads quizzes to the backend in chunks of 50. */
    suspend fun fetchBatchesOfItems(
        items: ArrayList<AnswerInput>
    ): List<SaveQuizProgressListMutation.QuizProgressPostBulk> =
        items.chunked(50).map { chunk ->
            val response = executeWithAuth(silent = false) { token ->
                buildClient(token).mutation(SaveQuizProgressListMutation(Optional.present(chunk))).execute()
            }
            // Each chunk is one request. 120 quizzes mean requests of 50, 50 and 20; an empty list
            // sends nothing.
            val data = response.data
            // A failing chunk throws and stops later chunks. Results of chunks already uploaded
            // are lost to the caller.
            if (response.hasErrors() && data?.quizProgressPostBulk == null) {
                throw GraphqlRequestException(response.errors.extractMessage())
            }
            data?.quizProgressPostBulk?.filterNotNull() ?: emptyList()
        }.flatten()

    /** The platform of the selected class's product. */
    private fun currentPlatform(): Platform = Platform.safeValueOf(userConfigRepository.getSelectedClass()!!.product.id)

    /** Each file becomes one upload, its mime type from its extension (application/json when unknown). */
    private fun uploadsOf(paths: List<String>): ArrayList<Upload> =
        paths.mapTo(ArrayList()) { path ->
            val file = File(path)
            file.toUpload(MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "application/json")
        }

    // ---------------------------------------------------------
    // Auth helper for queries
    // ---------------------------------------------------------

    /**
     * Runs [block] with the user's access token.
     *
     * When [silent] is set and the backend denies access, the request is run once more with an
     * academy token. A failure caused by [InvalidTokenException] refreshes the token and retries once.
     */
    suspend fun <D : Operation.Data> executeWithAuth(
        silent: Boolean,
        block: suspend (String) -> ApolloResponse<D>,
    ): ApolloResponse<D> {
        // Without a stored token no request is made and an IllegalStateException is thrown.
        val token = authManager.getToken()
            ?: throw IllegalStateException(context.getString(R.string.error_no_token))
        try {
            var response = block(token.accessToken)
            if (silent) {
                // The denial is found by a case-insensitive substring match on each error message.
                // Only the first response is checked; the academy-token response is returned even
                // if it is denied too.
                val accessDenied = response.errors?.firstOrNull {
                    it.message.contains("PERMISSION_DENIED: RBAC: access denied", ignoreCase = true)
                }
                if (accessDenied != null) {
                    authManager.changeClient("academy")
                    // The token is read again after the exchange. If it is null, the first, denied
                    // response is returned unchanged.
                    val academyToken = authManager.getToken()
                    if (academyToken != null) {
                        response = block(academyToken.accessToken)
                    }
                }
            }
            return response
        } catch (e: Exception) {
            // Only a failure whose cause is InvalidTokenException gets a token refresh. Any other
            // failure is rethrown as its cause, or as itself when it has no cause. The retry after
            // the refresh is outside the try, so a second failure goes to the caller.
            if (e.cause !is InvalidTokenException) throw (e.cause ?: e)
            val refreshedToken = authManager.refreshToken()
                ?: throw IllegalStateException(context.getString(R.string.error_no_token))
            // There is a single retry with the refreshed token. Its response is returned as is,
            // and the silent access-denied check is not applied to it.
            return block(refreshedToken.accessToken)
        }
    }

    /** Builds the Apollo GraphQL client, optionally attaching an auth token for authenticated requests. */
    fun buildClient(
        jwt: String? = null,
        timeout: Long = 20,
    ): ApolloClient {
        // Each call makes a new ApolloClient and OkHttpClient. Only the normalized cache is shared
        // between them.
        val builder = ApolloClient.Builder()
            .serverUrl(BackendAddress.of("https://graphql.service.example/graphql"))
            .normalizedCache(normalizedCacheFactory, cacheKeyGenerator, cacheResolver)

        // Build the underlying OkHttpClient (auth + timeouts)
        val okHttpBuilder = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)

        // A null or empty jwt adds no auth interceptor, so the request goes out without a token.
        if (!jwt.isNullOrEmpty()) {
            okHttpBuilder.addInterceptor(AuthHeaderInterceptor(jwt))
        }

        val okHttpClient = okHttpBuilder.build()
        // This must run before builder.build() so the built ApolloClient uses this OkHttpClient.
        builder.installEngines(okHttpClient)

        return builder.build()
    }
}
