/*
 * Suspended state for getQuizListNetworkFirst; on resume it re-enters service.getAcademyInfo with
 * this object as the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 423, m = "getQuizListNetworkFirst")
public final class GetQuizListNetworkFirstContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GraphqlApiClient service;

    public GetQuizListNetworkFirstContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sign-bit resume flag, with the lower state bits preserved; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Only the checked GraphqlRequestException is caught; runtime exceptions pass straight
        // out.
        try {
            return service.getAcademyInfo(null, false, this);
        } catch (GraphqlRequestException e) {
            // invokeSuspend can't declare this checked exception; it reaches resumeWith unchanged.
            throw CheckedRethrow.rethrow(e);
        }
    }
}
