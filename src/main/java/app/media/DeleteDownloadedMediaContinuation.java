/*
 * A two-argument coroutine body that removes everything stored for one download id. invoke casts
 * its first argument to a CoroutineScope and calls create to build a fresh instance carrying the
 * same manager and id. It then runs invokeSuspend on that instance with Unit. invokeSuspend never
 * suspends: it deletes the download's file tree under the manager's app context and then removes
 * the database row.
 */
package app.media;

import kotlin.ResultKt;

import android.content.Context;

import dao.DownloadDao;
import app.mediafiles.MediaFiles;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.mediadownload.MediaManager$deleteDownloadedMediaByDownloadId$2", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteDownloadedMediaContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaManager manager;
    public final String downloadId;

    public DeleteDownloadedMediaContinuation(MediaManager manager, String downloadId, Continuation<? super DeleteDownloadedMediaContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.downloadId = downloadId;
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation continuation) {
        // Each run gets its own instance, built from the captured manager and id; the value
        // argument is not used.
        return new DeleteDownloadedMediaContinuation(this.manager, this.downloadId, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        return ((DeleteDownloadedMediaContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Deletes the downloaded files first, then the database entry.
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it before any file or row is
        // touched.
        ResultKt.throwOnFailure(result);
        Context context = manager.appContext;
        String downloadId = this.downloadId;
        // The boolean result of deleteRecursively is ignored, so the database row is deleted even
        // if some files could not be removed.
        kotlin.io.FilesKt.deleteRecursively(MediaFiles.getDownloadFile(context, downloadId, false));
        MediaDatabase db = MediaDatabase.Companion.getInstance(context);
        DownloadDao dao = db.downloadDao();
        dao.deleteByDownloadId(downloadId);
        return Unit.INSTANCE;
    }
}
