package app.media;

import Wd.p_2;

import app.mediadb.DownloadDao;
import app.mediadb.DownloadEntity;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import te.G_2;

@ce.e_2(c = "com.garrino.mediadownload.MediaManager$getDownloadStatus$2", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class GetDownloadStatusContinuation  extends ce.i_2 implements Function2 {
    public final MediaManager manager;
    public final String downloadId;

    // Arity 2 matches the (scope, continuation) call handled in m.
    public GetDownloadStatusContinuation(MediaManager manager, String downloadId, ae.a_2<? super GetDownloadStatusContinuation> continuation) {
        super(2, (ae.a_2) continuation);
        this.manager = manager;
        this.downloadId = downloadId;
    }

    @Override
    @NotNull
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object value) {
        return new GetDownloadStatusContinuation(this.manager, this.downloadId, continuation);
    }

    @Override
    public final Object m(Object scopeObject, Object continuation) {
        G_2 scope = (G_2) scopeObject;
        // A fresh instance is built for each call, so the download id is the only state carried
        // into r.
        return ((GetDownloadStatusContinuation) a((ae.a_2) continuation, scope)).r(Unit.a);
    }

    // Returns the stored status of the download, or null when there is no entry.
    @Override
    public final Object r(@NotNull Object result) {
        be.a_2 suspended = be.a_2.COROUTINE_SUSPENDED;
        p_2.b(result);
        MediaManager manager = this.manager;
        String downloadId = this.downloadId;
        MediaDatabase database = MediaDatabase.companion.getInstance(manager.appContext);
        DownloadDao dao = database.downloadDao();
        DownloadEntity entity = dao.findByDownloadId(downloadId);

        // A missing entry yields null rather than a default status, so callers must handle null.
        return entity != null ? entity.getStatus() : null;
    }
}
