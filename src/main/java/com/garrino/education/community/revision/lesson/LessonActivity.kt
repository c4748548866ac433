/*
 * Shows one lesson: its text rendered with a math-capable view, optional audio, a paged video
 * area, a related-quiz row and a PDF button. The lesson either arrives as a serialized object in
 * the launch intent, which is written straight into the view model's state, or is loaded by id
 * through the view model. A single lessonState observer builds the whole screen from the success
 * data, and a pdfState observer opens a downloaded PDF or offers premium access. Quiz taps go
 * through the delegate, and the listener callbacks launch QuizActivity with string-keyed extras.
 * Pause and resume frame the time the view model reports and pause or resume the audio.
 */
package com.garrino.education.community.revision.lesson

import app.analytics.enrich.Analytics
import app.course.LessonProgress
import app.course.QuizShort
import app.binding.LessonBinding
import dialog.AuthDialog as ActionDialog
import app.auth.dialog.PremiumAccessDialog
import app.community.graphql.LessonTabListener
import app.lesson.ui.LessonPdfClickListener
import app.lesson.ui.LessonVideoPagerAdapter
import lessonui.PagerLayoutListener
import app.lesson.ui.RelatedQuizClickListener
import app.lesson.model.Lesson
import quiz.QuizItem as PostContentState
import app.zentabex.ZentaBexDelegate
import app.report.ReportContentFragment
import app.report2.ReportTarget
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import app.ui4.ScrollElevationController
import app.ui4.getEducationApplication
import app.ui4.getSerializableExtraCompat
import app.ui4.showSnackbar
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.education.community.R
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.education.community.view.AudioPlayerView
import com.google.android.material.tabs.TabLayoutMediator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import java.io.File

class LessonActivity : AppCompatActivity(),
    ZentaBexDelegate.Listener,
    RelatedQuizBottomSheet.OnRelatedQuizSelectedListener {

    /**
     * The id extra is required: the !! throws on first read if the launching intent lacks it. That
     * read happens in onCreate, either through analytics or when the view model factory is built.
     */
    private val lessonIdLazy = lazy {
        intent.getStringExtra(LessonIntents.EXTRA_LESSON_ID)!!
    }

    /**
     * Required in the same way as the id; it feeds the toolbar title, the analytics calls and the
     * premium dialog.
     */
    private val lessonTitleLazy = lazy {
        intent.getStringExtra(LessonIntents.EXTRA_LESSON_TITLE)!!
    }

    /**
     * Of the builders below, only newIntent(context, lesson) puts this extra, so it is null for
     * id-and-title launches. When it is present, the lesson is treated as already loaded.
     */
    private val lessonModelLazy = lazy {
        intent?.getSerializableExtraCompat(LessonIntents.EXTRA_LESSON, Lesson::class.java)
    }

    /**
     * Inflated once, on first access. onCreate reaches it through setContentView, and every later
     * view reference uses this same instance.
     */
    private val bindingLazy: Lazy<LessonBinding> = lazy {
        LessonBinding.inflate(layoutInflater)
    }
    val binding: LessonBinding
        get() = bindingLazy.value

    /**
     * The factory receives the application and lessonId, so the first read of viewModel also
     * forces the id extra. The store producer ties the view model to this activity's store, so its
     * state values outlive recreation, and onCreate relies on that.
     */
    private val viewModelLazy = ViewModelLazy(
        viewModelClass = LessonViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { getViewModelFactory() },
        extrasProducer = { defaultViewModelCreationExtras },
    )

    val lessonId: String get() = lessonIdLazy.value

    private fun getViewModelFactory(): LessonViewModel.Factory =
        LessonViewModel.Factory(getEducationApplication(), lessonId)

    val viewModel: LessonViewModel get() = viewModelLazy.value

    /**
     * Built lazily with the activity as its listener and lifecycleScope for its work. onCreate
     * restores its saved state before any quiz tap can reach it.
     */
    private val quizDelegateLazy: Lazy<ZentaBexDelegate> = lazy {
        ZentaBexDelegate(this, getEducationApplication(), lifecycleScope)
    }
    private val zentaBexDelegate: ZentaBexDelegate get() = quizDelegateLazy.value

    /**
     * A single controller instance, so onDestroy detaches the same one that onCreate attached.
     */
    private val scrollElevationLazy: Lazy<ScrollElevationController> = lazy { ScrollElevationController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Tracks only on a fresh start, so recreation does not count as a second view. The event
        // chosen depends on whether a full lesson object came with the intent.
        if (savedInstanceState == null) {
            val lessonModel = lessonModelLazy.value
            if (lessonModel != null) Analytics.tracker.trackLessonView(lessonId, lessonTitleLazy.value)
            else Analytics.tracker.trackLessonScreen(lessonId, lessonTitleLazy.value)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        supportActionBar?.title = lessonTitleLazy.value
        // Receives the bundle that onSaveInstanceState filled through the delegate; on a fresh
        // start the null bundle is passed as it is.
        zentaBexDelegate.onRestoreInstanceState(savedInstanceState)

        // The controller reports elevation values as the lesson scroll view moves.
        scrollElevationLazy.value.attachToScrollView(binding.lessonScroll, ::elevateAppBar)

        // Both an intent-supplied lesson and a loaded one reach the screen through this one path.
        // LiveData also redelivers the latest value to this observer after recreation.
        viewModel.lessonState.observe(this) { status ->
            if (status is ErrorStatus) {
                binding.progressBar.visibility = View.GONE
                // The retry action lets the user reload after a failure. getContentIfNotHandled
                // yields the message only once, so a redelivered error does not show its snackbar
                // again.
                binding.emptyView.showWithRetry(LessonReloadAction(this))
                status.errorMessage.getContentIfNotHandled()?.let { showSnackbar(this, it) }
            } else if (status is LoadingState) {
                binding.progressBar.visibility = View.VISIBLE
                binding.emptyView.hide()
            } else if (status is SuccessState) {
                binding.progressBar.visibility = View.GONE

                val lesson = status.data
                // Runs on every success delivery, including redeliveries after recreation.
                viewModel.updateProgress(lesson.id, LessonProgress.IN_PROGRESS)

                bindAudio(lesson)
                val videos = lesson.videoUrlList
                // With no video URLs both the pager and the tabs are hidden. With videos, the tabs
                // appear only for two or more: 1 URL gives a pager without tabs, 3 URLs give a
                // pager with tabs.
                if (videos.isNotEmpty()) {
                    binding.viewPager.adapter = LessonVideoPagerAdapter(lesson, this)
                    val tabLayoutMediator = TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager,
                        LessonTabListener())
                    tabLayoutMediator.attach()

                    val vto = binding.viewPager.viewTreeObserver
                    vto.addOnGlobalLayoutListener(PagerLayoutListener(this))
                    binding.tabLayout.visibility = if (videos.size > 1) View.VISIBLE else View.GONE
                    binding.viewPager.visibility = View.VISIBLE
                }
                else {
                    binding.viewPager.visibility = View.GONE
                    binding.tabLayout.visibility = View.GONE
                }

                val relatedQuiz = lesson.relatedQuizList
                // The row appears only when related quizzes exist. The label is plural for two or
                // more and singular otherwise; for zero the row is hidden anyway.
                binding.contentLayout.visibility = if (relatedQuiz.isNotEmpty()) View.VISIBLE else View.GONE
                binding.titleText.text = getString(if (relatedQuiz.size > 1) R.string.quiz_plural else R.string.quiz)
                binding.contentLayout.setOnClickListener(RelatedQuizClickListener(lesson, this))

                // When the quiz row is shown, two HTML line breaks are added to the end of the
                // lesson text before rendering.
                val lessonContent = lesson.content
                val content =
                    if (relatedQuiz.isNotEmpty()) lessonContent + "<br><br>"
                    else lessonContent
                // Renders with the named HTML template and hands the renderer the progress bar.
                // The onRendered listener is given the lesson and this activity.
                binding.mathJaxView.renderMath(
                    mathJaxText = content,
                    progressBar = binding.progressBar,
                    templateFileName = "lesson_template.html",
                    onRendered = LessonCompleteListenerSetup(lesson, this))

                // A null or blank PDF URL hides the button; any other value shows it with a click
                // listener bound to this lesson.
                if (!lesson.pdfUrl.isNullOrBlank()) {
                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setOnClickListener(LessonPdfClickListener(lesson, this))
                }
                else binding.actionButton.visibility = View.GONE
            }
        }

        // Captured before observing. After recreation the view model still holds the last PDF
        // result, and observe redelivers it at once. The identity check below skips exactly that
        // object, so the viewer or premium dialog is not reopened on rotation.
        val restoredPdfState = if (savedInstanceState != null) viewModel.pdfState.value else null
        viewModel.pdfState.observe(this) { status ->
            if (status is ErrorStatus) {
                binding.progressBar.visibility = View.GONE
                status.errorMessage.getContentIfNotHandled()?.let { showSnackbar(this, it) }
            } else if (status is LoadingState) {
                binding.progressBar.visibility = View.VISIBLE
                binding.emptyView.hide()
            } else if (status is SuccessState) {
                binding.progressBar.visibility = View.GONE
                // === compares references, so only the captured object is skipped. Any other
                // SuccessState instance is acted on, even one with equal content.
                if (status === restoredPdfState) return@observe
                when (val result = status.data) {
                    is LessonViewModel.PdfResult.Downloaded -> {
                        // Turns the file path into a content URI under this authority, which must
                        // match the app's declared FileProvider. The read-permission flag lets the
                        // chosen viewer open the file.
                        val fileUri =
                            FileProvider.getUriForFile(this, "com.garrino.education.community.provider", File(result.path))
                        val pdfIntent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(
                                fileUri,
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf")
                            )
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        startActivity(Intent.createChooser(pdfIntent, getString(R.string.lesson_open_pdf)))
                    }

                    // Shown under its TAG, with the lesson id and title identifying what the
                    // premium access is for.
                    LessonViewModel.PdfResult.PremiumRequired -> {
                        PremiumAccessDialog
                            .newInstance(
                                PremiumAccessDialog.Type.LESSON_PDF,
                                lessonId,
                                lessonTitleLazy.value
                            )
                            .show(supportFragmentManager, PremiumAccessDialog.TAG)
                    }
                }
            }
        }

        // An intent-supplied lesson goes straight into the mutable state, where the observer above
        // renders it, and no load is made. Otherwise a load runs on a fresh start, when no state
        // is held yet, or when the last attempt failed. A success or an in-flight load kept across
        // recreation is reused.
        lessonModelLazy.value?.let { lessonModel ->
            viewModel.mutableLessonState.value = SuccessState(lessonModel)
        } ?: run {
            if (savedInstanceState == null || viewModel.lessonState.value == null || viewModel.lessonState.value is ErrorStatus) {
                viewModel.loadLesson()
            }
        }
    }

    /**
     * Up navigation only finishes this activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.report_content_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Releases the scroll controller and the audio player before super tears the activity down.
     */
    override fun onDestroy() {
        scrollElevationLazy.value.detach()
        binding.audioPlayer.detach()
        super.onDestroy()
    }

    /**
     * The report dialog needs the loaded lesson's name. Any non-success state yields null, and the
     * tap is still consumed without showing anything. The cast assumes success data is a Lesson.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_report -> {
                val lesson = viewModel.lessonState.value
                    .let { it as? SuccessState<*> }?.data
                    .let { it as Lesson? }
                if (lesson != null) {
                    ReportContentFragment
                        .newInstance(
                            ReportTarget.LESSON,
                            lessonId,
                            lesson.name
                        )
                        .show(supportFragmentManager, ReportContentFragment.TAG)
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Pairs with onResume: the view model is asked to send spent time here, after its startTime
     * was set at the last resume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.sendTimeSpend()
        binding.audioPlayer.pause()
    }

    override fun onResume() {
        super.onResume()

        binding.audioPlayer.resume()

        // Seconds, by integer division: 12,345 ms becomes 12.
        viewModel.startTime = System.currentTimeMillis() / 1000L
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super so the delegate's state is in the bundle that onCreate later passes
        // to onRestoreInstanceState.
        zentaBexDelegate.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDialogButtonClicked(buttonId: Int, buttonType: ActionDialog.ButtonType) {
        zentaBexDelegate.onDialogButtonClick(buttonId, buttonType)
    }

    /**
     * Hands the result id to the delegate.
     */
    override fun onResult(id: Int, keycloakToken: KeycloakToken) {
        zentaBexDelegate.onActivityResult(id)
    }

    /**
     * The extra keys are string literals that QuizActivity must read under the same names.
     * DISPLAY_RESULT true asks it for the result view.
     */
    override fun openQuizResult(quiz: PostContentState) {
        val quizId = quiz.id
        val quizTitle = quiz.title
        val quizCategoryId = quiz.categoryId
        val nextActivityIntent = Intent(this, QuizActivity::class.java)
        nextActivityIntent.putExtra("QUIZ_ID", quizId)
        nextActivityIntent.putExtra("QUIZ_TITLE", quizTitle)
        nextActivityIntent.putExtra("CATEGORY_ID", quizCategoryId)
        nextActivityIntent.putExtra("DISPLAY_RESULT", true)
        startActivity(nextActivityIntent)
    }

    override fun onRelatedQuizSelected(quiz: QuizShort) {
        zentaBexDelegate.onQuizClick(quiz)
    }

    /**
     * The null cast selects the String overload of putExtra, so a start begins with no initial
     * exercise.
     */
    override fun startQuiz2(quiz: PostContentState) {
        val quizId = quiz.id
        val quizTitle = quiz.title
        val quizCategoryId = quiz.categoryId
        val nextActivityIntent = Intent(this, QuizActivity::class.java)
        nextActivityIntent.putExtra("QUIZ_ID", quizId)
        nextActivityIntent.putExtra("QUIZ_TITLE", quizTitle)
        nextActivityIntent.putExtra("CATEGORY_ID", quizCategoryId)
        nextActivityIntent.putExtra("INITIAL_EXERCISE_ID", null as String?)
        startActivity(nextActivityIntent)
    }

    /**
     * Resumes at the quiz's current exercise, passed as INITIAL_EXERCISE_ID.
     */
    override fun continueQuiz2(quiz: PostContentState) {
        val quizId = quiz.id
        val quizTitle = quiz.title
        val quizCategoryId = quiz.categoryId
        val initialExerciseId = quiz.currentExerciseId
        val nextActivityIntent = Intent(this, QuizActivity::class.java)
        nextActivityIntent.putExtra("QUIZ_ID", quizId)
        nextActivityIntent.putExtra("QUIZ_TITLE", quizTitle)
        nextActivityIntent.putExtra("CATEGORY_ID", quizCategoryId)
        nextActivityIntent.putExtra("INITIAL_EXERCISE_ID", initialExerciseId)
        startActivity(nextActivityIntent)
    }

    /**
     * Adding a view that already has a parent throws, so the view is added only when it is
     * detached. The container is made visible on every call.
     */
    fun enterVideoFullScreen(fullscreenView: View) {
        binding.fragmentContainer.visibility = View.VISIBLE
        if (fullscreenView.parent == null) binding.fragmentContainer.addView(fullscreenView)
    }

    // Called while the lesson scrolls to lift the app bar above the content.
    private fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBar, elevation)
    }

    /**
     * Without a non-blank audio URL the player is hidden and nothing else here runs. The callback
     * captures this lesson: completing playback marks the lesson done only when it has no text
     * content. The animation view appears only for such text-less lessons.
     */
    private fun bindAudio(lesson: Lesson) {
        if (lesson.audioUrl.isNullOrBlank()) {
            binding.audioPlayer.visibility = View.GONE
            return
        }
        binding.audioPlayer.visibility = View.VISIBLE
        binding.audioPlayer.setSource(Uri.parse(lesson.audioUrl))

        binding.audioPlayer.setCallback(object : AudioPlayerView.Callback {
            override fun onCompleted() {
                if (lesson.content.isBlank()) viewModel.updateProgress(lessonId, LessonProgress.DONE)
            }

            override fun onError() {
                showSnackbar(this@LessonActivity, getString(R.string.error_unknown))
            }
        })

        binding.animationView.visibility = if (lesson.content.isBlank()) View.VISIBLE else View.GONE
    }

    /**
     * Starts the related quiz chosen under the lesson, through the same access checks as a quiz
     * picked in the bottom sheet.
     */
    val quizLauncher = QuizLauncher()

    /**
     * launch goes through onRelatedQuizSelected, so a quiz started here takes the same delegate
     * path as one picked in the bottom sheet.
     */
    inner class QuizLauncher {
        fun launch(quiz: QuizShort) = onRelatedQuizSelected(quiz)
    }

    typealias IntentFactory = LessonIntents

    companion object {
        /** Read by the decompiled listeners before they reach the activity; it holds no state. */
        const val INIT_TRIGGER = 0

        /**
         * Both companion builders use the id-and-title form, so they never carry a lesson object
         * and the screen loads by id.
         */
        fun createIntent(context: Context, lessonId: String, lessonTitle: String): Intent =
            LessonIntents.newIntent(context, lessonId, lessonTitle)

        fun newIntent(context: Context, lessonId: String, lessonTitle: String): Intent =
            LessonIntents.newIntent(context, lessonId, lessonTitle)
    }

    /**
     * Every builder sets the id and title extras that the !! reads above require. Only the Lesson
     * overload also adds the serialized lesson that skips loading.
     */
    object LessonIntents {
        const val EXTRA_LESSON_ID = "LESSON_ID"
        const val EXTRA_LESSON_TITLE = "LESSON_TITLE"
        const val EXTRA_LESSON = "LESSON"

        fun newIntent(context: Context, lessonId: String, lessonTitle: String): Intent {
            return Intent(context, LessonActivity::class.java).apply {
                putExtra(EXTRA_LESSON_ID, lessonId)
                putExtra(EXTRA_LESSON_TITLE, lessonTitle)
            }
        }

        fun newIntent(context: Context, lesson: Lesson): Intent {
            return Intent(context, LessonActivity::class.java).apply {
                putExtra(EXTRA_LESSON_ID, lesson.id)
                putExtra(EXTRA_LESSON_TITLE, lesson.name)
                putExtra(EXTRA_LESSON, lesson)
            }
        }

        fun createIntent(context: Context, lessonId: String, lessonTitle: String): Intent =
            newIntent(context, lessonId, lessonTitle)

        fun createIntent(context: Context, lesson: Lesson): Intent = newIntent(context, lesson)

        fun create(context: Context, lessonId: String, lessonTitle: String): Intent =
            newIntent(context, lessonId, lessonTitle)
    }
}
