/*
 * Shows a dialog where the user types a pseudo, checks it locally and passes valid input to
 * SetPseudoDialogViewModel. The view observes the model's state: Idle opens a loading dialog in
 * the child fragment manager, while Dismiss, ShowError and ShowMessage close that dialog and then
 * notify a PseudoSetListener, flag the field or show a snackbar. The binding exists only between
 * onCreateView and onDestroyView, so every access to it is null-safe.
 */
package com.garrino.education.community.community.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.request.ResponsiveDialogFragment
import app.binding.InputFormBinding
import com.garrino.education.community.R
import app.auth.dialog.LoadingDialogFragment
import app.ui4.applicationOf
import app.ui4.showSnackbar

class SetPseudoDialogFragment : ResponsiveDialogFragment() {
    companion object {
        val TAG: String = SetPseudoDialogFragment::class.java.simpleName
    }

    /**
     * The factory is given applicationOf so the model is built with its use case, and viewModels
     * keeps the same instance across configuration changes.
     */
    private val viewModel by viewModels<SetPseudoDialogViewModel> {
        SetPseudoDialogViewModel.ViewModelFactory(applicationOf)
    }

    private var binding: InputFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the [InputFormBinding] from its layout resource.
        binding = InputFormBinding.inflate(inflater, container, false).apply {
            messageText.text = getString(R.string.maxLength, 0, 20)

            // Add and initialize a listener for text change
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) {
                    // Recomputed after every edit from the new text length, so typing "abc" shows
                    // the counter with 3 and 20; null text counts as 0.
                    binding?.messageText?.text = getString(R.string.maxLength, s?.length ?: 0, 20)
                }
            })

            // Add and initialize a listener for form submit
            inputField.setOnEditorActionListener { _, _, _ ->
                submitPseudo()
                // Returning true marks any editor action as handled, so the keyboard's action key
                // submits just like the save button.
                true
            }

            // Add and initialize an action listener to cancel button
            cancelButton.setOnClickListener { dismiss() }

            // Add and initialize an action listener to save button
            submitButton.setOnClickListener { submitPseudo() }

            // With viewLifecycleOwner, updates stop after onDestroyView, and because LiveData
            // replays its latest value, a recreated view receives the current state again.
            viewModel.state.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is SetPseudoDialogViewModel.ViewState.Idle -> {
                        // Keeps a replayed or repeated Idle from stacking a second loading dialog.
                        if (childFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) == null)
                            LoadingDialogFragment.newInstance(null)
                                .show(childFragmentManager, LoadingDialogFragment.TAG)
                    }
                    is SetPseudoDialogViewModel.ViewState.ShowError -> {
                        dismissParentDialog()
                        binding?.inputLayout?.error = getString(R.string.community_pseudo_is_not_valid)
                    }
                    is SetPseudoDialogViewModel.ViewState.ShowMessage -> {
                        dismissParentDialog()
                        state.message.get()?.let { message -> activity?.showSnackbar(message) }
                    }
                    is SetPseudoDialogViewModel.ViewState.Dismiss -> {
                        // The loading dialog is closed first. The listener is the parent fragment
                        // when there is one, otherwise the host context, and nothing is called if
                        // neither implements PseudoSetListener.
                        dismissParentDialog()
                        (if (parentFragment != null) parentFragment as? PseudoSetListener
                        else context as? PseudoSetListener)
                            ?.onPseudoSet()
                        dismiss()
                    }
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks that reach binding through null-safe calls do nothing
        // once the view is gone.
        binding = null
        super.onDestroyView()
    }

    /**
     * Finds the loading dialog by its tag in the child fragment manager and dismisses it if it is
     * present.
     */
    private fun dismissParentDialog() {
        (childFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) as? LoadingDialogFragment)
            ?.dismiss()
    }

    /**
     * Blank text is checked before the pattern, so "   " gets the must-not-be-null message. The
     * pattern must match the whole string of letters, digits, hyphens and underscores, so
     * "john_doe" passes and "john doe" fails.
     */
    fun submitPseudo() {
        val pseudo = binding?.inputField?.text.toString()
        val regex = Regex("[a-zA-Z0-9-_]+")
        when {
            pseudo.isBlank() -> { binding?.inputLayout?.error = getString(R.string.community_pseudo_mustnt_be_null) }
            !regex.matches(pseudo) -> { binding?.inputLayout?.error = getString(R.string.community_pseudo_not_valid) }
            else -> viewModel.setPseudo(binding?.inputField?.text.toString())
        }
    }

    interface PseudoSetListener {
        fun onPseudoSet()
    }
}
