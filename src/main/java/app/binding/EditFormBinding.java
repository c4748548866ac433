package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds one form screen. Ordinal names such as firstLabel, secondText and thirdEditText count
 * views in constructor-parameter order, not in the order of the field list.
 */
public final class EditFormBinding {
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextInputEditText editText;

    /**
     * Fields of one kind are not declared in ordinal order: thirdEditText comes before
     * secondEditText here. Go by name, not position.
     */
    @NonNull
    public final TextInputEditText thirdEditText;

    @NonNull
    public final TextInputEditText fourthEditText;

    @NonNull
    public final TextInputEditText fifthEditText;

    @NonNull
    public final TextInputEditText secondEditText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AutoCompleteTextView dropdown;

    @NonNull
    public final EmptyDataView emptyView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A ConstraintLayout Group also sets the visibility of every view it references. Showing or
     * hiding fourthGroup or thirdGroup therefore changes several views at once.
     */
    @NonNull
    public final Group fourthGroup;

    @NonNull
    public final Group thirdGroup;

    /**
     * innerLayout and rootLayout are both ConstraintLayouts. Only rootLayout is the root passed in
     * as rootView.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final TextInputLayout thirdInputLayout;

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

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Group optionalGroup;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Group secondGroup;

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
     * Forty-eight parameters, 25 of them TextViews. A call that swaps two same-typed arguments
     * still compiles and silently binds the wrong view.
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
        // Java rejects this constructor if any final field is left unassigned, so adding a field
        // means adding and storing a parameter too.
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
    }
}
