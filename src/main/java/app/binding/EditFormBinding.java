/*
 * Binds the edit_form layout, a ConstraintLayout root with 47 required descendants, into final
 * fields. It then layers a second, field-by-field set of names over some of those views. inflate
 * produces the tree and bind checks every ID in a fixed order, stopping at the first absent one,
 * so only a complete set reaches the constructor. The constructor first stores every view from
 * bind, then fills the alias fields. Most aliases reuse a constructor argument as the same object,
 * so text, visibility or listeners set through one name show through the other.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.garrino.education.community.R;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditFormBinding {
    /**
     * Same object as no alias; the check box is reached only through this field.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * Also stored as emailInput; both names refer to one widget.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputEditText thirdEditText;

    @NonNull
    public final TextInputEditText fourthEditText;

    @NonNull
    public final TextInputEditText fifthEditText;

    /**
     * Also stored as firstNameInput.
     */
    @NonNull
    public final TextInputEditText secondEditText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AutoCompleteTextView dropdown;

    /**
     * The EmptyDataView is typed by its own class, so a plain view at this ID fails the cast in
     * bind.
     */
    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * hiding this group hides all of its members together.
     */
    @NonNull
    public final Group fourthGroup;

    @NonNull
    public final Group thirdGroup;

    /**
     * A ConstraintLayout found below the root and distinct from rootLayout. getRoot never returns
     * it.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    /**
     * Same object as nationalityClearIcon.
     */
    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final TextView seventhLabel;

    @NonNull
    public final TextView eighthLabel;

    @NonNull
    public final TextView ninthLabel;

    @NonNull
    public final TextView tenthLabel;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The root passed to the constructor as rootView and the view getRoot returns. bind casts it
     * to ConstraintLayout last, after all child lookups.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Another Group whose visibility governs the views it lists in the layout, like the other
     * three Group fields.
     */
    @NonNull
    public final Group optionalGroup;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Group secondGroup;

    /**
     * A MaterialButton is required. A plain Button at this ID throws ClassCastException in bind,
     * since Button is not a MaterialButton.
     */
    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final TextView tenthText;

    @NonNull
    public final TextView eleventhText;

    @NonNull
    public final TextView twelfthText;

    @NonNull
    public final TextView thirteenthText;

    @NonNull
    public final TextView firstText;

    /**
     * Same object as phoneClearIcon, which is typed only as View.
     */
    @NonNull
    public final TextView fourteenthText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView fifteenthText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    /**
     * The parameter order follows bind's lookup order, not the field order. With dozens of
     * TextViews and five TextInputEditTexts, swapping two same-typed arguments compiles and
     * silently crosses the fields.
     */
    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull AutoCompleteTextView dropdown,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
            @NonNull TextView seventhLabel, @NonNull TextView eighthLabel, @NonNull TextView ninthLabel,
            @NonNull TextView tenthLabel, @NonNull EmptyDataView emptyView, @NonNull CheckBox checkBox,
            @NonNull TextInputEditText editText, @NonNull ConstraintLayout innerLayout,
            @NonNull Group optionalGroup, @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull Group secondGroup, @NonNull TextView thirdText, @NonNull TextInputEditText secondEditText,
            @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull ProgressBar progressBar,
            @NonNull Group thirdGroup, @NonNull Group fourthGroup, @NonNull TextView sixthText,
            @NonNull TextView seventhText, @NonNull FrameLayout frameLayout,
            @NonNull TextInputEditText thirdEditText, @NonNull TextView eighthText,
            @NonNull TextInputLayout firstInputLayout, @NonNull AppBarLayout appBar,
            @NonNull TextInputEditText fourthEditText, @NonNull TextInputLayout secondInputLayout,
            @NonNull MaterialButton submitButton, @NonNull ScrollView scrollView,
            @NonNull TextView ninthText, @NonNull TextView tenthText, @NonNull TextView eleventhText,
            @NonNull TextView twelfthText, @NonNull TextView thirteenthText, @NonNull TextView fourteenthText,
            @NonNull TextView fifteenthText, @NonNull Toolbar toolbar,
            @NonNull TextInputEditText fifthEditText, @NonNull TextInputLayout thirdInputLayout) {
        // The 47 bound views are stored first, so every alias assigned from a parameter below
        // copies a reference that is already set.
        this.rootLayout = rootView;
        this.dropdown = dropdown;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.emptyView = emptyView;
        this.checkBox = checkBox;
        this.editText = editText;
        this.innerLayout = innerLayout;
        this.optionalGroup = optionalGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondGroup = secondGroup;
        this.thirdText = thirdText;
        this.secondEditText = secondEditText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.progressBar = progressBar;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.frameLayout = frameLayout;
        this.thirdEditText = thirdEditText;
        this.eighthText = eighthText;
        this.firstInputLayout = firstInputLayout;
        this.appBar = appBar;
        this.fourthEditText = fourthEditText;
        this.secondInputLayout = secondInputLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.thirteenthText = thirteenthText;
        this.fourteenthText = fourteenthText;
        this.fifteenthText = fifteenthText;
        this.toolbar = toolbar;
        this.fifthEditText = fifthEditText;
        this.thirdInputLayout = thirdInputLayout;
        // findViewById searches from the root itself downward and returns the first view with the
        // ID. Unlike findChildViewById in bind, it can match the root itself. Any widget type is
        // accepted here because the field is typed View.
        this.emailClearIcon = rootView.findViewById(R.id.emailLabel);
        this.emailInput = editText;
        this.firstNameClearIcon = rootView.findViewById(R.id.firstNameLabel);
        this.firstNameInput = secondEditText;
        this.lastNameClearIcon = rootView.findViewById(R.id.lastNameLabel);
        // The generic findViewById result is cast to TextInputEditText at this assignment, so a
        // view of another type with this ID throws ClassCastException while the binding is being
        // built.
        this.lastNameInput = rootView.findViewById(R.id.lastNameInput);
        // phoneClearIcon reuses the fourteenthText view, and phoneInput reuses fifthEditText.
        this.phoneClearIcon = fourteenthText;
        this.phoneInput = fifthEditText;
        // For nationality, degree, major, graduation year and university, the input alias is a
        // TextView parameter. Code reading these names gets no editing features beyond TextView's.
        this.nationalityClearIcon = firstLabel;
        this.nationalityInput = firstText;
        this.schoolClearIcon = tenthLabel;
        // schoolInput keeps the AutoCompleteTextView type, so callers can set an adapter through
        // this name as well as through dropdown.
        this.schoolInput = dropdown;
        this.universityClearIcon = eighthLabel;
        this.universityInput = eighthText;
        this.degreeClearIcon = fourthLabel;
        this.degreeInput = fourthText;
        this.majorClearIcon = fifthLabel;
        this.majorInput = fifthText;
        this.graduationYearClearIcon = thirdLabel;
        this.graduationYearInput = thirdText;
        // cityInputLayout reuses thirdInputLayout, the last view bind looks up.
        this.cityInputLayout = thirdInputLayout;
    }

    /*
     * The names the form's watchers (app.onboarding.profile: the *ClearIconWatcher classes,
     * ErrorClearingTextWatcher) read: each field ("input") and the label shown above it while it
     * holds text ("clear icon"), and the postal code's layout. The e-mail, first name and last
     * name labels and the last name field are looked up here, after the views above.
     */
    @NonNull public final View emailClearIcon;
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final View firstNameClearIcon;
    @NonNull public final TextInputEditText firstNameInput;
    @NonNull public final View lastNameClearIcon;
    @NonNull public final TextInputEditText lastNameInput;
    @NonNull public final View phoneClearIcon;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final View nationalityClearIcon;
    @NonNull public final TextView nationalityInput;
    @NonNull public final View schoolClearIcon;
    @NonNull public final AutoCompleteTextView schoolInput;
    @NonNull public final View universityClearIcon;
    @NonNull public final TextView universityInput;
    @NonNull public final View degreeClearIcon;
    @NonNull public final TextView degreeInput;
    @NonNull public final View majorClearIcon;
    @NonNull public final TextView majorInput;
    @NonNull public final View graduationYearClearIcon;
    @NonNull public final TextView graduationYearInput;
    @NonNull public final TextInputLayout cityInputLayout;

    /**
     * Returns the root used for all lookups; pass it to setContentView or return it from
     * onCreateView.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that bind runs on the standalone tree. The optional
        // addView follows, and with a true flag parent must not be null.
        View root = inflater.inflate(R.layout.edit_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the 47 IDs in constructor-argument order. Because each check breaks out on the first
     * null, the cost of a missing view late in the list is every earlier lookup.
     */
    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            id = R.id.dropdown;
            // findChildViewById walks the root's children in order and searches each child's
            // subtree. If two descendants share an ID, the one under the earlier child wins.
            AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
            if (dropdown == null) {
                break missingId;
            }

            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.thirdLabel;
            TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
            if (thirdLabel == null) {
                break missingId;
            }

            id = R.id.fourthLabel;
            TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fourthLabel == null) {
                break missingId;
            }

            id = R.id.fifthLabel;
            TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
            if (fifthLabel == null) {
                break missingId;
            }

            id = R.id.sixthLabel;
            TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
            if (sixthLabel == null) {
                break missingId;
            }

            id = R.id.seventhLabel;
            TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
            if (seventhLabel == null) {
                break missingId;
            }

            id = R.id.eighthLabel;
            TextView eighthLabel = ViewBindings.findChildViewById(rootView, id);
            if (eighthLabel == null) {
                break missingId;
            }

            id = R.id.ninthLabel;
            TextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
            if (ninthLabel == null) {
                break missingId;
            }

            id = R.id.tenthLabel;
            TextView tenthLabel = ViewBindings.findChildViewById(rootView, id);
            if (tenthLabel == null) {
                break missingId;
            }

            id = R.id.emptyView;
            // The generic result is cast to EmptyDataView here; a different view class at this ID
            // throws ClassCastException before the null test.
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.editText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.innerLayout;
            // innerLayout's own descendants are still reached by later lookups, because
            // findChildViewById searches whole child subtrees, not just direct children.
            ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.optionalGroup;
            // A Group is a real, if invisible, View in the tree, so it is found like any other
            // child.
            Group optionalGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionalGroup == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.secondGroup;
            Group secondGroup = ViewBindings.findChildViewById(rootView, id);
            if (secondGroup == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.secondEditText;
            TextInputEditText secondEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondEditText == null) {
                break missingId;
            }

            id = R.id.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.thirdGroup;
            Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
            if (thirdGroup == null) {
                break missingId;
            }

            id = R.id.fourthGroup;
            Group fourthGroup = ViewBindings.findChildViewById(rootView, id);
            if (fourthGroup == null) {
                break missingId;
            }

            id = R.id.sixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.seventhText;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            // A FrameLayout is required. Subclasses such as ScrollView also pass the cast, but
            // unrelated layouts fail.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.thirdEditText;
            TextInputEditText thirdEditText = ViewBindings.findChildViewById(rootView, id);
            if (thirdEditText == null) {
                break missingId;
            }

            id = R.id.eighthText;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = R.id.firstInputLayout;
            TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = R.id.appBar;
            // AppBarLayout and Toolbar are looked up separately, so the toolbar may sit inside the
            // app bar or elsewhere below the root.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fourthEditText;
            TextInputEditText fourthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fourthEditText == null) {
                break missingId;
            }

            id = R.id.secondInputLayout;
            TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Typed as the platform ScrollView. A NestedScrollView at this ID throws
            // ClassCastException, since it extends FrameLayout and not ScrollView.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.ninthText;
            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            id = R.id.tenthText;
            TextView tenthText = ViewBindings.findChildViewById(rootView, id);
            if (tenthText == null) {
                break missingId;
            }

            id = R.id.eleventhText;
            TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
            if (eleventhText == null) {
                break missingId;
            }

            id = R.id.twelfthText;
            TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
            if (twelfthText == null) {
                break missingId;
            }

            id = R.id.thirteenthText;
            TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
            if (thirteenthText == null) {
                break missingId;
            }

            id = R.id.fourteenthText;
            TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
            if (fourteenthText == null) {
                break missingId;
            }

            id = R.id.fifteenthText;
            TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
            if (fifteenthText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.fifthEditText;
            TextInputEditText fifthEditText = ViewBindings.findChildViewById(rootView, id);
            if (fifthEditText == null) {
                break missingId;
            }

            id = R.id.thirdInputLayout;
            // The last lookup. Its failure still discards all 46 views found before it.
            TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdInputLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly. The root cast to
            // ConstraintLayout comes only after every child is found, so a wrong root type
            // surfaces last.
            return new EditFormBinding((ConstraintLayout) rootView, dropdown, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, ninthLabel, tenthLabel, emptyView, checkBox, editText, innerLayout, optionalGroup, firstText, secondText, secondGroup, thirdText, secondEditText, fourthText, fifthText, progressBar, thirdGroup, fourthGroup, sixthText, seventhText, frameLayout, thirdEditText, eighthText, firstInputLayout, appBar, fourthEditText, secondInputLayout, submitButton, scrollView, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText, fifteenthText, toolbar, fifthEditText, thirdInputLayout);
        }
        // Example: if R.id.submitButton is missing, id was set to it before the lookup, so the
        // message names that entry and the 35 earlier views are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
