/*
 * Holds typed references to the views of the activity_post_detail layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind. bind finds each
 * required view by id in a fixed order and stops at the first one that is absent. Only when all
 * nineteen child views are found does it call the constructor, and afterwards the instance just
 * keeps those references, with getRoot returning the top LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.StateView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the post detail screen: toolbar, loading bar, the list and its state view, and under
 * the list the response panel (the answer button, or the editor with its charter link, picture
 * buttons and send button).
 */
public final class ActivityPostDetailBinding {
    /**
     * Each field below holds the view that bind found under the R.id of the same name; when the
     * binding comes from bind, none of them is null.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * loadingView and loading further down are two separate ProgressBars under separate ids, and
     * bind requires both.
     */
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateView stateView;
    @NonNull
    public final View spacer;
    @NonNull
    public final LinearLayout panel;
    @NonNull
    public final MaterialButton openEditorButton;
    @NonNull
    public final LinearLayout editorContainer;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final TextView charterLink;
    @NonNull
    public final MaterialButton cameraButton;
    @NonNull
    public final MaterialButton galleryButton;
    @NonNull
    public final MaterialButton sendButton;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final TextView error;

    /**
     * The constructor only stores references and checks nothing; bind is the path that makes sure
     * every view exists before calling it.
     */
    public ActivityPostDetailBinding(
            @NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull ProgressBar loadingView, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull StateView stateView, @NonNull View spacer,
            @NonNull LinearLayout panel, @NonNull MaterialButton openEditorButton,
            @NonNull LinearLayout editorContainer, @NonNull LinearLayout content,
            @NonNull LinearLayout inputContainer, @NonNull ScrollView scrollView,
            @NonNull LinearLayout contentContainer, @NonNull TextView charterLink,
            @NonNull MaterialButton cameraButton, @NonNull MaterialButton galleryButton,
            @NonNull MaterialButton sendButton, @NonNull ProgressBar loading, @NonNull TextView error) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.loadingView = loadingView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.spacer = spacer;
        this.panel = panel;
        this.openEditorButton = openEditorButton;
        this.editorContainer = editorContainer;
        this.content = content;
        this.inputContainer = inputContainer;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.charterLink = charterLink;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.sendButton = sendButton;
        this.loading = loading;
        this.error = error;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root's layout attributes get
        // no parent to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent serves only for layout params.
        // Attaching is done by hand below, which keeps bind working on the layout's own root
        // rather than on the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in field order. The first absent one ends the block, so later ids go
     * unchecked and each call reports only one missing view.
     */
    @NonNull
    public static ActivityPostDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        // A labelled block lets each failed lookup jump straight to the error code after it
        // without nesting; the only normal exit is the return at its end.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when the id is not found there.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.loadingView;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.spacer;
            // spacer is typed as a plain View, so any view class under that id satisfies the
            // lookup.
            View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.panel;
            LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.openEditorButton;
            MaterialButton openEditorButton = ViewBindings.findChildViewById(rootView, id);
            if (openEditorButton == null) {
                break missingId;
            }

            id = R.id.editorContainer;
            LinearLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
            if (editorContainer == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.inputContainer;
            LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.charterLink;
            TextView charterLink = ViewBindings.findChildViewById(rootView, id);
            if (charterLink == null) {
                break missingId;
            }

            id = R.id.cameraButton;
            MaterialButton cameraButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraButton == null) {
                break missingId;
            }

            id = R.id.galleryButton;
            MaterialButton galleryButton = ViewBindings.findChildViewById(rootView, id);
            if (galleryButton == null) {
                break missingId;
            }

            id = R.id.sendButton;
            MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here, after every lookup has succeeded.
            return new ActivityPostDetailBinding(
                    (LinearLayout) rootView, toolbar, loadingView, container, recyclerView, stateView,
                    spacer, panel, openEditorButton, editorContainer, content, inputContainer, scrollView,
                    contentContainer, charterLink, cameraButton, galleryButton, sendButton, loading, error);
        }
        // Reached only through a break. getResourceName turns the int id into its full name, so a
        // failed sendButton lookup yields a message ending in a package:id/sendButton entry.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here signals a layout lacking a required id, not a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
