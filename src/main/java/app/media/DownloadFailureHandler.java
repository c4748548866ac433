/*
 * A three-argument coroutine body run once a single content's download has ended. invoke builds a
 * fresh instance and stores its second argument as error. It then runs invokeSuspend right away,
 * which never suspends. Only when error is null does it write a DownloadInfo of status 1 and
 * progress 100 for the content's id. A non-null cause leaves the database unchanged.
 */
package app.media;

import kotlin.ResultKt;

import app.media2.ContentMediaDownloadInfo;
import dao.DownloadDao;
import com.garrino.mediadownload.internal.db.DownloadInfo;

import com.garrino.mediadownload.internal.db.MediaDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.mediadownload.MediaManager$downloadMediaForSingleContent$3", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Null means the run ended without a failure; it is set only by invoke, before invokeSuspend
    // runs.
    public Throwable error;
    public final ContentMediaDownloadInfo content;
    public final MediaManager manager;

    public DownloadFailureHandler(MediaManager manager, ContentMediaDownloadInfo content, Continuation<? super DownloadFailureHandler> continuation) {
        super(3, (Continuation) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        DownloadFailureHandler next = new DownloadFailureHandler(this.manager, this.content, (Continuation) continuation);
        // The cause may be null; the cast keeps null, which selects the write in invokeSuspend.
        next.error = ((Throwable) cause);
        return next.invokeSuspend(Unit.INSTANCE);
    }

    // Without an error, stores status 1 with progress 100 for the content.
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (this.error == null) {
            MediaManager manager = this.manager;
            ContentMediaDownloadInfo content = this.content;
            MediaDatabase database = MediaDatabase.Companion.getInstance(manager.appContext);
            DownloadDao dao = database.downloadDao();
            String contentId = content.contentId;
            // A single DownloadInfo keyed by contentId goes to dao.upsert; the DAO decides whether
            // an existing row is replaced.
            dao.upsert(new DownloadInfo(contentId, 1, 100));
        }
        return Unit.INSTANCE;
    }
}
