/*
 * Runs after the editor changes. It enables sending only for non-blank text, limits the editor
 * once it fills the root view, and scrolls to the bottom.
 */
package app.community.detail;

import com.garrino.education.community.community.detail.PostDetailActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ScrollToBottomAction extends Lambda implements Function0 {
    public final PostDetailActivity activity;

    public ScrollToBottomAction(PostDetailActivity postDetailActivity) {
        super(0);
        this.activity = postDetailActivity;
    }

    @Override
    public final Object invoke() {
        PostDetailActivity activity = this.activity;
        // Text made only of whitespace counts as blank, so "  " keeps the send button disabled.
        activity.getBinding().sendButton.setEnabled(!StringsKt.isBlank(activity.getEditorDelegate().getText()));
        // The editor has grown to the full screen height
        if (activity.getBinding().inputContainer.getHeight() >= activity.getBinding().rootView.getMeasuredHeight()) {
            activity.limitEditorHeight();
        }
        // Scrolls to the bottom edge of the scroll view's first child, which is the end of its
        // content.
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().scrollView.getChildAt(0).getBottom());
        return Unit.INSTANCE;
    }
}
