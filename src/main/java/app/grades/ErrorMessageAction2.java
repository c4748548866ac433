/*
 * A zero-argument action that reads the item's message on each run and hands it to onMessage when
 * present. It returns Unit either way.
 */
package app.grades;

import topics.OptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ke.m_2;

public final class ErrorMessageAction2 extends m_2 implements Function0 {

    public final OptionItem item;

    public final Function1<String, Unit> onMessage;

    public ErrorMessageAction2(OptionItem optionItem, Function1<? super String, Unit> function1) {
        super(0);
        this.item = optionItem;
        // An unchecked generic cast that exists only to fit the field type. Nothing is checked at
        // runtime.
        this.onMessage = (Function1<String, Unit>) function1;
    }

    @Override
    public Object invoke() {
        OptionItem optionItem = this.item;
        String str = optionItem.message;
        // The message is read at invoke time, not at construction, so a later change to
        // item.message is seen. Null means no callback.
        if (str != null) {
            this.onMessage.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
