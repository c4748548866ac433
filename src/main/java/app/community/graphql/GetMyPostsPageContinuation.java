/*
 * Suspended state for getMyPostsPage; resuming it calls service.getFilteredItems with this object
 * as the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 122, m = "getMyPostsPage")
public final class GetMyPostsPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GraphqlApiClient service;

    public GetMyPostsPageContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit flags a resume while the low bits keep the state; label 0 becomes
        // -2147483648.
        this.label |= Integer.MIN_VALUE;
        // Only the checked GraphqlRequestException is caught; other exceptions leave invokeSuspend
        // untouched.
        try {
            return service.getFilteredItems(null, null, this);
        } catch (GraphqlRequestException e) {
            // invokeSuspend can't declare this checked exception; it reaches resumeWith unchanged.
            throw CheckedRethrow.rethrow(e);
        }
    }
}
