/*
 * A zero-argument provider that, on each call, wraps the view model's selectedOptions and this
 * item in a new TopicScoreFlow and passes it to we.h_2.e.
 */
package app.grades;

import topics.OptionItem;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class ItemStateProvider extends m_2 implements Function0 {

    public final OwnerItemsGetter owner;

    public final OptionItem item;

    public ItemStateProvider(OwnerItemsGetter ownerItemsGetter, OptionItem optionItem) {
        super(0);
        this.owner = ownerItemsGetter;
        this.item = optionItem;
    }

    @Override
    public Object invoke() {
        // This reads the view model held inside the OwnerItemsGetter directly instead of calling
        // its invoke. Both paths yield the same selectedOptions reference.
        we.n0_2 selectedOptions = this.owner.owner.selectedOptions;
        return we.h_2.e(new TopicScoreFlow(selectedOptions, this.item));
    }
}
