/*
 * Holds direct references to every view of the about layout, resolved once when the layout is
 * inflated or bound, so screens reach them as fields instead of repeated lookups. inflate creates
 * the view tree and passes its root to bind; bind looks up each required view by id in a fixed
 * order and either builds the binding or, at the first absent view, throws with that view's
 * resource name. The five sections repeat the same card, image, title and description set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.Toolbar;
import com.garrino.education.community.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The about screen: a LinearLayout root with the toolbar, the progress bar, one card (image, title,
 * description) per section, and the billing offer (intro, group, product card with name, period,
 * price and period label).
 */
public final class AboutBinding {
    /**
     * The root of the inflated layout, cast to LinearLayout in bind; getRoot returns this same
     * object.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Non-null holds because bind refuses to build the binding when any of these views is absent.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialCardView educationCard;
    /**
     * Plain view references; the binding only finds them and sets no image or text itself.
     */
    @NonNull
    public final ImageView educationImage;
    @NonNull
    public final TextView educationTitle;
    @NonNull
    public final TextView educationDescription;
    @NonNull
    public final MaterialCardView orientationCard;
    @NonNull
    public final ImageView orientationImage;
    @NonNull
    public final TextView orientationTitle;
    @NonNull
    public final TextView orientationDescription;
    @NonNull
    public final MaterialCardView codeCard;
    @NonNull
    public final ImageView codeImage;
    @NonNull
    public final TextView codeTitle;
    @NonNull
    public final TextView codeDescription;
    @NonNull
    public final MaterialCardView languageCard;
    @NonNull
    public final ImageView languageImage;
    @NonNull
    public final TextView languageTitle;
    @NonNull
    public final TextView languageDescription;
    @NonNull
    public final MaterialCardView prepaCard;
    @NonNull
    public final ImageView prepaImage;
    @NonNull
    public final TextView prepaTitle;
    @NonNull
    public final TextView prepaDescription;
    @NonNull
    public final TextView billingIntro;
    @NonNull
    public final LinearLayout billingGroup;
    @NonNull
    public final MaterialCardView productCard;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView productPeriod;
    @NonNull
    public final TextView productPrice;
    @NonNull
    public final TextView periodLabel;

    /**
     * Takes views already resolved; bind is the path that checks them, so calling this directly
     * skips the missing-view check and relies on the caller passing the right views.
     */
    public AboutBinding(@NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull MaterialCardView educationCard, @NonNull ImageView educationImage, @NonNull TextView educationTitle, @NonNull TextView educationDescription, @NonNull MaterialCardView orientationCard, @NonNull ImageView orientationImage, @NonNull TextView orientationTitle, @NonNull TextView orientationDescription, @NonNull MaterialCardView codeCard, @NonNull ImageView codeImage, @NonNull TextView codeTitle, @NonNull TextView codeDescription, @NonNull MaterialCardView languageCard, @NonNull ImageView languageImage, @NonNull TextView languageTitle, @NonNull TextView languageDescription, @NonNull MaterialCardView prepaCard, @NonNull ImageView prepaImage, @NonNull TextView prepaTitle, @NonNull TextView prepaDescription, @NonNull TextView billingIntro, @NonNull LinearLayout billingGroup, @NonNull MaterialCardView productCard, @NonNull TextView productName, @NonNull TextView productPeriod, @NonNull TextView productPrice, @NonNull TextView periodLabel) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.educationCard = educationCard;
        this.educationImage = educationImage;
        this.educationTitle = educationTitle;
        this.educationDescription = educationDescription;
        this.orientationCard = orientationCard;
        this.orientationImage = orientationImage;
        this.orientationTitle = orientationTitle;
        this.orientationDescription = orientationDescription;
        this.codeCard = codeCard;
        this.codeImage = codeImage;
        this.codeTitle = codeTitle;
        this.codeDescription = codeDescription;
        this.languageCard = languageCard;
        this.languageImage = languageImage;
        this.languageTitle = languageTitle;
        this.languageDescription = languageDescription;
        this.prepaCard = prepaCard;
        this.prepaImage = prepaImage;
        this.prepaTitle = prepaTitle;
        this.prepaDescription = prepaDescription;
        this.billingIntro = billingIntro;
        this.billingGroup = billingGroup;
        this.productCard = productCard;
        this.productName = productName;
        this.productPeriod = productPeriod;
        this.productPrice = productPrice;
        this.periodLabel = periodLabel;
    }

    /**
     * Returns the layout root held since construction, the view to place on screen; every other
     * field is one of its descendants.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, with parent used only to build the root's
        // layout parameters; attaching by addView afterwards keeps root pointing at the layout's
        // own root, which bind needs, whereas inflating with attach set would return the parent.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves views in declaration order, toolbar first and periodLabel last, so when several are
     * absent the error names the earliest one in that order.
     */
    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants for the id and returns null when
            // none matches, which the break turns into the error below.
            id = R.id.toolbar;
            // The result is cast to Toolbar at this assignment, so a view of another type under
            // this id throws ClassCastException rather than the missing-view error; the same holds
            // for every lookup below.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.educationCard;
            MaterialCardView educationCard = ViewBindings.findChildViewById(rootView, id);
            if (educationCard == null) {
                break missingId;
            }

            id = R.id.educationImage;
            ImageView educationImage = ViewBindings.findChildViewById(rootView, id);
            if (educationImage == null) {
                break missingId;
            }

            // Example: a layout lacking educationTitle passes the toolbar, progress bar, card and
            // image checks, then breaks here with id still set to R.id.educationTitle.
            id = R.id.educationTitle;
            TextView educationTitle = ViewBindings.findChildViewById(rootView, id);
            if (educationTitle == null) {
                break missingId;
            }

            id = R.id.educationDescription;
            TextView educationDescription = ViewBindings.findChildViewById(rootView, id);
            if (educationDescription == null) {
                break missingId;
            }

            // Orientation views are reached only after all four education views were found.
            id = R.id.orientationCard;
            MaterialCardView orientationCard = ViewBindings.findChildViewById(rootView, id);
            if (orientationCard == null) {
                break missingId;
            }

            id = R.id.orientationImage;
            ImageView orientationImage = ViewBindings.findChildViewById(rootView, id);
            if (orientationImage == null) {
                break missingId;
            }

            id = R.id.orientationTitle;
            TextView orientationTitle = ViewBindings.findChildViewById(rootView, id);
            if (orientationTitle == null) {
                break missingId;
            }

            id = R.id.orientationDescription;
            TextView orientationDescription = ViewBindings.findChildViewById(rootView, id);
            if (orientationDescription == null) {
                break missingId;
            }

            id = R.id.codeCard;
            MaterialCardView codeCard = ViewBindings.findChildViewById(rootView, id);
            if (codeCard == null) {
                break missingId;
            }

            id = R.id.codeImage;
            ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
            if (codeImage == null) {
                break missingId;
            }

            id = R.id.codeTitle;
            TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
            if (codeTitle == null) {
                break missingId;
            }

            id = R.id.codeDescription;
            TextView codeDescription = ViewBindings.findChildViewById(rootView, id);
            if (codeDescription == null) {
                break missingId;
            }

            id = R.id.languageCard;
            MaterialCardView languageCard = ViewBindings.findChildViewById(rootView, id);
            if (languageCard == null) {
                break missingId;
            }

            id = R.id.languageImage;
            ImageView languageImage = ViewBindings.findChildViewById(rootView, id);
            if (languageImage == null) {
                break missingId;
            }

            id = R.id.languageTitle;
            TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
            if (languageTitle == null) {
                break missingId;
            }

            id = R.id.languageDescription;
            TextView languageDescription = ViewBindings.findChildViewById(rootView, id);
            if (languageDescription == null) {
                break missingId;
            }

            // The prepa views close the five sections; a miss here means every earlier section was
            // complete.
            id = R.id.prepaCard;
            MaterialCardView prepaCard = ViewBindings.findChildViewById(rootView, id);
            if (prepaCard == null) {
                break missingId;
            }

            id = R.id.prepaImage;
            ImageView prepaImage = ViewBindings.findChildViewById(rootView, id);
            if (prepaImage == null) {
                break missingId;
            }

            id = R.id.prepaTitle;
            TextView prepaTitle = ViewBindings.findChildViewById(rootView, id);
            if (prepaTitle == null) {
                break missingId;
            }

            id = R.id.prepaDescription;
            TextView prepaDescription = ViewBindings.findChildViewById(rootView, id);
            if (prepaDescription == null) {
                break missingId;
            }

            // The billing views are required like the section views, so a layout without the offer
            // cannot be bound at all.
            id = R.id.billingIntro;
            TextView billingIntro = ViewBindings.findChildViewById(rootView, id);
            if (billingIntro == null) {
                break missingId;
            }

            id = R.id.billingGroup;
            LinearLayout billingGroup = ViewBindings.findChildViewById(rootView, id);
            if (billingGroup == null) {
                break missingId;
            }

            // productCard is looked up from the root, not from billingGroup, so it only needs to
            // sit somewhere under the root.
            id = R.id.productCard;
            MaterialCardView productCard = ViewBindings.findChildViewById(rootView, id);
            if (productCard == null) {
                break missingId;
            }

            // Likewise found anywhere under the root; the binding does not check that it sits
            // inside productCard.
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productPeriod;
            TextView productPeriod = ViewBindings.findChildViewById(rootView, id);
            if (productPeriod == null) {
                break missingId;
            }

            id = R.id.productPrice;
            TextView productPrice = ViewBindings.findChildViewById(rootView, id);
            if (productPrice == null) {
                break missingId;
            }

            // The last check: if it fails, every other view was already found and the error names
            // periodLabel.
            id = R.id.periodLabel;
            TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
            if (periodLabel == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast assumes the layout's root is a
            // LinearLayout and throws ClassCastException otherwise.
            return new AboutBinding((LinearLayout) rootView, toolbar, progressBar, educationCard, educationImage, educationTitle, educationDescription, orientationCard, orientationImage, orientationTitle, orientationDescription, codeCard, codeImage, codeTitle, codeDescription, languageCard, languageImage, languageTitle, languageDescription, prepaCard, prepaImage, prepaTitle, prepaDescription, billingIntro, billingGroup, productCard, productName, productPeriod, productPrice, periodLabel);
        }
        // Turns the numeric id into its full resource name, in the form package:id/name, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown whichever view is absent; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
