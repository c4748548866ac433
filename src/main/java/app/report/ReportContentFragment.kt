/*
 * Shows a dialog form where the user picks a reason and writes a comment to report a piece of
 * content, optionally one exercise of a quiz. Arguments set by newInstance are read lazily; the
 * view model loads the reasons into reasonsState, and this fragment then adds the placeholder and
 * error entries, builds the spinner and wires the buttons. Submitting goes through sendReport to
 * the view model, whose sendState then drives the progress bar, a snackbar and dismissal. The
 * binding exists only between onCreateView and onDestroyView, so every access to it is
 * null-guarded.
 */
package app.report
import com.garrino.education.community.R

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FormBinding
import app.report2.ReportContentReason
import app.report2.ReportTarget
import app.ui4.applicationOf
import app.ui4.getSerializableCompat
import app.ui4.hideKeyboard
import app.ui4.showSnackbar
import app.util2.logThrowable
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.ResponsiveDialogFragment

class ReportContentFragment : ResponsiveDialogFragment() {

    /**
     * Each argument getter throws if its key is missing; only the exercise id and position may be
     * absent, for reports that are not about a quiz exercise.
     */
    private val contentType: ReportTarget by lazy {
        requireArguments().getSerializableCompat(CONTENT_TYPE, ReportTarget::class.java)!!
    }

    private val contentId: String by lazy {
        requireArguments().getString(CONTENT_ID)!!
    }

    private val contentName: String by lazy {
        requireArguments().getString(CONTENT_NAME)!!
    }

    private val exerciseId: String? by lazy {
        requireArguments().getString(EXERCISE_ID)
    }

    /**
     * Stored zero-based but sent one-based: an exercise at index 0 is reported as position 1.
     */
    private val exercisePosition: Int? by lazy {
        if (requireArguments().containsKey(EXERCISE_POSITION)) {
            1 + requireArguments().getInt(EXERCISE_POSITION)
        } else {
            null
        }
    }

    companion object {

        val TAG: String = ReportContentFragment::class.java.simpleName

        const val CONTENT_TYPE: String = "CONTENT_TYPE"
        const val CONTENT_ID: String = "CONTENT_ID"
        const val CONTENT_NAME: String = "CONTENT_NAME"
        const val EXERCISE_ID: String = "EXERCISE_ID"
        const val EXERCISE_POSITION: String = "EXERCISE_POSITION"

        fun newInstance(reportContentType: ReportTarget, contentId: String, contentTitle: String): ReportContentFragment {
            return ReportContentFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(CONTENT_TYPE, reportContentType)
                bundle.putString(CONTENT_ID, contentId)
                bundle.putString(CONTENT_NAME, contentTitle)
                arguments = bundle
            }
        }

        /** A report on one exercise of a quiz; position is the exercise's zero-based index. */
        fun newInstance(quizId: String, quizName: String, exerciseId: String, position: Int): ReportContentFragment {
            // Reuses the bundle that the general factory set and adds the exercise keys to it, so
            // this report's target is always QUIZ.
            return newInstance(ReportTarget.QUIZ, quizId, quizName).apply {
                requireArguments().putString(EXERCISE_ID, exerciseId)
                requireArguments().putInt(EXERCISE_POSITION, position)
            }
        }
    }

    private val viewModel: ReportContentViewModel by viewModels {
        ReportContentViewModel.Factory(applicationOf, contentType)
    }
    private var binding: FormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FormBinding.inflate(inflater, container, false).apply {
                binding = this
            }.root

    /**
     * Cleared before super, so callbacks that run after the view is gone find a null binding and
     * do nothing.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        view?.let { it.hideKeyboard() }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.reasonsState.observe(viewLifecycleOwner, { exList ->
            when (exList) {
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                }
                is SuccessState<*> -> {
                    hideLoading()
                    // The reasons are copied so the two extra entries go onto the copy; they must
                    // stay last and in this order, because the adapter hides the final two and
                    // sendReport finds the error entry by index.
                    val list = (exList.items as List<ReportContentReason>).toMutableList()

                    binding?.scrollView?.visibility = View.VISIBLE
                    binding?.submitButton?.setOnClickListener {
                        sendReport(binding?.inputLayout?.editText?.text.toString())
                    }
                    binding?.cancelButton?.setOnClickListener {
                        dismiss()
                    }
                    list.add(ReportContentReason("placeholder_spinner_id", getString(R.string.report_content_placeholder)))
                    list.add(ReportContentReason("error_spinner_id", getString(R.string.report_content_error)))
                    binding?.spinner?.adapter = ContentSpinnerAdapter(list as ArrayList<ReportContentReason>, requireContext())
                    // Select the placeholder entry, which the adapter hides from the dropdown
                    binding?.spinner?.setSelection(list.size - 2)
                }
                is ErrorStatus -> {
                    hideLoading()
                    // The snackbar and dismissal happen only when getContentIfNotHandled returns a
                    // message; otherwise the dialog stays open with the progress bar hidden.
                    exList.error.getContentIfNotHandled()?.let {
                        activity?.showSnackbar(it)
                        dismiss()
                    }
                }
            }
        })

        viewModel.sendState.observe(viewLifecycleOwner, { submitState ->
            when (submitState) {
                is ErrorStatus -> {
                    hideLoading()
                    dismiss()
                    activity?.showSnackbar(getString(R.string.report_content_send_content_error))
                }
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                }
                is SuccessState<*> -> {
                    hideLoading()
                    dismiss()
                    activity?.showSnackbar(getString(R.string.report_content_message_sent))
                }
            }
        })

        // Loads the reasons on first creation, and after recreation only when the view model holds
        // no state or a failed one, so a kept successful list is not fetched again.
        if (savedInstanceState == null || viewModel.reasonsState.value == null || viewModel.reasonsState.value is ErrorStatus) {
            viewModel.launchRequest(viewModel.loadExamsBlock(), viewModel::handleLoadError)
        }

    }

    /**
     * Sends the report with the selected reason. While the placeholder (or the error entry) is
     * selected, nothing is sent and the error entry is shown.
     */
    private fun sendReport(comment: String) {
        val spinner = binding?.spinner ?: return
        val reason = spinner.selectedItem as? ReportContentReason
        if (reason == null || reason.id == "placeholder_spinner_id" || reason.id == "error_spinner_id") {
            // getCount leaves out the last two entries, so count + 1 is the index of the error
            // entry: with three reasons the list has five items, count is 3 and index 4 is
            // selected.
            spinner.setSelection(spinner.adapter.count + 1)
            return
        }
        // For plain content reports, exerciseId and exercisePosition are both null.
        viewModel.sendReportContent(comment, reason.id, contentId, contentName, exerciseId, exercisePosition)
    }

    private fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    /**
     * Reads the app's version name with the flags-object overload of getPackageInfo on API 33 and
     * above and the int-flags overload below that; it gives null when the fragment has no context,
     * and the fixed unknown-version string after logging a NameNotFoundException.
     */
    fun getAppVersion(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context?.packageManager?.getPackageInfo(requireContext().applicationContext.packageName, PackageManager.PackageInfoFlags.of(0))?.versionName
            } else {
                context?.packageManager?.getPackageInfo(requireContext().applicationContext.packageName, 0)?.versionName
            }
        } catch (exception: PackageManager.NameNotFoundException) {
            logThrowable(TAG, exception, false)
            "UNKNOWN_VERSION"
        }
    }
}
