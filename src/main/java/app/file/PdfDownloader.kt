/*
 * Downloads a PDF into the app's external cache directory and returns its path; the name is
 * checked to stay inside that directory before any bytes are written, and a failed write removes
 * the partial file.
 */
package app.file

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfDownloader(private val repository: FileRepositoryImpl, private val url: String, private val fileName: String) {

    suspend fun download(): String {
        val responseBody = repository.api.value.downloadFile(com.garrino.education.community.BackendAddress.of(url))
        val pdfFileName = "$fileName.pdf" // Add appropriate extension

        val file = File(repository.context.externalCacheDir.toString() + File.separator + pdfFileName)
        val cacheDir = File(repository.context.externalCacheDir.toString()).canonicalFile
        // Canonical paths resolve "..", so a fileName like "../x" lands outside the cache dir and
        // is rejected before writing.
        if (!file.canonicalFile.toPath().startsWith(cacheDir.toPath())) {
            responseBody.close()
            throw Exception("error write pdf $fileName from $url")
        }
        return try {
            val fileReader = ByteArray(4096)
            // OkHttp reports -1 when the length is unknown; this value only feeds the progress
            // log.
            val fileSize: Long = responseBody.contentLength()
            var fileSizeDownloaded: Long = 0

            responseBody.source().inputStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    while (true) {
                        // Copies 4096-byte chunks until read returns -1 at the end of the stream.
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        fileSizeDownloaded += read

                        Log.d("b", "file download: $fileSizeDownloaded of $fileSize")
                    }
                    outputStream.flush()
                }
            }
            "${repository.context.externalCacheDir}${File.separator}$fileName.pdf"
        }
        catch (e: IOException) {
            // Removes the partial file so no truncated PDF remains at the expected path.
            file.delete()
            throw Exception("error write pdf $fileName from $url")
        }
    }


}
