package category;

import ce.c_2;
import ce.e_2;

import org.jetbrains.annotations.NotNull;

@e_2(c = "com.garrino.education.community.data.category.CategoryRepositoryImpl", f = "CategoryRepositoryImpl.kt", l = {264}, m = "getSchoolLevel")
public final class GetSchoolLevelContinuation extends c_2 {

    // These fields keep values across the suspension.
    public String categoryId;
    public String language;
    public Object result;
    public int label;
    public final CategoryRepositoryImpl repository;

    public GetSchoolLevelContinuation(CategoryRepositoryImpl categoryRepositoryImpl, c_2 completion) {
        super(completion);
        this.repository = categoryRepositoryImpl;
    }

    @Override
    public final Object r(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSchoolLevel(null, null, this);
    }
}
