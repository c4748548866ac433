/*
 * Holds the two shared composable slots, each under its own fixed key. titleSlot wraps
 * TitleSlotLambda.INSTANCE and iconSlot wraps IconSlotLambda.INSTANCE.
 */
package coach.quizzes.ui;

import W.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class SeePlusCoachComposables {
    @NotNull
    public static final ComposableLambdaImpl titleSlot = new ComposableLambdaImpl(1955854140, false, TitleSlotLambda.INSTANCE);
    @NotNull
    public static final ComposableLambdaImpl iconSlot = new ComposableLambdaImpl(593672189, false, IconSlotLambda.INSTANCE);
}
