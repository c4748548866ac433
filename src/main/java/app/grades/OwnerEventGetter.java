/*
 * A zero-argument getter returning owner.terminale.events. The field is read on every call, so
 * later reassignment is seen.
 */
package app.grades;

import ke.m_2;

import kotlin.jvm.functions.Function0;

public final class OwnerEventGetter extends m_2 implements Function0 {

    public final NorroVanModel owner;

    public OwnerEventGetter(NorroVanModel norroVanModel) {
        super(0);
        this.owner = norroVanModel;
    }

    @Override
    public Object invoke() {
        return this.owner.terminale.events;
    }
}
