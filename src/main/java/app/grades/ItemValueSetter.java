/*
 * A one-argument callback that turns an incoming Float into a GradeModel carrying the item's coef.
 * It hands the result to the sink under the item's topicKey.
 */
package app.grades;

import topics.OptionItem;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemValueSetter extends m_2 implements Function1 {

    public final TopicGradeSetter sink;

    public final OptionItem item;

    public ItemValueSetter(TopicGradeSetter topicGradeSetter, OptionItem optionItem) {
        super(1);
        this.sink = topicGradeSetter;
        this.item = optionItem;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Float argument throws ClassCastException here, while a null passes through
        // unchanged into the GradeModel.
        Float value = (Float) obj;
        this.sink.m(
                this.item.topicKey,
                new GradeModel(value, this.item.coef)
        );
        return Unit.INSTANCE;
    }
}
