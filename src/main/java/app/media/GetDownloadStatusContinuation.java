/*
 * A two-argument coroutine body that looks up the stored status for one download id. invoke casts
 * its first argument to a CoroutineScope and uses create to build a fresh instance with the same
 * manager and id. It then runs invokeSuspend with Unit. That call never suspends and returns the
 * row's status as an Object, or null when no row matches.
 */
package app.media;

import kotlin.ResultKt;

import dao.DownloadDao;
import com.garrino.mediadownload.internal.db.DownloadInfo;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.mediadownload.MediaManager$getDownloadStatus$2", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class GetDownloadStatusContinuation  extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaManager manager;
    public final String downloadId;

    public GetDownloadStatusContinuation(MediaManager manager, String downloadId, Continuation<? super GetDownloadStatusContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.downloadId = downloadId;
    }

    @Override
    @NotNull
    public final Continuation create(Object value, @NotNull Continuation continuation) {
        // The value argument is unused; only the captured manager and id carry over to the new
        // instance.
        return new GetDownloadStatusContinuation(this.manager, this.downloadId, continuation);
    }

    @Override
    public final Object invoke(Object scopeObject, Object continuation) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        // Running invokeSuspend directly means the lookup completes within this call and its
        // result is returned as is.
        return ((GetDownloadStatusContinuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Returns the stored status of the download, or null when there is no entry.
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume is rethrown here, before the database is opened.
        ResultKt.throwOnFailure(result);
        MediaManager manager = this.manager;
        String downloadId = this.downloadId;
        MediaDatabase database = MediaDatabase.Companion.getInstance(manager.appContext);
        DownloadDao dao = database.downloadDao();
        DownloadInfo entity = dao.findByDownloadId(downloadId);

        // A null here means no row for this id, not a status value, so callers must treat null
        // separately.
        return entity != null ? entity.getStatus() : null;
    }
}
