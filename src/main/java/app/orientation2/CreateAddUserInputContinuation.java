/*
 * Holds the saved state for one call of mapProfile on an OrientationRepositoryImpl. Its fields
 * keep values that must survive a suspension, and result and label record what the call resumes
 * with and where it resumes.
 */
package app.orientation2;

import app.scholarship.ScholarshipProfile;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "com.garrino.education.community.data.orientation.OrientationRepositoryImpl",
        f = "OrientationRepositoryImpl.kt",
        l = { 187, 194 },
        m = "createAddUserInput")
public final class CreateAddUserInputContinuation extends ContinuationImpl {

    public OrientationRepositoryImpl L$0;
    public ScholarshipProfile L$1;
    public String L$2;
    public Object result;

    public int label;
    public final OrientationRepositoryImpl this$0;

    public CreateAddUserInputContinuation(OrientationRepositoryImpl orientationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = orientationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) throws Exception {
        this.result = obj;
        // Setting the sign bit of label marks this object as being resumed before mapProfile is
        // entered again with it.
        this.label |= Integer.MIN_VALUE;
        return OrientationRepositoryImpl.mapProfile(this.this$0, null, this);
    }
}
