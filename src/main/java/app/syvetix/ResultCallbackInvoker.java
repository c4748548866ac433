/*
 * Turns a Boolean state into a quiz outcome. When invoked, it sends FAIL to the result callback if
 * the state holds true, and SUCCESS otherwise.
 */
package app.syvetix;

import O.n0_2;

import coach.QuizResult;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackInvoker extends m_2 implements Function0 {
    public final Function1<QuizResult, Unit> onResult;
    public final n0_2<Boolean> failedState;

    public ResultCallbackInvoker(Function1<? super QuizResult, Unit> onResult, n0_2<Boolean> failedState) {
        super(0);
        this.onResult = (Function1<QuizResult, Unit>) onResult;
        this.failedState = failedState;
    }

    @Override
    public final Object invoke() {
        // The state is read at invoke time, so the latest value decides the outcome. Unboxing with
        // booleanValue() throws NullPointerException if the value is null.
        QuizResult result = this.failedState.getValue().booleanValue() ? QuizResult.FAIL : QuizResult.SUCCESS;
        this.onResult.invoke(result);
        return Unit.INSTANCE;
    }
}
