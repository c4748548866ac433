package app.media;

import Wd.p_2;

import app.media2.ContentMediaDownloadInfo;
import app.mediadb.DownloadDao;
import app.mediadb.DownloadEntity;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@ce.e_2(c = "com.garrino.mediadownload.MediaManager$downloadMediaForSingleContent$2", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadSingleContentContinuation extends ce.i_2 implements je.n_2 {
    public final ContentMediaDownloadInfo content;
    public final MediaManager manager;

    // Arity 3 matches c, which receives collector, cause and continuation.
    public DownloadSingleContentContinuation(MediaManager manager, ContentMediaDownloadInfo content, ae.a_2<? super DownloadSingleContentContinuation> continuation) {
        super(3, (ae.a_2) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public final Object c(Object collector, Object cause, Object continuation) {
        // Collector and cause are ignored, so this writes the same entry whether or not the flow
        // ended with an error.
        DownloadSingleContentContinuation next = new DownloadSingleContentContinuation(this.manager, this.content, (ae.a_2) continuation);
        return next.r(Unit.a);
    }

    // Stores status 2 with progress 100 for the content.
    @Override
    public final Object r(@NotNull Object result) {
        be.a_2 suspended = be.a_2.COROUTINE_SUSPENDED;
        p_2.b(result);
        // upsert takes an array, so the single entity is wrapped in a one-element array.
        DownloadEntity[] entities = new DownloadEntity[1];
        String contentId = this.content.contentId;
        MediaManager manager = this.manager;
        MediaDatabase database = MediaDatabase.companion.getInstance(manager.appContext);
        DownloadDao dao = database.downloadDao();
        entities[0] = new DownloadEntity(contentId, 2, 100);
        dao.upsert(entities);
        return Unit.a;
    }
}
