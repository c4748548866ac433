package data.file

/**
 * Downloads of remote files: images go to the gallery, documents to the external cache.
 */
interface FileRepository {

    suspend fun saveImageToGallery(path: String)

    /**
     * Returns the path of the downloaded `<fileName>.pdf`.
     */
    suspend fun downloadPdf(fileName: String, url: String): String

    suspend fun download(id: String, url: String): String = downloadPdf(id, url)

    suspend fun downloadFile(id: String, url: String): String = downloadPdf(id, url)
}
