/*
 * No-argument callback that loads the structure list. invoke takes the StructureListActivity's
 * view model and launches a request with LoadStructureListContinuation as the work and
 * ResultSetter as the handler, both bound to that view model.
 */
package com.garrino.education.community.structure;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StructureLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final StructureListActivity activity;

    public StructureLoadAction(StructureListActivity structureListActivity) {
        super(0);
        this.activity = structureListActivity;
    }

    @Override
    public final Unit invoke() {
        int i = StructureListActivity.DEFAULT_INDEX;
        StructureListViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        viewModel.launchRequest(new LoadStructureListContinuation(viewModel, null), new ResultSetter(viewModel));
        return Unit.INSTANCE;
    }
}
