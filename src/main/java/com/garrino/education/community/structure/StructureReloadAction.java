/*
 * No-argument callback that reloads structure details for the StructureFragment it holds. invoke
 * gets the fragment's view model and launches a request with StructureFetchCoroutine as the work
 * and ForwardStructureFunction as the handler, both bound to that view model.
 */
package com.garrino.education.community.structure;

import app.structure.listeners.ForwardStructureFunction;
import app.structure.listeners.StructureFetchCoroutine;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StructureReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final StructureFragment fragment;

    @Override
    public final Unit invoke() {
        int i = StructureFragment.INIT_TRIGGER;
        StructureDetailViewModel structureDetailViewModel = this.fragment.getViewModel();
        // A null view model throws NullPointerException here, so no request is launched.
        structureDetailViewModel.getClass();
        structureDetailViewModel.launchRequest(new StructureFetchCoroutine(structureDetailViewModel, null), new ForwardStructureFunction(structureDetailViewModel));
        return Unit.INSTANCE;
    }

    public StructureReloadAction(StructureFragment structureFragment) {
        super(0);
        this.fragment = structureFragment;
    }
}
