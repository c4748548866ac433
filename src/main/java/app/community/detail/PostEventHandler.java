/*
 * Reacts to the UI state of posting from the detail screen. An error hides the loader and shows a
 * snackbar when a message is present, and loading shows the loader. Success refreshes the adapter,
 * resets the editor, and collapses the input area back to its open button.
 */
package app.community.detail;

import android.view.View;
import android.view.ViewGroup;

import app.community.editor.MarkdownEditorDelegate;
import app.ui4.ActivityExtensionsKt;
import base.request.ErrorStatus;
import base.request.LoadingState;
import base.request.SuccessState;
import base.request.UiState;
import com.garrino.education.community.community.detail.PostDetailActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostEventHandler extends Lambda implements Function1 {
    public final PostDetailActivity activity;

    public PostEventHandler(PostDetailActivity postDetailActivity) {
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
            if (message != null) {
                ActivityExtensionsKt.showSnackbar(activity, message);
            }
        } else if (state instanceof LoadingState) {
            PostDetailActivity.showLoading(activity);
        } else if (state instanceof SuccessState) {
            PostDetailActivity.hideLoading(activity);
            activity.getAdapter().refresh();
            MarkdownEditorDelegate editor = activity.getEditorDelegate();
            // The editor is reset to its initial content, which is not necessarily an empty text.
            editor.resetTo(editor.initialContent);
            // Each height goes back to WRAP_CONTENT. setLayoutParams is called again so the view
            // requests a new layout with the changed height.
            ViewGroup.LayoutParams containerParams = activity.getBinding().inputContainer.getLayoutParams();
            containerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            activity.getBinding().inputContainer.setLayoutParams(containerParams);
            ViewGroup.LayoutParams scrollParams = activity.getBinding().scrollView.getLayoutParams();
            scrollParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            activity.getBinding().scrollView.setLayoutParams(scrollParams);
            // The editor is hidden and the open button shown, so the next post starts from the
            // collapsed state.
            activity.getBinding().editorContainer.setVisibility(View.GONE);
            activity.getBinding().openEditorButton.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
