package app.community.tags;

import com.garrino.education.community.community.creation.PostCreationActivity;

import fragments.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lambdas.FunctionBase;

/**
 * Used to update the Activity if present
 */
public final class ActivityRefreshAction extends FunctionBase implements Function0 {
    public final PostCreationFragment fragment;

    public ActivityRefreshAction(PostCreationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Does nothing when the host is absent or not a PostCreationActivity, and always returns Unit
     * as Function0 requires.
     */
    @Override
    public final Object invoke() {
        HostActivity hostActivity = this.fragment.getHostActivity();
        PostCreationActivity postCreationActivity = hostActivity instanceof PostCreationActivity ? (PostCreationActivity) hostActivity : null;
        if (postCreationActivity != null) {
            postCreationActivity.updateSubmitVisibility();
        }
        return Unit.INSTANCE;
    }
}
