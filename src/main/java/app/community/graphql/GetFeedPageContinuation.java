package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the suspended state of getFeedPage; the metadata points stack traces at that function.
 */
@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 108, m = "getFeedPage")
public final class GetFeedPageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RevisionGraphQLService service;

    public GetFeedPageContinuation(RevisionGraphQLService service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) throws T4.a_2 {
        this.result = $result;
        // The sign bit flags a resumption, so getFeedPage reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return service.getFeedPage(null, null, this);
    }
}
