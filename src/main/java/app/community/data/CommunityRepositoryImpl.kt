/*
 * Implements the community service by running every overridden call on the IO dispatcher and
 * forwarding it to the GraphQL client or to a helper function. Tags move in both directions.
 * Outgoing tag lists become FeedbackInput filters through toFilterItems, and facet results from
 * getPostTagList become typed Tag values again. The class keeps no mutable state, since its three
 * properties are fixed at construction.
 */
package app.community.data

import android.content.Context
import app.api.EFacetType
import app.api.FeedbackInput
import app.api.ItemKind
import app.api.ItemType
import communitydomain.CommunityRepository as CommunityService
import app.community.graphql.GraphqlApiClient
import community.model.FilterType
import community.model.PostListPage
import community.model.PostType
import community.model.Tag
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.repository.UserRepository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class CommunityRepositoryImpl(
    val context: Context,
    val graphQLService: GraphqlApiClient,
    val userRepository: UserRepository,
) : CommunityService {

    override suspend fun createPost(
        title: String,
        body: String,
        tags: ArrayList<Tag>,
        attachments: ArrayList<String>,
    ) {
        // Runs on the IO dispatcher so the network call does not block the caller. The function
        // body is a block, so whatever fetchString returns is discarded and the caller gets Unit.
        withContext(Dispatchers.IO) {
            val filters = tags.toFilterItems()
            graphQLService.fetchString(title, body, filters, attachments)
        }
    }

    override suspend fun getPostTagList(types: ArrayList<FilterType>) = withContext(Dispatchers.IO) {
         // Maps each FilterType one to one onto an ItemKind. The when has no else, so a new
         // FilterType value will not compile until it is mapped here and in toFilterItems.
         graphQLService.getPostTagList(types.map {
            when(it) {
                FilterType.LEVEL -> ItemKind.LEVEL
                FilterType.SUBJECT -> ItemKind.SUBJECT
                FilterType.SECTOR -> ItemKind.SECTOR
                FilterType.ORIENTATION -> ItemKind.ORIENTATION
                FilterType.HAS_RESPONSE -> ItemKind.HAS_RESPONSE
                FilterType.POST_TYPE -> ItemKind.TYPE
            }
        }).mapNotNull {
             when {
                 it.onPostLevelFacet != null -> Tag.LevelTag(it.onPostLevelFacet.id, it.onPostLevelFacet.label)
                 it.onPostSectorFacet != null -> Tag.SectorTag(it.onPostSectorFacet.id, it.onPostSectorFacet.label)
                 it.onPostSubjectFacet != null -> Tag.SubjectTag(it.onPostSubjectFacet.id, it.onPostSubjectFacet.label)
                 it.onPostOrientationFacet != null -> Tag.OrientationTag(it.onPostOrientationFacet.id, it.onPostOrientationFacet.label)
                 // Keeps a post-type facet only when its type is Question or Resource; any other
                 // ItemType yields null, so that facet is left out. Inside run, it still refers to
                 // the outer facet.
                 it.onPostTypeFacet != null -> it.onPostTypeFacet.run {
                     when(type) {
                         ItemType.Question -> PostType.QUESTION
                         ItemType.Resource -> PostType.RESOURCE
                         else -> null
                     }.let { type ->
                         if (type != null) Tag.PostTypeTag(it.onPostTypeFacet.id, it.onPostTypeFacet.label, type)
                         else null
                     }
                 }
                 else -> null
             }
        }
    }

    override suspend fun loadFeed(): List<Tag> = withContext(Dispatchers.IO) {
            getFilterList()
        }
    override suspend fun fetchComments(
        postId: String?
    ): PostListPage = withContext(Dispatchers.IO) {
        getMyPosts(postId)

    }

    override suspend fun replyToComment(
        postId: String,
        postBody: String,
        attachmentsPaths: ArrayList<String>,
    ) {
        // toList passes a separate read-only list, so later changes to the caller's ArrayList do
        // not reach the client.
        withContext(Dispatchers.IO) {
            graphQLService.getDisplayName(postId, postBody, attachmentsPaths.toList())
        }
    }


    override suspend fun fetchCommunityDetail(communityId: String) = withContext(Dispatchers.IO) {
        getPost(communityId)
    }

    override suspend fun fetchMembers(communityId: String) {
        withContext(Dispatchers.IO) {
            graphQLService.revokeAccess(communityId)
        }
    }

    override suspend fun updateProfile(
        formData: HashMap<String, Int>,
    ) = withContext(Dispatchers.IO) {
        // Calls findId once per entry, one after another, and keeps the keys. For example, two
        // entries give two calls and a map of two results, and an empty map makes no calls.
        formData.mapValues { (responseId, clapCount) -> graphQLService.findId(responseId, clapCount) }
    }

    override suspend fun loadPosts(
        userId: String,
        page: Int,
    ) = withContext(Dispatchers.IO) {
        graphQLService.findIntId(userId, page)
    }

    override suspend fun uploadAttachments(
        paths: ArrayList<Tag>,
        uploadPath: String?,
    ) = withContext(Dispatchers.IO) {
        getFeedPage(paths.toFilterItems(), uploadPath)
    }

    override suspend fun deleteComment(postId: String, commentPostId: String?) = withContext(Dispatchers.IO) {
        getPostResponseList(postId, commentPostId)
    }

    override suspend fun markRead(id: String) {
        withContext(Dispatchers.IO) {
            graphQLService.unsubscribeUser(id)
        }
    }

    override suspend fun searchCommunity(query: String?) = withContext(Dispatchers.IO) {
        getMidaVo(query)
    }

    /**
     * Builds one FeedbackInput per tag in list order, using the same category-to-ItemKind mapping
     * as getPostTagList.
     */
    private fun ArrayList<Tag>.toFilterItems(): ArrayList<FeedbackInput> = ArrayList(map {
         FeedbackInput(
            facetId = it.id,
            label = it.label,
            facetType = when (it.category) {
                FilterType.LEVEL -> ItemKind.LEVEL
                FilterType.SUBJECT -> ItemKind.SUBJECT
                FilterType.SECTOR -> ItemKind.SECTOR
                FilterType.ORIENTATION -> ItemKind.ORIENTATION
                FilterType.HAS_RESPONSE -> ItemKind.HAS_RESPONSE
                FilterType.POST_TYPE -> ItemKind.TYPE
            },
            // Absent unless the tag carries a value
            hasResponse = (it as? Tag.HasResponseTag)?.hasResponse.let { value ->
                if (value == null) Optional.Absent else Optional.Present(value)
            },
            itemType = (it as? Tag.PostTypeTag)?.run {
                // itemType is Present only for a PostTypeTag with a postType set. Every other tag,
                // and a PostTypeTag with a null postType, sends Optional.Absent, which Apollo
                // omits from the input instead of sending null.
                when(postType) {
                    PostType.QUESTION -> ItemType.Question
                    PostType.RESOURCE -> ItemType.Resource
                    null -> null
                }
            }.let { value ->
                if (value == null) Optional.Absent else Optional.Present(value)
            }
        )
    })

    /**
     * Reads the server's dates (ISO 8601 in UTC, as "2024-01-31T08:15:00.000Z"). A new format per
     * use, because SimpleDateFormat must not be shared between the IO threads.
     */
    internal val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // The quoted 'Z' matches only the letter and carries no zone, so this UTC setting is
            // what keeps parsed times from being read in the device's zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * The kind a post is shown as. The server's post type is nullable and may be a value this
     * client does not know; those posts are shown as questions.
     */
    internal fun ItemType?.toPostType(): PostType = when (this) {
        // getPostTagList drops post-type facets with an unknown ItemType, whereas this maps them,
        // and null, to QUESTION.
        ItemType.Resource -> PostType.RESOURCE
        else -> PostType.QUESTION
    }

}
