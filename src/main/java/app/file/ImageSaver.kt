/*
 * Downloads an image and adds it to the MediaStore images collection, naming it from the path and
 * typing it from the response.
 */
package app.file

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore

class ImageSaver(private val repository: FileRepositoryImpl, private val path: String) {

    suspend fun save() {
        val responseBody = repository.api.value.downloadFile(path)
        val contentValues =
            ContentValues().apply {
                // Takes the last path segment as the name, e.g. "a/b/cat.png" gives "cat.png";
                // with no slash the whole path is used.
                put(MediaStore.Images.Media.DISPLAY_NAME, path.substringAfterLast("/", path))
                put(MediaStore.Images.Media.MIME_TYPE, responseBody.contentType().toString())
            }

        val uri = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // If either insert or openOutputStream yields null, the whole chain is null, so the body
        // is closed and an exception is thrown.
        repository.context.contentResolver.insert(uri, contentValues)?.run {
           repository.context.contentResolver.openOutputStream(this)?.use { os ->
               responseBody.source().inputStream().use { it.copyTo(os, 8192) }
            }
        } ?: run { responseBody.close(); throw Exception("error saving image $path to gallery") }
    }

}
