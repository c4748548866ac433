/*
 * Carries the suspended state of clapResponse; on resume it calls service.findId with this object
 * as the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 230, m = "clapResponse")
public final class ClapResponseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GraphqlApiClient service;

    public ClapResponseContinuation(GraphqlApiClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the sign bit as the resume marker without touching the state bits: label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return service.findId(null, 0, this);
    }
}
