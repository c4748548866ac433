/*
 * Observes the UI state of a post deletion and updates PostDetailActivity. An error hides the
 * loader and may show a snackbar, and loading shows the loader. Success hides the loader, returns
 * RESULT_OK with RESULT_POST_DELETED, marks the post deleted, and may show a snackbar whose
 * dismissal finishes the activity.
 */
package app.community.detail;

import com.garrino.education.community.R;
import android.app.Activity;
import android.content.Intent;

import app.ui4.ActivityExtensionsKt;
import base.request.Result;
import base.request.ErrorStatus;
import base.request.LoadingState;
import base.request.SuccessState;
import base.request.UiState;
import com.garrino.education.community.community.detail.PostDetailActivity;
import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeletePostEventHandler extends Lambda implements Function1 {
    public final PostDetailActivity activity;

    public DeletePostEventHandler(PostDetailActivity postDetailActivity) {
        super(1);
        this.activity = postDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState state = (UiState) obj;
        PostDetailActivity activity = this.activity;
        if (state instanceof ErrorStatus) {
            PostDetailActivity.hideLoading(activity);
            String message = (String) ((ErrorStatus) state).getMessage().getContentIfNotHandled();
            // When the error event has no content, no snackbar is shown and only the loader is
            // hidden.
            if (message != null) {
                ActivityExtensionsKt.showSnackbar(activity, message);
            }
        } else if (state instanceof LoadingState) {
            PostDetailActivity.showLoading(activity);
        } else if (state instanceof SuccessState) {
            PostDetailActivity.hideLoading(activity);
            // The result is set before any snackbar, so it is already in place when the activity
            // finishes.
            Intent intent = new Intent();
            intent.putExtra("RESULT_POST_DELETED", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.postDeleted = true;
            // If the success content is null, no snackbar is shown and nothing here finishes the
            // activity; only the result and the postDeleted flag are set.
            if (((Result) ((SuccessState) state).getData()).getContentIfNotHandled() != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.post_deleted), Snackbar.LENGTH_SHORT);
                snackbar.addCallback(new FinishOnDismissCallback(activity));
                snackbar.show();
            }
        }
        // Returns Unit for every state, including states that match none of the three branches.
        return Unit.INSTANCE;
    }
}
