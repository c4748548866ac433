package app.binding;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form binding with five TextInputEditText fields, each named alongside a TextInputLayout, plus a
 * submit button, a progress bar, and title and message texts.
 */
public final class FormInputsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  /**
   * Hints and errors are set on a TextInputLayout, while the typed text is read from the matching
   * TextInputEditText.
   */
  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters alternate input then layout for each pair, with progressBar between the third and
   * fourth pairs. A same-typed argument in the wrong slot compiles silently, so keep the order
   * exact.
   */
  public FormInputsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout firstInputLayout, @NonNull TextInputEditText secondInput,
      @NonNull TextInputLayout secondInputLayout, @NonNull TextInputEditText thirdInput,
      @NonNull TextInputLayout thirdInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthInputLayout,
      @NonNull Button submitButton, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.progressBar = progressBar;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.toolbar = toolbar;
  }

}
