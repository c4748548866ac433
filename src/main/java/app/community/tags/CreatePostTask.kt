package app.community.tags

import android.app.Application
import android.net.Uri
import com.garrino.education.community.community.creation.PostCreationViewModel
import app.ui4.copyUriToFile
import base.request.Result
import community.model.Tag

/**
 * Only builds the work; nothing is copied or sent until the returned function is invoked. If
 * copying throws, createPost is never called, and an empty uriList sends no files.
 */
internal fun createPostTask(
    uriList: List<Uri>,
    viewModel: PostCreationViewModel,
    title: String,
    content: String,
    selectedTags: List<Tag>
): suspend () -> Result<Unit> = {
    // Each picked image is copied to a local file before the post is sent
    val files = uriList.map { viewModel.getApplication<Application>().copyUriToFile(it) }
    viewModel.postRepository.remoteDataSource.createPost(title, content, selectedTags, files)
    Result(Unit)
}
