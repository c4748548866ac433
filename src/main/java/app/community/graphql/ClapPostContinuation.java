/*
 * Carries the suspended state of clapPost; resuming it re-enters service.findIntId with this
 * object as the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 217, m = "clapPost")
public final class ClapPostContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The client whose method is re-entered on every resume; fixed at construction.
     */
    public final GraphqlApiClient service;

    public ClapPostContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit as the Kotlin resume flag and keeps the
        // low bits; label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        try {
            return service.findIntId(null, 0, this);
        } catch (GraphqlRequestException e) {
            // invokeSuspend can't declare this checked exception; it reaches resumeWith unchanged.
            throw CheckedRethrow.rethrow(e);
        }
    }
}
