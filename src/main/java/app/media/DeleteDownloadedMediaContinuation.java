package app.media;

import Wd.p_2;

import android.content.Context;

import app.mediadb.DownloadDao;
import app.mediafiles.MediaFiles;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import te.G_2;

@ce.e_2(c = "com.garrino.mediadownload.MediaManager$deleteDownloadedMediaByDownloadId$2", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadedMediaContinuation extends ce.i_2 implements Function2 {
    public final MediaManager manager;
    public final String downloadId;

    // Arity 2 matches the (scope, continuation) call handled in m.
    public DeleteDownloadedMediaContinuation(MediaManager manager, String downloadId, ae.a_2<? super DeleteDownloadedMediaContinuation> continuation) {
        super(2, (ae.a_2) continuation);
        this.manager = manager;
        this.downloadId = downloadId;
    }

    @Override
    @NotNull
    public final ae.a_2 a(@NotNull ae.a_2 continuation, Object value) {
        return new DeleteDownloadedMediaContinuation(this.manager, this.downloadId, continuation);
    }

    @Override
    public final Object m(Object scopeObject, Object continuation) {
        G_2 scope = (G_2) scopeObject;
        // Each call builds a fresh instance and runs its body with Unit, so no state carries over
        // between runs.
        return ((DeleteDownloadedMediaContinuation) a((ae.a_2) continuation, scope)).r(Unit.a);
    }

    // Deletes the downloaded files first, then the database entry.
    @Override
    public final Object r(@NotNull Object result) {
        be.a_2 suspended = be.a_2.COROUTINE_SUSPENDED;
        p_2.b(result);
        Context context = manager.appContext;
        String downloadId = this.downloadId;
        he.h_2.c(MediaFiles.getDownloadFile(context, downloadId, false));
        MediaDatabase db = MediaDatabase.companion.getInstance(context);
        DownloadDao dao = db.downloadDao();
        // The result of the file step is not checked, so the row is deleted whenever that step
        // returns without throwing.
        dao.deleteByDownloadId(downloadId);
        return Unit.a;
    }
}
