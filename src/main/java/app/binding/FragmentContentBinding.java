package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds every view of one fragment layout plus three nested bindings. This class builds nothing
 * itself: the caller passes all 32 references.
 */
public final class FragmentContentBinding {

    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final LinearLayout actionsLayout;
    @NonNull public final Button primaryButton;
    @NonNull public final LinearLayout bodyLayout;
    @NonNull public final ProgressBar bodyProgress;
    @NonNull public final Button secondaryButton;
    @NonNull public final Button tertiaryButton;
    @NonNull public final MaterialCardView statusCard;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final LinearLayout footerLayout;
    /**
     * headerBinding, contentBinding and progressBinding are binding objects, not views. Reach
     * their views through them.
     */
    @NonNull public final CardStatsBinding headerBinding;
    @NonNull public final CardActionBinding contentBinding;
    @NonNull public final View divider;

    @NonNull public final LinearLayout listLayout;
    @NonNull public final LinearLayout gridLayout;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final MaterialCardView panelCard;
    @NonNull public final DualCardBinding progressBinding;
    @NonNull public final LinearLayout extraLayout;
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
     * Parameter order differs from field order: the header and info views follow right after the
     * root. With ten LinearLayouts, six TextViews and four MaterialCardViews, swapping two
     * same-typed arguments still compiles and binds the wrong view.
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
        // Arguments are stored without null checks, so the @NonNull annotations hold only if
        // callers honour them.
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
}
