/*
 * Copies a response body into a file in 4096-byte chunks and emits the fraction of bytes received
 * so far. Any exception during the copy deletes the partial file. The streams are closed either
 * way, and IOException is thrown unless the copy finished and the file's size matches any known
 * length.
 */
package app.media

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class WriteDownloadedFile(
    private val directory: File,
    private val fileName: String,
    private val body: ResponseBody,
    private val verbose: Boolean,
) {
    suspend fun write(collector: FlowCollector<Float>) {
        val file = File(directory, fileName)
        var outputStream: FileOutputStream? = null
        var inputStream: InputStream? = null
        var success = false
        try {
            val contentLength: Long = body.contentLength()
            inputStream = body.source().inputStream()
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(4096)
            var current = 0
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                current += read
                // contentLength is -1 when the length is unknown, so no progress is emitted then.
                // Each fraction is emitted before its chunk is written.
                if (contentLength > 0) {
                    collector.emit(current / contentLength.toFloat())
                }
                outputStream.write(buffer, 0, read)
            }
            success = true
        } catch (e: Exception) {
            if (file.exists()) {
                file.delete()
            }
            if (verbose) Log.e("o", e.message, e)
        } finally {
            closeStreams(outputStream, inputStream)
        }
        // The catch above swallows copy errors, so they surface only here through success. The
        // size check is skipped for a length of -1.
        if (!success || !file.exists() ||
            (body.contentLength() >= 0 && body.contentLength() != file.length())) {
            throw IOException("Error writing file ${file.path}")
        } else {
            if (verbose) {
                Log.d("o", "Download over for file ${file.path} (${file.sizeStr()})")
            }
        }
    }

    private fun closeStreams(outputStream: FileOutputStream?, inputStream: InputStream?) {
        try {
            outputStream?.close()
            inputStream?.close()
        } catch (e: IOException) {
            if (verbose) {
                Log.d("o", e.message, e)
            }
        }
    }

    // Human readable size with decimal (1000-based) unit prefixes
    private fun File.sizeStr(): String {
        val length = length()
        if (length < 1000) {
            return "$length B"
        }
        // The exponent picks the prefix. For 1,500,000 bytes, log base 1000 is about 2.06, so the
        // exponent is 2, the prefix is "M" and the text is "1.5 MB".
        val exponent = (Math.log(length.toDouble()) / Math.log(1000.0)).toInt()
        val prefix = "kMGTPE"[exponent - 1].toString()
        return String.format(
            Locale.getDefault(),
            "%.1f %sB",
            length.toDouble() / Math.pow(1000.0, exponent.toDouble()),
            prefix
        )
    }

}
