/*
 * Binds the fragment_content layout, a ConstraintLayout root with 31 required descendants. Three
 * of those descendants are wrapped in their own binding objects: CardStatsBinding,
 * CardActionBinding and DualCardBinding. inflate builds the tree and passes it to bind. bind
 * checks each ID in a fixed order, building a nested binding right after finding its view, and
 * only a complete set reaches the constructor. A missing view raises a NullPointerException naming
 * its ID, while an exception from a nested bind passes straight through.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentContentBinding {

    /**
     * The root passed in by bind and returned by getRoot.
     */
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final LinearLayout actionsLayout;
    /**
     * Three Button fields: a MaterialButton in the layout also satisfies them, since
     * MaterialButton extends Button.
     */
    @NonNull public final Button primaryButton;
    @NonNull public final LinearLayout bodyLayout;
    @NonNull public final ProgressBar bodyProgress;
    @NonNull public final Button secondaryButton;
    @NonNull public final Button tertiaryButton;
    /**
     * statusCard, headerCard, infoCard and panelCard are all MaterialCardViews, so their order in
     * the constructor call decides which field holds which card.
     */
    @NonNull public final MaterialCardView statusCard;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final LinearLayout footerLayout;
    /**
     * Built by CardStatsBinding.bind over the view found at R.id.headerBinding. The child views it
     * exposes depend on that class.
     */
    @NonNull public final CardStatsBinding headerBinding;
    /**
     * Built by CardActionBinding.bind over the view at R.id.contentBinding.
     */
    @NonNull public final CardActionBinding contentBinding;
    /**
     * Typed View, so any widget at this ID is accepted.
     */
    @NonNull public final View divider;

    @NonNull public final LinearLayout listLayout;
    @NonNull public final LinearLayout gridLayout;
    /**
     * A MaterialButton is required, unlike the three Button fields; a plain Button at this ID
     * throws ClassCastException in bind.
     */
    @NonNull public final MaterialButton submitButton;
    @NonNull public final MaterialCardView panelCard;
    /**
     * Built by DualCardBinding.bind over the view at R.id.progressBinding.
     */
    @NonNull public final DualCardBinding progressBinding;
    @NonNull public final LinearLayout extraLayout;
    /**
     * loadingBar and bodyProgress are both ProgressBars, so which is which depends only on
     * argument order.
     */
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final TextView loadingText;
    @NonNull public final LinearLayout emptyLayout;

    @NonNull public final LinearLayout headerLayout;
    @NonNull public final TextView headerTitle;
    @NonNull public final MaterialCardView headerCard;
    @NonNull public final ImageView headerIcon;
    @NonNull public final TextView headerSubtitle;
    @NonNull public final MaterialCardView infoCard;
    @NonNull public final LinearLayout infoLayout;
    @NonNull public final TextView infoTitle;
    @NonNull public final TextView infoText;

    /**
     * Parameters follow bind's lookup order, not the field declaration order. With many
     * LinearLayouts, TextViews and cards sharing types, a swap compiles and silently crosses
     * fields.
     */
    public FragmentContentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull TextView headerTitle,
            @NonNull MaterialCardView headerCard,
            @NonNull ImageView headerIcon,
            @NonNull TextView headerSubtitle,
            @NonNull MaterialCardView infoCard,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView infoTitle,
            @NonNull TextView infoText,
            @NonNull LinearLayout actionsLayout,
            @NonNull Button primaryButton,
            @NonNull LinearLayout bodyLayout,
            @NonNull ProgressBar bodyProgress,
            @NonNull Button secondaryButton,
            @NonNull Button tertiaryButton,
            @NonNull MaterialCardView statusCard,
            @NonNull TextView statusText,
            @NonNull LinearLayout statusLayout,
            @NonNull LinearLayout footerLayout,
            @NonNull CardStatsBinding headerBinding,
            @NonNull CardActionBinding contentBinding,
            @NonNull View divider,
            @NonNull LinearLayout listLayout,
            @NonNull LinearLayout gridLayout,
            @NonNull MaterialButton submitButton,
            @NonNull MaterialCardView panelCard,
            @NonNull DualCardBinding progressBinding,
            @NonNull LinearLayout extraLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull TextView loadingText,
            @NonNull LinearLayout emptyLayout
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerCard = headerCard;
        this.headerIcon = headerIcon;
        this.headerSubtitle = headerSubtitle;
        this.infoCard = infoCard;
        this.infoLayout = infoLayout;
        this.infoTitle = infoTitle;
        this.infoText = infoText;
        this.actionsLayout = actionsLayout;
        this.primaryButton = primaryButton;
        this.bodyLayout = bodyLayout;
        this.bodyProgress = bodyProgress;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.statusCard = statusCard;
        this.statusText = statusText;
        this.statusLayout = statusLayout;
        this.footerLayout = footerLayout;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.divider = divider;
        this.listLayout = listLayout;
        this.gridLayout = gridLayout;
        this.submitButton = submitButton;
        this.panelCard = panelCard;
        this.progressBinding = progressBinding;
        this.extraLayout = extraLayout;
        this.loadingBar = loadingBar;
        this.loadingText = loadingText;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.headerLayout;
            // findChildViewById searches the subtrees of the root's children, never the root
            // itself. The LinearLayout cast is applied at this assignment.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.headerCard;
            // A MaterialCardView is required here; a plain CardView fails the cast.
            MaterialCardView headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            id = R.id.headerIcon;
            ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerIcon == null) {
                break missingId;
            }

            id = R.id.headerSubtitle;
            TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (headerSubtitle == null) {
                break missingId;
            }

            id = R.id.infoCard;
            MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.infoTitle;
            TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
            if (infoTitle == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            // Any Button subclass, including MaterialButton, passes this cast.
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.bodyProgress;
            // If two descendants share this ID, the one under the earlier child of the root is
            // returned.
            ProgressBar bodyProgress = ViewBindings.findChildViewById(rootView, id);
            if (bodyProgress == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.tertiaryButton;
            Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryButton == null) {
                break missingId;
            }

            id = R.id.statusCard;
            MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
            if (statusCard == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.headerBinding;
            // Typed View because this view's contents are checked by the nested binding, not here.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // CardStatsBinding.bind runs before the next lookup, with id still holding
            // R.id.headerBinding. Anything it throws leaves this method directly, without the
            // missing-ID message built below.
            CardStatsBinding binding_headerBinding = CardStatsBinding.bind(headerBinding);

            id = R.id.contentBinding;
            View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // Same pattern: the included view is found first, then CardActionBinding.bind wraps
            // it. Its failures propagate unchanged.
            CardActionBinding binding_contentBinding = CardActionBinding.bind(contentBinding);

            id = R.id.divider;
            // Any widget type is accepted for the divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.gridLayout;
            LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            // The MaterialButton cast is applied here.
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.panelCard;
            MaterialCardView panelCard = ViewBindings.findChildViewById(rootView, id);
            if (panelCard == null) {
                break missingId;
            }

            id = R.id.progressBinding;
            View progressBinding = ViewBindings.findChildViewById(rootView, id);
            if (progressBinding == null) {
                break missingId;
            }
            // DualCardBinding.bind runs over the view just found; the lookups after it run only if
            // it returns normally.
            DualCardBinding binding_progressBinding = DualCardBinding.bind(progressBinding);

            id = R.id.extraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order, with the three nested binding objects
            // in place of their raw views. The root cast to ConstraintLayout runs last.
            return new FragmentContentBinding((ConstraintLayout) rootView, headerLayout, headerTitle, headerCard, headerIcon, headerSubtitle, infoCard, infoLayout, infoTitle, infoText, actionsLayout, primaryButton, bodyLayout, bodyProgress, secondaryButton, tertiaryButton, statusCard, statusText, statusLayout, footerLayout, binding_headerBinding, binding_contentBinding, divider, listLayout, gridLayout, submitButton, panelCard, binding_progressBinding, extraLayout, loadingBar, loadingText, emptyLayout);
        }
        // Example: if statusText is missing, id holds R.id.statusText and the message names it.
        // The 16 views found earlier are discarded, and no nested bind has run yet because those
        // lookups come later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
