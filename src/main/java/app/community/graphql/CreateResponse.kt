/*
 * Creates a response to a subject: the subject and text go into CreateResponseInput, and each file
 * is attached as an Upload in the same mutation. No error check happens here; the caller gets the
 * raw response.
 */
package app.community.graphql

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.toUpload
import android.webkit.MimeTypeMap
import java.io.File
import java.util.ArrayList
import app.api.CreateResponseInput
import com.apollographql.apollo3.api.ApolloResponse

class CreateResponse (private val service: RevisionGraphQLService, private val subject: String, private val content:String, private val files: ArrayList<File>) {

    suspend operator fun invoke(token: String): ApolloResponse<CreateResponseMutation.Data> {

        val client = service.buildClient(token)
        val responseGQL = CreateResponseInput(this.subject, content)
        val filesUpload = files.mapTo(ArrayList<Upload>()) { file ->
            var mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            // An unknown extension makes getMimeTypeFromExtension return null, so such files go
            // out as application/json.
            if (mimeType == null) mimeType = "application/json"
            // upload of the file with its mime type
            val upload = file.toUpload(mimeType)
            upload
        }
        return client.mutation(CreateResponseMutation(responseGQL, filesUpload)).execute()
    }
}
