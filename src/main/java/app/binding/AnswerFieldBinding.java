package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;

/**
 * One gap of a cloze text, merged into its AnswerField: the word before the gap, the gap itself
 * (container: the typed input, the hint, and the wrong, correct and right-answer texts shown on
 * reveal) and the word after it.
 *
 * editText is the same view as input, and answerView the same view as hint: AnswerField reads
 * the gap under those names.
 */
public final class AnswerFieldBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SingleTextBinding bindingTextPrefix;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView hint;

    @NonNull
    public final TextView first;

    @NonNull
    public final TextView second;

    @NonNull
    public final TextView third;

    @NonNull
    public final SingleTextBinding bindingTextPostfix;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView answerView;

    public AnswerFieldBinding(@NonNull LinearLayout rootView, @NonNull SingleTextBinding bindingTextPrefix, @NonNull LinearLayout container, @NonNull EditText input, @NonNull TextView hint, @NonNull TextView first, @NonNull TextView second, @NonNull TextView third, @NonNull SingleTextBinding bindingTextPostfix) {
        this.rootView = rootView;
        this.bindingTextPrefix = bindingTextPrefix;
        this.container = container;
        this.input = input;
        this.hint = hint;
        this.first = first;
        this.second = second;
        this.third = third;
        this.bindingTextPostfix = bindingTextPostfix;
        this.editText = input;
        this.answerView = hint;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // A <merge> layout needs a parent: a new horizontal LinearLayout becomes the root.
        LinearLayout parent = new LinearLayout(inflater.getContext());
        return inflate(inflater, parent);
    }

    @NonNull
    public static AnswerFieldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is a <merge>: its views are added to parent, which becomes the root.
        inflater.inflate(R.layout.answer_field, parent);
        return bind(parent);
    }

    @NonNull
    public static AnswerFieldBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.bindingTextPrefix;
            View bindingTextPrefix = ViewBindings.findChildViewById(rootView, id);
            if (bindingTextPrefix == null) {
                break missingId;
            }
            SingleTextBinding binding_bindingTextPrefix = SingleTextBinding.bind(bindingTextPrefix);

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = ViewBindings.findChildViewById(rootView, id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.first;
            TextView first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }

            id = R.id.second;
            TextView second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }

            id = R.id.third;
            TextView third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }

            id = R.id.bindingTextPostfix;
            View bindingTextPostfix = ViewBindings.findChildViewById(rootView, id);
            if (bindingTextPostfix == null) {
                break missingId;
            }
            SingleTextBinding binding_bindingTextPostfix = SingleTextBinding.bind(bindingTextPostfix);

            return new AnswerFieldBinding((LinearLayout) rootView, binding_bindingTextPrefix, container, input, hint, first, second, third, binding_bindingTextPostfix);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
