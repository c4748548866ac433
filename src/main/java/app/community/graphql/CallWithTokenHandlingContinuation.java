/*
 * Stores the suspended state of the generic callWithTokenHandling suspend function and, on resume,
 * re-enters owner.executeWithAuth with this object as the continuation. By the Kotlin coroutine
 * convention, the L$ and Z$ slots keep locals alive across suspensions, and label records the
 * point to continue from.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.apollographql.apollo3.api.Operation;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * The metadata lists several suspension points for this one function, so label can hold several
 * resume states.
 */
@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = {953, 956, 963, 964, 965, 971, 973}, m = "callWithTokenHandling")
public final class CallWithTokenHandlingContinuation<T extends Operation.Data> extends ContinuationImpl {
    public GraphqlApiClient L$0;
    public Function2 L$1;
    public Ref.ObjectRef L$2;
    public Ref.ObjectRef L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final GraphqlApiClient owner;

    public CallWithTokenHandlingContinuation(GraphqlApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resume while the low bits keep the saved state; label 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.executeWithAuth(false, null, this);
    }
}
