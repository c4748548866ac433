/*
 * Keeps the locals of uploadQuizListOnBookmark across its suspension point, namely the client, two
 * collections and an iterator, and on resume calls owner.fetchBatchesOfItems with this object as
 * the continuation.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 898, m = "uploadQuizListOnBookmark")
public final class UploadQuizListOnBookmarkContinuation extends ContinuationImpl {
    public GraphqlApiClient L$0;
    public Collection L$1;
    /**
     * The Iterator held here keeps the current position in the collection across the suspension.
     */
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final GraphqlApiClient owner;

    public UploadQuizListOnBookmarkContinuation(GraphqlApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the resume flag in the sign bit; label 2 becomes -2147483646 and the state bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchBatchesOfItems(null, this);
    }
}
