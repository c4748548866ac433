/*
 * Wraps a PostCreationFragment in a zero-argument Kotlin function that, when invoked, asks the
 * hosting PostCreationActivity to recompute its submit button visibility, then returns Unit.
 */
package app.community.tags;

import com.garrino.education.community.community.creation.PostCreationActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Used to update the Activity if present
 */
public final class ActivityRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostCreationFragment fragment;

    public ActivityRefreshAction(PostCreationFragment fragment) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        FragmentActivity hostActivity = this.fragment.getActivity();
        // The instanceof test is also false when getActivity returns null for a detached fragment,
        // so invoking then does nothing.
        PostCreationActivity postCreationActivity = hostActivity instanceof PostCreationActivity ? (PostCreationActivity) hostActivity : null;
        if (postCreationActivity != null) {
            postCreationActivity.updateSubmitVisibility();
        }
        return Unit.INSTANCE;
    }
}
