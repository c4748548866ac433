/*
 * Suspend lambda that sets the stored last contact request timestamp back to 0 in private shared
 * preferences and returns Unit. Like the loader, it has no suspension point, and invoke creates a
 * new instance for its continuation before running it.
 */
package app.orientation2;

import app.coroutine.CoroutineSingletons;

import concurrency.CoroutineScope;

import coroutines.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import runtime.ResultKt;

@DebugMetadata(c = "com.garrino.education.community.data.orientation.OrientationRepositoryImpl$resetLastContactRequestTimestamp$2", f = "OrientationRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class LastContactTimestampResetter extends SuspendLambda implements Function2 {
    public final OrientationRepositoryImpl this$0;

    public LastContactTimestampResetter(OrientationRepositoryImpl orientationRepositoryImpl, Continuation<? super LastContactTimestampResetter> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = orientationRepositoryImpl;
    }

    @Override
    @NotNull
    public final Continuation create(@NotNull Continuation continuation, Object obj) {
        return new LastContactTimestampResetter(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The scope argument is only cast; the body never uses it.
        return ((LastContactTimestampResetter) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown, so the write is skipped.
        ResultKt.throwOnFailure(obj);
        // apply updates the in-memory preferences at once and writes to disk in the background. A
        // stored 0 reads back the same as an unset key.
        this.this$0.context.getSharedPreferences("ORIENTATION_PREFERENCES", 0).edit().putLong("LAST_CONTACT_REQUEST_TIMESTAMP", 0L).apply();
        return Unit.INSTANCE;
    }
}
