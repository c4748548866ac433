/*
 * A one-argument function that ignores its argument and queries the download DAO for the stored
 * downloads of the captured ids. The database comes from the listener's context. Any Exception
 * thrown while opening the database or querying is swallowed, and an empty list is returned
 * instead.
 */
package app.media;

import kotlin.collections.EmptyList;

import dao.DownloadDao;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class MediaIdsQuery extends Lambda implements Function1 {
    public final DownloadMediaListener manager;
    public final List<String> ids;

    public MediaIdsQuery(DownloadMediaListener assureDownloadId, List<String> ids) {
        super(1);
        this.manager = assureDownloadId;
        this.ids = ids;
    }

    // Returns the stored downloads for the ids, or an empty list when the query fails.
    @Override
    public final Object invoke(Object argument) {
        // The field named manager holds the DownloadMediaListener whose context opens the
        // database.
        DownloadMediaListener listener = this.manager;

        Object result;

        try {
            MediaDatabase database = MediaDatabase.Companion.getInstance(listener.context);
            DownloadDao dao = database.downloadDao();
            result = dao.findByIds((Collection) this.ids);
        } catch (Exception exception) {
            // Only Exception is caught, so an Error still propagates; on failure the caller cannot
            // tell an empty result from a failed query.
            result = EmptyList.INSTANCE;
        }
       return result;
    }
}
