/*
 * Declares non-suspending reads and writes of download rows keyed by download id: single insert
 * and update, batch upsert, lookup by one or many ids, and deletion.
 */
package dao

import com.garrino.mediadownload.internal.db.DownloadInfo

/**
 * Access to the `download_info` table of media.db.
 */
interface DownloadDao {
    fun insert(entity: DownloadInfo)

    fun update(entity: DownloadInfo)

    fun upsert(vararg entities: DownloadInfo)

    fun findByIds(ids: Collection<String>): List<DownloadInfo>

    fun findByDownloadId(downloadId: String): DownloadInfo?

    fun deleteByDownloadId(downloadId: String)

    fun deleteAll()
}
