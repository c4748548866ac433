/*
 * Resumes getAllSolbeNixList by calling owner.getAllTrainingPapers with this object, while the
 * fields keep the client, a string, a FetchPolicy, a list and an int across the suspension.
 */
package app.community.graphql;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.apollographql.apollo3.cache.normalized.FetchPolicy;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the suspended state of getAllSolbeNixList across its suspension point.
 */
@DebugMetadata(c = "com.garrino.education.community.data.RevisionGraphQLService", f = "RevisionGraphQLService.kt", l = 545, m = "getAllSolbeNixList")
public final class GetAllSolbeNixListContinuation extends ContinuationImpl {
    public GraphqlApiClient L$0;
    public String L$1;
    /**
     * An Apollo normalized-cache FetchPolicy held across the suspension.
     */
    public FetchPolicy L$2;
    public ArrayList L$3;
    /**
     * I$0 holds an int local, named by its JVM type letter.
     */
    public int I$0;
    public Object result;
    public int label;
    public final GraphqlApiClient owner;

    public GetAllSolbeNixListContinuation(GraphqlApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks the resume by the Kotlin convention; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.getAllTrainingPapers(null, null, this);
    }
}
