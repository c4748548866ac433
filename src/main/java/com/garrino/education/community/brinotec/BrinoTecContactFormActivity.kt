/*
 * Collects contact details for the BrinoTecType carried in the launching intent, and passes them
 * to BrinoTecContactFormViewModel through shared watcher and click-listener objects that receive
 * this activity. The view model's UiState drives the screen: loading shows the progress bar, an
 * error hides it and may show a snackbar, and success sets RESULT_OK and finishes. The caller
 * turns that result into its success message. DIGI_PASS forms reveal extra views, and
 * serviceListLauncher can open BrinoTecServiceListActivity and take the chosen list back.
 */
package com.garrino.education.community.brinotec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding.ContactFormBinding
import app.contactform.EmailErrorWatcher
import app.contactform.FirstNameErrorWatcher
import app.contactform.LastNameErrorWatcher
import app.contactform.PhoneErrorWatcher
import app.contactform.BrinoTecClickListener
import app.obneza.ui.ActionClickListener2 as SubmitClickListener
import app.offer.BrinoTecType
import app.servicelist.ServiceListResultCallback
import app.ui4.getEducationApplication
import app.ui4.getSerializableExtraCompat
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.UiState
import com.garrino.education.community.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class BrinoTecContactFormActivity : AppCompatActivity() {

    companion object {
        const val FORM_TYPE = "FORM_TYPE"

        fun buildIntent(context: Context, formType: BrinoTecType): Intent =
            Intent(context, BrinoTecContactFormActivity::class.java).apply {
                putExtra(FORM_TYPE, formType)
            }
    }

    val viewBinding by lazy { ContactFormBinding.inflate(layoutInflater) }

    /**
     * Read on first use, which is the DIGI_PASS check in onCreate. The intent must carry a
     * FORM_TYPE extra of this type, or !! throws.
     */
    val formType: BrinoTecType by lazy {
        intent?.getSerializableExtraCompat(FORM_TYPE, BrinoTecType::class.java)!!
    }

    /**
     * The factory receives formType, and viewModels keeps the same instance across configuration
     * changes, so the form state outlives a rotation.
     */
    val viewModel: BrinoTecContactFormViewModel by viewModels {
        BrinoTecContactFormViewModel.Factory(
            application = this@BrinoTecContactFormActivity.getEducationApplication(),
            formType = formType
        )
    }

    private val serviceListContract = object : ActivityResultContract<List<Any>?, ArrayList<Any>?>() {
        // The input is copied into an ArrayList before it goes into the intent, and a null input
        // stays null.
        override fun createIntent(context: Context, input: List<Any>?): Intent =
            BrinoTecServiceListActivity.buildIntent(context, input?.let { ArrayList(it) })

        override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Any>? =
            if (resultCode == Activity.RESULT_OK) {
                // A non-OK result, a missing extra or an extra that is not an ArrayList all give
                // null; the cast does not check the element type.
                @Suppress("UNCHECKED_CAST")
                intent?.getSerializableExtra("RESULT_SERVICE_LIST") as? ArrayList<Any>
            } else null
    }
    val serviceListLauncher =
        registerForActivityResult(serviceListContract, ServiceListResultCallback(this@BrinoTecContactFormActivity))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // Only DIGI_PASS shows the message, the title and the fourth input, and only then is the
        // title clickable; other types keep the layout's own visibility for these views.
        if (formType == BrinoTecType.DIGI_PASS) {
            viewBinding.messageText.visibility = View.VISIBLE
            viewBinding.titleText.visibility = View.VISIBLE
            viewBinding.fourthInputLayout.visibility = View.VISIBLE
            viewBinding.titleText.setOnClickListener(BrinoTecClickListener(0, this))
        }

        // Each watcher is a TextWatcher built with this activity and runs on every text change in
        // its field.
        viewBinding.firstNameEditText.addTextChangedListener(FirstNameErrorWatcher(this))
        viewBinding.lastNameEditText.addTextChangedListener(LastNameErrorWatcher(this))
        viewBinding.emailEditText.addTextChangedListener(EmailErrorWatcher(this))
        viewBinding.phoneEditText.addTextChangedListener(PhoneErrorWatcher(this))

        viewBinding.submitButton.setOnClickListener(SubmitClickListener(1, this))

        // Observing with this activity as lifecycle owner ties delivery of states to the
        // activity's lifecycle.
        viewModel.state.observe(this, StateObserver(this))
    }

    class StateObserver(private val activity: BrinoTecContactFormActivity) :
        (UiState<*>) -> Unit {
        override fun invoke(state: UiState<*>) {
            // The when has no else branch, so a UiState other than these three changes nothing.
            when (state) {
                is SuccessState -> {
                    activity.viewBinding.progressBar.visibility =
                        View.GONE
                    // An SuccessState state counts as a sent form. RESULT_OK lets
                    // BrinoTecActivity show its success snackbar.
                    activity.setResult(RESULT_OK)
                    activity.finish()
                }
                is ErrorStatus -> {
                    activity.viewBinding.progressBar.visibility =
                        View.GONE
                    // A snackbar appears only when getContentIfNotHandled returns non-null, and it
                    // shows a fixed error string rather than that content.
                    state.errorMessage.getContentIfNotHandled()?.let {
                        activity.showSnackbar(activity.getString(R.string.contact_form_activity_contact_error_message))
                    }
                }
                is LoadingState -> {
                    activity.viewBinding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /** The form's views, as the shared listeners read them. */
    fun getBinding(): ContactFormBinding = viewBinding

    /** validateText for callers outside this class. */
    @JvmName("validateField")
    fun validateText(editText: TextInputEditText, layout: TextInputLayout): String? = editText.validateText(layout)

    // Returns the field's text, or null after flagging the layout when it is blank
    fun TextInputEditText.validateText(layout: TextInputLayout): String? {
        // Clearing first removes a stale required-field error once the field is filled. The member
        // validateText above delegates here, and its JvmName avoids a clash, because both compile
        // to validateText taking the edit text and the layout.
        layout.error = null
        return text.toString()
            .takeUnless {
                // Example: "  " is blank, so the error is set and takeUnless yields null; " Ana "
                // is not blank and is returned untrimmed.
                if (it.isBlank()) {
                    layout.error = getString(R.string.required_field)
                    true
                } else false
            }
    }
}
