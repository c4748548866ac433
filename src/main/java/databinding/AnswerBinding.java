/*
 * Holds the four views of an answer row, found once by bind so callers set the letter, text, icon
 * and LaTeX content through fields. inflate creates the row and hands its root to bind, which
 * checks each view in turn and throws naming the first one absent. Unlike the other fields, the
 * root is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.mathjax.MathJaxWebView;

/**
 * One answer row of a quiz question: its letter, its text, a media icon and a MathJax view for
 * LaTeX answers. The media icon starts hidden; the question shows it for answers with media.
 */
public final class AnswerBinding {
    /**
     * Private, so getRoot is the only access to the row's root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView letterText;

    @NonNull
    public final TextView answerText;

    @NonNull
    public final ImageView mediaIcon;

    @NonNull
    public final MathJaxWebView mathJaxView;

    public AnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView letterText, @NonNull TextView answerText, @NonNull ImageView mediaIcon, @NonNull MathJaxWebView mathJaxView) {
        this.rootView = rootView;
        this.letterText = letterText;
        this.answerText = answerText;
        this.mediaIcon = mediaIcon;
        this.mathJaxView = mathJaxView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so root is the row itself rather than parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnswerBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Checked in the order letter, text, icon, MathJax view; with both answerText and
            // mathJaxView absent, the error names answerText.
            id = R.id.letterText;
            TextView letterText = ViewBindings.findChildViewById(rootView, id);
            if (letterText == null) {
                break missingId;
            }

            id = R.id.answerText;
            TextView answerText = ViewBindings.findChildViewById(rootView, id);
            if (answerText == null) {
                break missingId;
            }

            id = R.id.mediaIcon;
            ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
            if (mediaIcon == null) {
                break missingId;
            }

            id = R.id.mathJaxView;
            // The result is cast to MathJaxWebView at this assignment, so a view of another type
            // under this id throws ClassCastException instead of the missing-view error.
            MathJaxWebView mathJaxView = ViewBindings.findChildViewById(rootView, id);
            if (mathJaxView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which the layout's root must be.
            return new AnswerBinding((LinearLayout) rootView, letterText, answerText, mediaIcon, mathJaxView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
