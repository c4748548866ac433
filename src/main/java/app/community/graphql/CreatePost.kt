/*
 * Creates a post in one mutation: the id, text and feedback tags go into CreatePostInput, and
 * every file becomes an Upload sent alongside it. The client is built on each call from the token,
 * and the response comes back unchecked, so callers must inspect its errors.
 */
package app.community.graphql

import com.apollographql.apollo3.api.Upload
import app.api.FeedbackInput
import com.apollographql.apollo3.api.toUpload
import android.webkit.MimeTypeMap
import java.io.File
import java.util.ArrayList
import app.api.CreatePostInput
import com.apollographql.apollo3.api.ApolloResponse

class CreatePost (private val service: RevisionGraphQLService, private val postId: String, private val content: String, private val tags: ArrayList<FeedbackInput>, private val files: ArrayList<File>) {

    suspend operator fun invoke(token: String): ApolloResponse<CreatePostMutation.Data> {

        val client = service.buildClient(token)
        val postGQL = CreatePostInput( this.postId, this.content, this.tags)
        val filesUpload = files.mapTo(ArrayList<Upload>()) { file ->
            var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            // Extensions the platform MIME map doesn't know are sent as application/json.
            if (mimeType == null) mimeType = "application/json"
            // upload of the file with its mime type
            val upload = file.toUpload(mimeType)
            upload
        }
        return client.mutation(CreatePostMutation(postGQL,filesUpload)).execute()
    }
}
