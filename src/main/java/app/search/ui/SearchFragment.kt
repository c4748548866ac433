/*
 * Runs the search screen: the input's text goes to the LessonGraphQL view model, whose searchState
 * fills SearchAdapter and whose openContentState opens a PDF viewer or LessonActivity. Row clicks
 * come back into the fragment: lessons and papers go to the view model, and quizzes go to
 * ZentaBexDelegate, which calls back through the Listener methods to start QuizActivity. Each
 * non-blank search is logged to AppsFlyer and saved in a recent-searches preference of at most
 * five entries. The binding exists only between onCreateView and onDestroyView, so later accesses
 * go through binding?. and do nothing once the view is gone.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SearchListBinding2 as SearchListBinding
import dialog.AuthDialog as ActionDialog
import app.zentabex.ZentaBexDelegate
import app.search.model.ContentResult
import app.search.model.SearchResult
import app.ui4.getRecentSearches
import app.ui4.hideKeyboard
import app.ui4.requireApplicationCached
import app.ui4.showKeyboard
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.appsflyer.AppsFlyerLib
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.R
import quiz.QuizItem as ZentaBexModel
import com.garrino.education.community.revision.lesson.LessonActivity
import com.garrino.education.community.revision.quiz.QuizActivity
import java.io.File
import quiz.QuizItem as PostContentState

/**
 * Search screen. It also receives ZentaBexDelegate callbacks, so quizzes opened from a result
 * start from here.
 */
class SearchFragment : Fragment(), ZentaBexDelegate.Listener {

    /**
     * SearchOpenClickListener uses this both as the fragment tag and as the back-stack entry name.
     */
    companion object {
        @JvmField
        val TAG: String = SearchFragment::class.java.simpleName
    }

    /**
     * Scoped to this fragment, so search and open-content state survive configuration changes but
     * not leaving the screen.
     */
    val viewModel: LessonGraphQL by viewModels { LessonGraphQL.Factory(requireApplicationCached()) }

    var binding: SearchListBinding? = null

    /** What the list searches: lessons or quizzes. The shared option listeners switch it. */
    enum class SearchType { LESSON, QUIZ }

    /**
     * Starts as LESSON; nothing in this class reads it, and the option listeners change it through
     * their outer reference.
     */
    var mode: SearchType = SearchType.LESSON

    /** Runs the search again with the input's text. */
    fun refresh() = performSearch()

    /** A row of the list that switches the search type through its outer fragment. */
    inner class ItemListener {
        val outer: SearchFragment get() = this@SearchFragment
    }

    /** Which results the filter chips keep: every kind, or the past papers only. */
    enum class FilterType { ALL, TRAINING_PAPER }

    /**
     * Starts as ALL, which keeps every result kind until a chip picks TRAINING_PAPER.
     */
    var filterType: FilterType = FilterType.ALL

    /** Runs the search again under the chosen filter. */
    fun applyFilter() = performSearch()

    /** A filter chip of the list, reaching its outer fragment. */
    inner class FilterListener {
        val outer: SearchFragment get() = this@SearchFragment
    }

    /**
     * Lazy because requireContext() and the application are only available after attach. The !!
     * throws if no class is selected, so the screen needs a selected class before the list is
     * first shown.
     */
    val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(
            requireContext(),
            this::onLessonClick,
            this::onQuizClick,
            this::onPaperClick,
            this::launchRecentSearch,
            requireApplicationCached().userConfigRepository.getSelectedClass()!!.product
        )
    }

    /**
     * The delegate reports back to this fragment as its Listener and launches its work in the
     * fragment's lifecycleScope.
     */
    private val presenter: ZentaBexDelegate by lazy {
        ZentaBexDelegate(
            this,
            requireApplicationCached(),
            this.lifecycleScope
        )
    }

    /**
     * Pan mode keeps the toolbar input visible when the keyboard opens; onDestroyView restores the
     * default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? Activity)?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchListBinding.inflate(inflater, container, false)

        // The toolbar becomes the action bar with a back arrow only when the host is an
        // AppCompatActivity; otherwise it stays a plain view.
        val uiActivity = activity as? AppCompatActivity
        if (uiActivity != null) {
            uiActivity.setSupportActionBar(binding!!.toolbar)
            uiActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            uiActivity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        }

        binding?.let { b ->
            b.recyclerView.adapter = searchAdapter
            // Restored here, before any clicks can reach the delegate, so quiz state from a saved
            // instance is in place first.
            presenter.onRestoreInstanceState(savedInstanceState)

            b.searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only while there is text to clear, so an empty or null
                    // input hides it.
                    binding?.searchIcon?.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            b.searchInput.setOnEditorActionListener(EditorActionListener(this))

            // Setting the text to null fires the watcher above, which hides this icon again.
            b.searchIcon.setOnClickListener { b.searchInput.text = null }

            searchAdapter.performSearch()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Reset with the view so other screens in the same activity do not inherit pan mode.
        activity?.window?.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        // Drops the view references; every later callback sees null and skips its UI work.
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with onRestoreInstanceState in onCreateView so the delegate's state survives
        // recreation.
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            searchInput.hideKeyboard()
        }

        // Observed with viewLifecycleOwner so updates stop with the view and are not delivered
        // twice after the view is recreated.
        viewModel.searchState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ErrorStatus -> {
                    hideProgress()
                    // The error view's action reruns the search with whatever text the input holds
                    // now.
                    binding?.emptyDataView?.showError { performSearch() }
                }

                is LoadingState -> {
                    showLoadingState()
                }

                is SuccessState -> {
                    hideProgress()
                    // Assumes the success payload of this state is a list of SearchResult; any
                    // other type throws here.
                    val resultsList = uiState.list as List<SearchResult>

                    searchAdapter.apply {
                        isPremiumUser = viewModel.isPremiumUser
                        items.clear()
                        // Each result becomes a LessonItem locked for free users only: a premium
                        // result for a non-premium user gets locked = true, while a premium user
                        // never sees a lock.
                        items.addAll(resultsList.map { searchResult: SearchResult -> SearchAdapter.SearchViewItem.LessonItem(searchResult, !viewModel.isPremiumUser && searchResult.isPremium) })
                        notifyDataSetChanged()
                    }

                    // Only shown when empty; showLoadingState hides it before the next search, so
                    // no else branch is needed.
                    if (resultsList.isEmpty()) {
                        binding?.emptyView?.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewModel.openContentState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is ErrorStatus -> {
                    hideProgress()
                    // The snackbar appears only when a non-null message comes back from the
                    // wrapper.
                    uiState.errorMessage.getContentIfNotHandled()?.let {
                        activity?.showSnackbar(it)
                    }
                }

                is LoadingState -> {
                    showLoadingState()
                }

                is SuccessState -> {
                    hideProgress()

                    when (val item = uiState.list as ContentResult) {
                        is ContentResult.Pdf -> {
                            val file = File(item.filePath)
                            // File
                            context?.let {
                                // The file is shared through this FileProvider authority rather
                                // than a file path, which other apps could not open.
                                val apkUri = FileProvider.getUriForFile(it, "com.garrino.education.community.provider", file)
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(apkUri, MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))
                                // The read-URI grant lets the chosen PDF viewer read the provider
                                // URI.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                // A chooser lets the user pick a viewer each time; the string
                                // resource serves as its title.
                                startActivity(Intent.createChooser(intent, getString(R.string.error_unable_to_open_file)))
                            }
                        }

                        is ContentResult.Lesson -> {
                            // Lesson
                            context?.let {
                                startActivity(
                                    LessonActivity.IntentFactory.createIntent(
                                        it,
                                        item.lesson
                                    )
                                )
                            }
                        }

                        else -> {
                            // Do nothing for other item types
                        }
                    }
                }
            }
        }
    }

    /**
     * These three callbacks are reached through ZentaBexDelegate after presenter.openQuiz: results
     * open the result screen, starting passes no extra, and continuing passes the quiz's stored
     * extra.
     */
    override fun openQuizResult(quiz: PostContentState) {
        context?.let { context ->
            startActivity(QuizActivity.IntentFactory.createResultIntent(context, quiz.getId(), quiz.getTitle(), quiz.getCategoryId()))
        }
    }

    override fun startQuiz2(quiz: PostContentState) {
        context?.let { context ->
            startActivity(QuizActivity.IntentFactory.createIntent(context, quiz.getId(), quiz.getTitle(), quiz.getCategoryId(), null))
        }
    }

    override fun continueQuiz2(quiz: PostContentState) {
        context?.let { context ->
            startActivity(QuizActivity.IntentFactory.createIntent(context, quiz.getId(), quiz.getTitle(), quiz.getCategoryId(), quiz.getExtra()))
        }
    }

    fun performSearch() {
        // Reads the current input text; the searches below run only when it is not blank.
        val query = "${binding?.searchInput?.text}"

        if (!query.isNullOrBlank()) {

            // Every accepted query is logged, including repeats and recent-search taps.
            context?.let { context ->
                AppsFlyerLib.getInstance().logEvent(
                    context, "af_search", mapOf(
                        "af_search_string" to query,
                    )
                )
            }

            viewModel.search(query)

            // Hidden after the search starts so the results list is not covered.
            binding?.searchInput?.hideKeyboard()

            context?.let { context ->
                if (!query.isNullOrBlank()) {
                    // Moves the query to the front without duplicates and keeps five: with
                    // [a,b,c,d,e], searching c gives [c,a,b,d,e], and searching f gives
                    // [f,a,b,c,d].
                    val currentList = context.getRecentSearches().toMutableList()

                    val searchIndex = currentList.indexOf(query)
                    if (searchIndex >= 0) {
                        currentList.removeAt(searchIndex)
                    }
                    currentList.add(0, query)
                    // Stored as one newline-joined string under RECENT_SEARCHES, presumably the
                    // same key getRecentSearches reads.
                    val savedString = currentList.take(5).joinToString("\n")
                    context.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE)
                        .edit()
                        .putString("RECENT_SEARCHES", savedString)
                        .apply()
                }
            }
        }
    }

    /**
     * Opening is asynchronous: the result arrives through openContentState, which launches the
     * lesson or PDF.
     */
    private fun onLessonClick(lessonId: String, title: String, isLocked: Boolean) {
        viewModel.openLesson(lessonId, title, isLocked)
    }

    private fun onQuizClick(quiz: ZentaBexModel) {
        presenter.openQuiz(quiz)
    }

    private fun onPaperClick(paperId: String, title: String, isLocked: Boolean) {
        viewModel.openPaper(paperId, title, isLocked)
    }

    /**
     * Writes the query into the input first because performSearch reads its text from there.
     */
    private fun launchRecentSearch(query: String) {
        binding?.searchInput?.setText(query)
        performSearch()
    }

    override fun onDialogButtonClicked(id: Int, buttonType: ActionDialog.ButtonType) {
        presenter.onDialogButtonClick(id, buttonType)
    }

    /**
     * Only the request code is forwarded; the delegate decides what to resume after sign-in.
     */
    override fun onResult(requestCode: Int, keycloakToken: KeycloakToken) {
        presenter.onActivityResult(requestCode)
    }

    private fun hideProgress() {
        binding?.apply {
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Clears both empty states so a stale error or empty message does not show under the spinner.
     */
    private fun showLoadingState() {
        binding?.apply {
            progressBar.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            emptyDataView.hide()
        }
    }
}
