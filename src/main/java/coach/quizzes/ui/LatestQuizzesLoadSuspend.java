/*
 * Suspend block that copies a LoadStatus into two boolean states. The first state becomes true
 * only for SUCCESS and the second only for FAIL, so any other status sets both to false. a()
 * builds a fresh copy bound to the given continuation, invoke runs that copy, and invokeSuspend
 * finishes in one step without suspending.
 */
package coach.quizzes.ui;

import coach.LoadStatus;

import app.coroutine.CoroutineSingletons;

import ce.DebugMetadata;
import ce.SuspendLambda;

import coroutines.Continuation;

import O.MutableState;

import te.CoroutineScope;

import Wd.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.coach.compose_screens.see_plus_coach.SeePlusCoachQuizzesScreenKt$SeePlusMyLatestQuizzes$1$1", f = "SeePlusCoachQuizzesScreen.kt", l = {}, m = "invokeSuspend")
public final class LatestQuizzesLoadSuspend extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    // Captured when the block is created, so the states show the status as it was at that time,
    // not later changes.
    public final LoadStatus $loadStatus;
    public final MutableState<Boolean> $state$delegate;
    public final MutableState<Boolean> $state$delegate2;

    public LatestQuizzesLoadSuspend(LoadStatus loadStatus, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, Continuation<? super LatestQuizzesLoadSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$loadStatus = loadStatus;
        this.$state$delegate = mutableState;
        this.$state$delegate2 = mutableState2;
    }

    @Override
    @NotNull
    public final Continuation a(@NotNull Continuation continuation, Object obj) {
        return new LatestQuizzesLoadSuspend(this.$loadStatus, this.$state$delegate, this.$state$delegate2, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((LatestQuizzesLoadSuspend) a(continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before either state is written.
        ResultKt.throwOnFailure(obj);
        LoadStatus loadStatus = this.$loadStatus;
        // Example: FAIL gives false for the first state and true for the second. A null status
        // gives false for both, because both comparisons fail.
        Boolean z2 = loadStatus == LoadStatus.SUCCESS;
        this.$state$delegate.setValue(z2);
        Boolean z = loadStatus == LoadStatus.FAIL;
        this.$state$delegate2.setValue(z);
        return Unit.INSTANCE;
    }
}
