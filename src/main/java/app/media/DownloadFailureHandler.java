package app.media;

import Wd.p_2;

import app.media2.ContentMediaDownloadInfo;
import app.mediadb.DownloadDao;
import app.mediadb.DownloadEntity;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.garrino.mediadownload.MediaManager$downloadMediaForSingleContent$3", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailureHandler extends ce.i_2 implements je.n_2 {
    // Set on the fresh instance in c before r runs; null means the flow completed without an
    // error.
    public Throwable error;
    public final ContentMediaDownloadInfo content;
    public final MediaManager manager;

    public DownloadFailureHandler(MediaManager manager, ContentMediaDownloadInfo content, ae.a_2<? super DownloadFailureHandler> continuation) {
        super(3, (ae.a_2) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public final Object c(Object collector, Object cause, Object continuation) {
        DownloadFailureHandler next = new DownloadFailureHandler(this.manager, this.content, (ae.a_2) continuation);
        // The cause is kept so that r can skip the database write when there was an error.
        next.error = ((Throwable) cause);
        return next.r(Unit.a);
    }

    // Without an error, stores status 1 with progress 100 for the content.
    @Override
    public final Object r(@NotNull Object result) {
        be.a_2 suspended = be.a_2.COROUTINE_SUSPENDED;
        p_2.b(result);
        if (this.error == null) {
            MediaManager manager = this.manager;
            ContentMediaDownloadInfo content = this.content;
            MediaDatabase database = MediaDatabase.companion.getInstance(manager.appContext);
            DownloadDao dao = database.downloadDao();
            String contentId = content.contentId;
            dao.upsert(new DownloadEntity(contentId, 1, 100));
        }
        return Unit.a;
    }
}
