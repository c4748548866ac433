/*
 * A zero-argument getter returning the view model's grade field. The field is read on each call,
 * not captured at construction.
 */
package app.grades;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class OwnerStateGetter extends m_2 implements Function0 {

    public final NorroVanViewModel owner;

    public OwnerStateGetter(NorroVanViewModel norroVanViewModel) {
        super(0);
        this.owner = norroVanViewModel;
    }

    @Override
    public Object invoke() {
        return this.owner.grade;
    }
}
