/*
 * Holds the suspended state of the repository's getFaqData call: the caller's continuation, the
 * latest resume result, a flags word and two lists kept across the suspension. When resumed, it
 * calls back into the repository.
 */
package app.faq2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.faq.FaqRepositoryImpl", f = "FaqRepositoryImpl.kt", l = {35}, m = "getFaqData")
public final class FaqDataContinuation extends ContinuationImpl {
    public final FaqRepositoryImpl repository;
    public Object result;
    public int suspendFlags;
    public ArrayList faqCategories;
    public ArrayList faqItems;

    public FaqDataContinuation(FaqRepositoryImpl faqRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = faqRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Passing this object back lets getFaqData see the set flag and continue from its saved
        // state with the stored result.
        return repository.getFaqData(this);
    }
}
