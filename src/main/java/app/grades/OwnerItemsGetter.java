/*
 * A zero-argument getter returning the view model's selectedOptions, read fresh on every call.
 * Other classes also reach the view model through its owner field.
 */
package app.grades;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class OwnerItemsGetter extends m_2 implements Function0 {

    public final NorroVanViewModel owner;

    public OwnerItemsGetter(NorroVanViewModel norroVanViewModel) {
        super(0);
        this.owner = norroVanViewModel;
    }

    @Override
    public Object invoke() {
        return this.owner.selectedOptions;
    }
}
