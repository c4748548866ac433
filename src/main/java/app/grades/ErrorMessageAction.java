/*
 * A zero-argument action that, when run, forwards the item's message to the onMessage callback and
 * returns Unit.
 */
package app.grades;

import topics.OptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ke.m_2;

public final class ErrorMessageAction extends m_2 implements Function0 {

    public final OptionItem item;
    public final Function1<String, Unit> onMessage;

    public ErrorMessageAction(
            OptionItem item,
            Function1<? super String, Unit> onMessage
    ) {
        super(0);
        this.item = item;
        // The cast only narrows the wildcard type so invoke can pass a String. It is unchecked and
        // erased, so it has no runtime effect.
        this.onMessage = (Function1<String, Unit>) onMessage;
    }

    @Override
    public Object invoke() {
        String message = item.message;

        // A null message skips the callback entirely, so onMessage only ever receives non-null
        // strings.
        if (message != null) {
            onMessage.invoke(message);
        }

        return Unit.INSTANCE;
    }
}
