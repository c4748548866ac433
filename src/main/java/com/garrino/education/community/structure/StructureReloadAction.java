package com.garrino.education.community.structure;

import app.structure.listeners.ForwardStructureFunction;
import app.structure.listeners.StructureFetchCoroutine;

import ke.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that reloads the structure detail of its fragment.
 */
public final class StructureReloadAction extends m_2 implements Function0 {
    public final StructureFragment fragment;

    @Override
    public final Object invoke() {
        int i = StructureFragment.INIT_TRIGGER;
        StructureDetailViewModel structureDetailViewModel = (StructureDetailViewModel) this.fragment.viewModel.getValue();
        structureDetailViewModel.getClass();
        // Each call starts a new structure fetch; ForwardStructureFunction receives the same view
        // model.
        structureDetailViewModel.launchRequest(new StructureFetchCoroutine(structureDetailViewModel, null), new ForwardStructureFunction(structureDetailViewModel));
        return Unit.INSTANCE;
    }

    public StructureReloadAction(StructureFragment structureFragment) {
        super(0);
        this.fragment = structureFragment;
    }
}
