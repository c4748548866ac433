package app.community.graphql

import android.webkit.MimeTypeMap
import java.io.File
import java.util.ArrayList
import app.api.CreatePostInput
import com.apollographql.apollo3.api.ApolloResponse

class CreatePost (private val service: RevisionGraphQLService, private val postId: String, private val content: String, private val tags: ArrayList<ArrayList<ID>?>, private val files: ArrayList<File>) {

    suspend operator fun invoke(token: String): ApolloResponse<CreatePostMutation.Data> {

        val client = RevisionGraphQLService.apolloClient(this.service, token)
        val postGQL = CreatePostInput( this.postId, this.content, this.tags)
        // Each file becomes one upload, in list order. An empty list sends the post with no
        // uploads.
        val filesUpload = files.map { file ->
            var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            // A file with an unknown or missing extension, such as "notes", falls back to
            // application/json.
            if (mimeType == null) mimeType = "application/json"
            // upload of the file with its mime type
            val upload = N3.M_2.a(file, mimeType)
            upload
        }
        return client.mutation(CreatePostMutation(postGQL,filesUpload)).execute()
    }
}
