/*
 * Suspended state for getFeedPage; resuming it re-enters service.getOrCreateTag with this object
 * as the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 108, m = "getFeedPage")
public final class GetFeedPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The client re-entered on every resume; fixed at construction.
     */
    public final GraphqlApiClient service;

    public GetFeedPageContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sign-bit resume flag: label 1 becomes -2147483647, with its low bits intact.
        this.label |= Integer.MIN_VALUE;
        // Unchecked exceptions bypass this catch and leave invokeSuspend as they are.
        try {
            return service.getOrCreateTag(null, null, this);
        } catch (GraphqlRequestException e) {
            // invokeSuspend can't declare this checked exception; it reaches resumeWith unchanged.
            throw CheckedRethrow.rethrow(e);
        }
    }
}
