/*
 * Holds the locals of downloadBookmarkLessonList across its suspension point and, on resume,
 * re-enters owner.getRecentItems with this object. The slots keep a client, a string, a list, a
 * boxed int, a flag and an int alive while the function is suspended.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 772, m = "downloadBookmarkLessonList")
public final class DownloadBookmarkLessonListContinuation extends ContinuationImpl {
    public GraphqlApiClient L$0;
    public String L$1;
    public ArrayList L$2;
    /**
     * Ref.IntRef is the Kotlin box for a mutable int captured by a lambda, so updates made through
     * it survive the suspension.
     */
    public Ref.IntRef L$3;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final GraphqlApiClient owner;

    public DownloadBookmarkLessonListContinuation(GraphqlApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Sets the resume flag in the sign bit; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        try {
            return owner.getRecentItems(null, false, this);
        } catch (GraphqlRequestException e) {
            // invokeSuspend can't declare this checked exception; it reaches resumeWith unchanged.
            throw CheckedRethrow.rethrow(e);
        }
    }
}
