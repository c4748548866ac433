/*
 * Holds the suspended state of the interactor's execute call: the caller's continuation, the
 * latest resume result, a flags word and an extra interactor reference kept across suspension.
 * When resumed, it calls execute again.
 */
package app.orientation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.domain.orientation.interactor.ShouldShowStructureListAtStart", f = "ShouldShowStructureListAtStart.kt", l = {8, 9}, m = "execute")
public final class StructureListStartContinuation extends ContinuationImpl {
    public final OrientationSyncUseCase interactor;
    public Object result;
    public int suspendFlags;
    public OrientationSyncUseCase lastInteractor;

    public StructureListStartContinuation(OrientationSyncUseCase shouldShowStructureListAtStart, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.interactor = shouldShowStructureListAtStart;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Passing this object back lets execute see the set flag and continue from its saved state
        // with the stored result, not start over.
        return interactor.execute(this);
    }
}
