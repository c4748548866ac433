/*
 * Holds the state of a suspended repository call: categoryId, language, the latest result and
 * label. When resumed, invokeSuspend stores the value it receives and calls getCategory again with
 * this object as its continuation.
 */
package category;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.garrino.education.community.data.category.CategoryRepositoryImpl", f = "CategoryRepositoryImpl.kt", l = {264}, m = "getSchoolLevel")
public final class GetSchoolLevelContinuation extends ContinuationImpl {

    public String categoryId;
    public String language;
    public Object result;
    public int label;
    public final CategoryRepositoryImpl repository;

    public GetSchoolLevelContinuation(CategoryRepositoryImpl categoryRepositoryImpl, Continuation<Object> completion) {
        super(completion);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCategory(null, null, this);
    }
}
