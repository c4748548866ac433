package app.community.data

import android.content.Context
import app.api.EFacetType
import app.api.FeedbackInput
import app.api.ItemKind
import app.api.ItemType
import app.community.CommunityService
import app.community.graphql.GraphqlApiClient
import community.model.FilterType
import community.model.PostType
import community.model.Tag
import N3.X_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.repository.UserRepository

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
        // Network work runs on the IO dispatcher so callers on the main thread are not blocked.
        // The client's result is discarded.
        withContext(Dispatchers.IO) {
            val filters = tags.toFilterItems()
            graphQLService.createFeedback(title, body, filters, attachments)
        }
    }

    override suspend fun getPostTagList(types: ArrayList<FilterType>) = withContext(Dispatchers.IO) {
         // This FilterType-to-ItemKind mapping is repeated in toFilterItems. Both exhaustive whens
         // must gain a branch when FilterType grows.
         graphQLService.getExamsByIds(types.map {
            when(it) {
                FilterType.LEVEL -> ItemKind.LEVEL
                FilterType.SUBJECT -> ItemKind.SUBJECT
                FilterType.SECTOR -> ItemKind.SECTOR
                FilterType.ORIENTATION -> ItemKind.ORIENTATION
                FilterType.HAS_RESPONSE -> ItemKind.HAS_RESPONSE
                FilterType.TYPE -> ItemKind.TYPE
            }
        }).mapNotNull {
             when {
                 it.levelFacet != null -> Tag.LevelTag(it.levelFacet.facetId, it.levelFacet.label)
                 it.sectorFacet != null -> Tag.SectorTag(it.sectorFacet.facetId, it.sectorFacet.label)
                 it.subjectFacet != null -> Tag.SubjectTag(it.subjectFacet.facetId, it.subjectFacet.label)
                 it.orientationFacet != null -> Tag.OrientationTag(it.orientationFacet.facetId, it.orientationFacet.label)
                 it.typeFacet != null -> it.typeFacet.run {
                     when(facetType) {
                         EFacetType.Question -> PostType.QUESTION
                         EFacetType.Resource -> PostType.RESOURCE
                         else -> null
                     }.let { type ->
                         if (type != null) Tag.PostTypeTag(it.typeFacet.facetId, it.typeFacet.label, type)
                         else null
                     }
                 }
                 else -> null
             }
        }
    }

    override suspend fun loadFeed(): Result<FilterList> = withContext(Dispatchers.IO) {
            // getOrElse flattens the nested Result: an outer failure becomes the returned failure,
            // and an inner Result passes through unchanged. Nothing is rethrown.
            graphQLService.getFeed().getOrElse {
                Result.failure(it)
            }
        }
    override suspend fun fetchComments(
        postId: String?
    ): Result<List<PostResponse>> = withContext(Dispatchers.IO) {
        graphQLService.getPostResponseList(postId).getOrElse {
                Result.failure(it)
            }

    }

    override suspend fun replyToComment(
        postId: String,
        postBody: String,
        attachmentsPaths: ArrayList<String>,
    ) {
        withContext(Dispatchers.IO) {
            // Copied into a read-only List for the client, so later changes to the caller's
            // ArrayList are not seen.
            graphQLService.replyToPost(postId, postBody, attachmentsPaths.toList())
        }
    }


    override suspend fun fetchCommunityDetail(communityId: String) = withContext(Dispatchers.IO) {
        graphQLService.getPost(communityId).getOrElse {
            Result.failure(it)
        }
    }

    override suspend fun fetchMembers(communityId: String) {
        withContext(Dispatchers.IO) {
            graphQLService.fetchMembers(communityId)
        }
    }

    override suspend fun updateProfile(
        formData: HashMap<String, Any?>,
    ) = withContext(Dispatchers.IO) {
        graphQLService.updateProfile(formData)
    }

    override suspend fun loadPosts(
        userId: String,
        page: Int,
    ) = withContext(Dispatchers.IO) {
        graphQLService.getPosts(userId, page).getOrElse {
            Result.failure(it)
        }
    }

    override suspend fun uploadAttachments(
        paths: ArrayList<String>,
        uploadPath: String?,
    ) = withContext(Dispatchers.IO) {
        graphQLService.upload(paths, uploadPath)
    }

    override suspend fun deleteComment(postId: String, commentPostId: String?) = withContext(Dispatchers.IO) {
        graphQLService.getPostResponseList(postId, commentPostId)
    }

    override suspend fun markRead(id: String) {
        withContext(Dispatchers.IO) {
            graphQLService.markRead(id)
        }
    }

    override suspend fun searchCommunity(query: String?) = withContext(Dispatchers.IO) {
        // Search always requests the first page, and the query may be null.
        graphQLService.getPosts(query, page = 1).getOrElse {
            Result.failure(it)
        }
    }

    /**
     * Wrapped in a new ArrayList to match the return type. An empty tag list yields an empty list.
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
                FilterType.TYPE -> ItemKind.TYPE
            },
            // Absent unless the tag carries a value
            hasResponse = (it as? Tag.HasResponseTag)?.hasResponse.let { value ->
                if (value == null) X_2.a_2 else X_2.c_2(value)
            },
            itemType = (it as? Tag.PostTypeTag)?.run {
                when(postType) {
                    PostType.QUESTION -> ItemType.Question
                    PostType.RESOURCE -> ItemType.Resource
                }
            }.let { value ->
                if (value == null) X_2.a_2 else X_2.c_2(value)
            }
        )
    })

}
