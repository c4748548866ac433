/*
 * Suspended state for getPostTagList; on resume it re-enters service.getPostTagList with this
 * continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 167, m = "getPostTagList")
public final class GetPostTagListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GraphqlApiClient service;

    public GetPostTagListContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks a resume, by the Kotlin convention, and leaves the saved state bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return service.getPostTagList(null, this);
    }
}
