/*
 * Finishes the post detail activity whenever the snackbar is dismissed.
 */
package app.community.detail;

import com.garrino.education.community.community.detail.PostDetailActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class FinishOnDismissCallback extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final PostDetailActivity activity;

    public FinishOnDismissCallback(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        // event is ignored, so a swipe, a timeout or an action all finish the activity.
        activity.finish();
    }
}
