/*
 * Suspend lambda that reads the last contact request timestamp from private shared preferences and
 * returns it as a Long. It has no suspension point, so invokeSuspend finishes on its first run.
 * invoke builds a fresh instance through create and starts it with Unit.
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

@DebugMetadata(
        c = "com.garrino.education.community.data.orientation.OrientationRepositoryImpl$getLastContactRequestTimestamp$2",
        f = "OrientationRepositoryImpl.kt",
        l = {},
        m = "invokeSuspend")
public final class LastContactTimestampLoader extends SuspendLambda implements Function2 {

    public final OrientationRepositoryImpl this$0;

    public LastContactTimestampLoader(OrientationRepositoryImpl orientationRepositoryImpl, Continuation<? super LastContactTimestampLoader> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = orientationRepositoryImpl;
    }

    @Override
    @NotNull
    public final Continuation create(@NotNull Continuation continuation, Object obj) {
        return new LastContactTimestampLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // A fresh copy per call keeps each run's state apart from this instance.
        return ((LastContactTimestampLoader) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value passed on resume holds a failure, it is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        // Mode 0 is private mode. A missing key yields 0, the same value the resetter writes.
        return new Long(this.this$0.context.getSharedPreferences("ORIENTATION_PREFERENCES", 0).getLong("LAST_CONTACT_REQUEST_TIMESTAMP", 0L));
    }
}
