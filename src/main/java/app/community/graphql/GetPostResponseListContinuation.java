/*
 * Suspended state for getPostResponseList; resuming it calls service.getTeacherSubject with this
 * object as the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 198, m = "getPostResponseList")
public final class GetPostResponseListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GraphqlApiClient service;

    public GetPostResponseListContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Resume flag in the sign bit, with the low state bits kept; label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // GraphqlRequestException is the one checked type caught; unchecked failures propagate
        // without the catch.
        try {
            return service.getTeacherSubject(null, null, this);
        } catch (GraphqlRequestException e) {
            // invokeSuspend can't declare this checked exception; it reaches resumeWith unchanged.
            throw CheckedRethrow.rethrow(e);
        }
    }
}
