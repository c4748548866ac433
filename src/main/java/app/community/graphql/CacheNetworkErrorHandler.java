/*
 * Acts as a three-argument suspend lambda with the shape a Kotlin Flow catch operator takes: given
 * the collector and the thrown error, it finishes normally when the error is a TypedException and
 * rethrows anything else. invoke builds a fresh instance for every call, stores the throwable in
 * error, and runs invokeSuspend at once. invokeSuspend has no suspension point, so the outcome is
 * always Unit or a thrown exception. The collector argument is never used, so nothing is emitted
 * in place of a swallowed error.
 */
package app.community.graphql;

import app.exception.TypedException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;

/**
 * The suspension-point list is empty because invokeSuspend never suspends; the metadata only names
 * the enclosing function for coroutine debugging tools.
 */
@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService$fetchCacheAndNetwork$1", f = "RevisionGraphQLService.kt", l = {}, m = "invokeSuspend")
public final class CacheNetworkErrorHandler extends SuspendLambda implements Function3<FlowCollector<?>, Throwable, Continuation<? super Unit>, Object> {
    // Set by invoke on the new instance, so one call's throwable never lands in another call's
    // state.
    public Throwable error;

    // invoke always passes 3, matching the three Function3 parameters.
    public CacheNetworkErrorHandler(int $arity, Continuation continuation) {
        super($arity, continuation);
    }

    @Override
    public final Object invoke(FlowCollector<?> flowCollector, Throwable throwable, Continuation<? super Unit> continuation) {
        CacheNetworkErrorHandler cacheNetworkErrorHandler = new CacheNetworkErrorHandler(3, continuation);
        cacheNetworkErrorHandler.error = throwable;
        // Passing Unit as the result means no prior failure, so throwOnFailure finds nothing to
        // rethrow.
        return cacheNetworkErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        Throwable it;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if $result carries a failure; the Unit passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure($result);
        it = this.error;
        // Only errors of the expected type are swallowed; anything else propagates.
        if (!(it instanceof TypedException)) {
            // If error is null, instanceof is false and throwing null raises a
            // NullPointerException.
            throw sneakyThrow(it);
        }
        // A swallowed TypedException ends the flow quietly with no emitted value.
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the JVM throws the original object; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
