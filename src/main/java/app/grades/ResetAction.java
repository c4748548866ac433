/*
 * A zero-argument action that asks the view model to run a LoadSimulatorAction through
 * executeWithStatusUpdate. A StatusUpdateCallback of kind 0 is bound to the same view model.
 */
package app.grades;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction extends m_2 implements Function0 {

    public final NorroVanViewModel viewModel;

    public ResetAction(NorroVanViewModel norroVanViewModel) {
        super(0);
        this.viewModel = norroVanViewModel;
    }

    @Override
    public Object invoke() {
        NorroVanViewModel norroVanViewModel = this.viewModel;
        // getClass() throws NullPointerException right here when viewModel is null, before either
        // action object is built.
        norroVanViewModel.getClass();
        norroVanViewModel.executeWithStatusUpdate(new LoadSimulatorAction(norroVanViewModel, null), new StatusUpdateCallback(0, norroVanViewModel));
        return Unit.INSTANCE;
    }
}
