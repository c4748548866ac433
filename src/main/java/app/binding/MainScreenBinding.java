/*
 * Binds the main_screen layout, a LinearLayout root with fourteen direct view references and two
 * nested bindings for included layouts. inflate builds the tree and passes it to bind, which
 * resolves sixteen children by id in a fixed order. For the two included layouts it finds the
 * included root view, passes it to InputCardBinding.bind or IncludedBarBinding.bind, and stores
 * the returned binding instead of the view. A missing view anywhere in the main tree stops bind
 * with a NullPointerException naming that id; what a nested bind does with an incomplete included
 * tree is decided in that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;

public final class MainScreenBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * A FragmentContainerView found by id; this class does not add or manage fragments in it.
     */
    @NonNull
    public final FragmentContainerView topFragment;
    @NonNull
    public final Button backButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final MaterialButton secondaryButton;
    /**
     * loadingBar and footerProgress are two separate ProgressBars, bound from different ids.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final ProgressBar footerProgress;
    /**
     * A binding, not a view: built by InputCardBinding.bind from the view with id includedLayout.
     */
    @NonNull
    public final InputCardBinding includedLayout;
    @NonNull
    public final Button helpButton;
    @NonNull
    public final ScrollView mainScroll;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final ScrollView secondaryScroll;
    /**
     * Looked up by the fragment_container id, not by a bottomFragment id.
     */
    @NonNull
    public final FragmentContainerView bottomFragment;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Built by IncludedBarBinding.bind from the view with id includedBar.
     */
    @NonNull
    public final IncludedBarBinding includedBar;

    public MainScreenBinding(@NonNull LinearLayout rootLayout, @NonNull FragmentContainerView topFragment, @NonNull Button backButton, @NonNull MaterialButton primaryButton, @NonNull FrameLayout headerContainer, @NonNull MaterialButton secondaryButton, @NonNull ProgressBar loadingBar, @NonNull FrameLayout contentContainer, @NonNull ProgressBar footerProgress, @NonNull InputCardBinding includedLayout, @NonNull Button helpButton, @NonNull ScrollView mainScroll, @NonNull MaterialButton tertiaryButton, @NonNull ScrollView secondaryScroll, @NonNull FragmentContainerView bottomFragment, @NonNull Toolbar toolbar, @NonNull IncludedBarBinding includedBar) {
        this.rootLayout = rootLayout;
        this.topFragment = topFragment;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.headerContainer = headerContainer;
        this.secondaryButton = secondaryButton;
        this.loadingBar = loadingBar;
        this.contentContainer = contentContainer;
        this.footerProgress = footerProgress;
        this.includedLayout = includedLayout;
        this.helpButton = helpButton;
        this.mainScroll = mainScroll;
        this.tertiaryButton = tertiaryButton;
        this.secondaryScroll = secondaryScroll;
        this.bottomFragment = bottomFragment;
        this.toolbar = toolbar;
        this.includedBar = includedBar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflate with no parent: no parent layout params and no attach.
     */
    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only; the root is added below when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Order matters for errors: the first null lookup wins, so a tree missing backButton
            // and toolbar reports backButton.
            id = R.id.topFragment;
            FragmentContainerView topFragment = ViewBindings.findChildViewById(rootView, id);
            if (topFragment == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.footerProgress;
            ProgressBar footerProgress = ViewBindings.findChildViewById(rootView, id);
            if (footerProgress == null) {
                break missingId;
            }

            id = R.id.includedLayout;
            // Fetched as a plain View; its own children are resolved by InputCardBinding.bind on
            // the next line.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Runs in the middle of the lookup sequence, so the nested bind is attempted before
            // helpButton and the later views are checked; if it throws, that error reaches the
            // caller in place of any later missing-id message.
            InputCardBinding binding_includedLayout = InputCardBinding.bind(includedLayout);

            id = R.id.helpButton;
            Button helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.mainScroll;
            ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
            if (mainScroll == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            MaterialButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryScroll;
            ScrollView secondaryScroll = ViewBindings.findChildViewById(rootView, id);
            if (secondaryScroll == null) {
                break missingId;
            }

            // The id here is fragment_container, so the error for a missing bottom fragment names
            // fragment_container.
            id = R.id.fragment_container;
            FragmentContainerView bottomFragment = ViewBindings.findChildViewById(rootView, id);
            if (bottomFragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.includedBar;
            View includedBar = ViewBindings.findChildViewById(rootView, id);
            if (includedBar == null) {
                break missingId;
            }
            // The last step before construction; as with the other nested bind, any exception it
            // raises leaves bind without a binding.
            IncludedBarBinding binding_includedBar = IncludedBarBinding.bind(includedBar);

            // The two nested bindings go in the slots where their views would be; the root is cast
            // to LinearLayout, which throws ClassCastException for any other top view.
            return new MainScreenBinding((LinearLayout) rootView, topFragment, backButton, primaryButton, headerContainer, secondaryButton, loadingBar, contentContainer, footerProgress, binding_includedLayout, helpButton, mainScroll, tertiaryButton, secondaryScroll, bottomFragment, toolbar, binding_includedBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
