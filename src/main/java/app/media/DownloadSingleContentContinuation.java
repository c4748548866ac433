/*
 * A three-argument coroutine body that marks one content as status 2 with progress 100. invoke
 * ignores its collector and cause arguments. It builds a fresh instance with the same manager and
 * content and runs invokeSuspend, which never suspends. invokeSuspend wraps a single DownloadInfo
 * in a one-element array and passes it to the download DAO's upsert.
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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrino.mediadownload.MediaManager$downloadMediaForSingleContent$2", f = "MediaManager.kt", l = {}, m = "invokeSuspend")
public final class DownloadSingleContentContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final ContentMediaDownloadInfo content;
    public final MediaManager manager;

    public DownloadSingleContentContinuation(MediaManager manager, ContentMediaDownloadInfo content, Continuation<? super DownloadSingleContentContinuation> continuation) {
        super(3, (Continuation) continuation);
        this.manager = manager;
        this.content = content;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        // Unlike the failure handler, the cause is dropped, so the status 2 write happens however
        // the run ended.
        DownloadSingleContentContinuation next = new DownloadSingleContentContinuation(this.manager, this.content, (Continuation) continuation);
        return next.invokeSuspend(Unit.INSTANCE);
    }

    // Stores status 2 with progress 100 for the content.
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // upsert takes an array here; exactly one entity for this content is written.
        DownloadInfo[] entities = new DownloadInfo[1];
        String contentId = this.content.contentId;
        MediaManager manager = this.manager;
        MediaDatabase database = MediaDatabase.Companion.getInstance(manager.appContext);
        DownloadDao dao = database.downloadDao();
        entities[0] = new DownloadInfo(contentId, 2, 100);
        dao.upsert(entities);
        return Unit.INSTANCE;
    }
}
