/*
 * Drives what follows a tap on a quiz: an access check, a connectivity or download check, then a
 * status-based confirm dialog whose buttons lead to the host's startQuiz, continueQuiz or
 * goToQuizResult. The tapped quiz waits in pendingQuiz from onQuizClick until a dialog button, the
 * login result or the NEVER_STARTED branch uses it. It is kept across recreation by
 * onSaveInstanceState and onRestoreInstanceState. The flow continues only if the host passes
 * dialog clicks to onDialogButtonClick and login results to onActivityResult. Each coroutine runs
 * in the host's lifecycle scope with a handler that turns failures into a Toast.
 */
package app.zentabex

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import answer.QuizEmptinessChecker
import dialog.AuthDialog as ConfirmDialogFragment
import app.auth.dialog.LoginDialogFragment
import app.auth.dialog.PremiumAccessDialog
import app.ui4.getSerializableCompat
import app.util2.logThrowable
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import quiz.QuizItem as ZentaBexModel
import quiz.QuizStatus
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ZentaBexDelegate(
        val listener: ZentaBexListener,
        val app: EducationApplication,
        val coroutineScope: LifecycleCoroutineScope
        ) {

    /**
     * The Int values are request codes given to the dialogs and matched again in
     * onDialogButtonClick and onActivityResult, so they must differ from each other.
     */
    companion object {
        private const val STATE_QUIZ_CLICKED = "STATE_QUIZ_CLICKED"
        private const val DIALOG_QUIZ_RESULT = 589
        private const val DIALOG_QUIZ_RETAKE = 590
        private const val DIALOG_QUIZ_STATUS = 976
        private const val ACTIVITY_LOGIN_QUIZ = 1476
        private const val DIALOG_QUIZ_NOT_DOWNLOAD = 5278
    }

    /**
     * The quiz last tapped, cleared once an outcome is sent; while it is null, button clicks and
     * login results do nothing.
     */
    var pendingQuiz: ZentaBexModel? = null

    /**
     * Rejects other listener types at construction, because fragmentManager has no manager to
     * return for them.
     */
    init {
        if (listener !is Fragment && listener !is AppCompatActivity) {
            throw IllegalStateException(ZentaBexDelegate::class.java.simpleName + " listener should be either a Fragment or an AppCompatActivity")
        }
    }

    /**
     * A Fragment host gives its childFragmentManager, so the dialogs belong to that fragment; an
     * activity host gives its supportFragmentManager. It is read again on every show.
     */
    val fragmentManager: FragmentManager
        get() {
            return if (listener is Fragment) {
                listener.childFragmentManager
            } else if (listener is AppCompatActivity) {
                listener.supportFragmentManager
            } else {
                throw IllegalStateException(ZentaBexDelegate::class.java.simpleName + " listener should be either a Fragment or an AppCompatActivity")
            }
        }

    fun showQuizStatusDialog(quiz: ZentaBexModel) {
        when (quiz.status) {
            // Nothing to ask: starts pendingQuiz (not the quiz argument) at once and clears it;
            // with pendingQuiz null, nothing happens.
            QuizStatus.NEVER_STARTED -> pendingQuiz?.let {
                listener.startQuiz(it)
                pendingQuiz = null
            }

            // A quiz in progress: under DIALOG_QUIZ_STATUS, positive continues it and negative
            // calls startQuiz instead.
            QuizStatus.STARTED -> {
                val message = app.getString(R.string.quiz_started_dialog_message)
                val positive = app.getString(R.string.continue_quiz)
                val negative = app.getString(R.string.try_again_quiz)
                ConfirmDialogFragment.newInstance(DIALOG_QUIZ_STATUS, null, message, positive, negative)
                    .show(fragmentManager, ConfirmDialogFragment.TAG)
            }

            QuizStatus.FINISHED, QuizStatus.EVALUATED -> {
                val quizTitle = quiz.title
                val dialog: DialogFragment

                // With a result, the user can see it or retake the quiz; without one, retake is
                // the only button, so the negative label is null.
                if (quiz.hasResult()) {
                    val positive = app.getString(R.string.see_results)
                    val negative = app.getString(R.string.try_again_quiz)
                    dialog = ConfirmDialogFragment.newInstance(DIALOG_QUIZ_RESULT, null, quizTitle, positive, negative)
                } else {
                    val positive = app.getString(R.string.try_again_quiz)
                    dialog = ConfirmDialogFragment.newInstance(DIALOG_QUIZ_RETAKE, null, quizTitle, positive, null)
                }

                dialog.show(fragmentManager, ConfirmDialogFragment.TAG)
            }
        }
    }

    /**
     * The quiz is stored before any coroutine starts, so the later dialog and login callbacks can
     * find it.
     */
    fun onQuizClick(quiz: ZentaBexModel) {
        pendingQuiz = quiz
        // Premium quizzes need a premium account; free quizzes need a login unless
        // QuizEmptinessChecker reports them empty. Both paths go on to checkOnlineOrDownloaded
        // when allowed.
        if (quiz.isPremium()) {
            coroutineScope.launch(PremiumQuizErrorHandler(this)) {
                // Any exception here, such as UnknownHostException, ends the coroutine in
                // PremiumQuizErrorHandler, and no dialog appears.
                val hasPremiumAccess = app.userRepository.isPremium()
                if (hasPremiumAccess) {
                    checkOnlineOrDownloaded(quiz)
                } else {
                    val quizId = quiz.id
                    val quizTitle = quiz.title
                    // Without premium access, the dialog gets the quiz id and title, and
                    // pendingQuiz stays set.
                    val premiumAccessDialog = PremiumAccessDialog
                        .newInstance(quizId = quizId,
                                quizName = quizTitle,
                                type = PremiumAccessDialog.Type.PREMIUM_QUIZ)

                    premiumAccessDialog
                        .show(fragmentManager, PremiumAccessDialog.TAG)
                }
            }
        } else {
            coroutineScope.launch(FreeQuizErrorHandler(this)) {
                // Both checks run before the decision; an exception from either ends in
                // FreeQuizErrorHandler without opening the quiz.
                val isQuizEmpty = QuizEmptinessChecker(app.networkSource).isEmpty()
                val isLoggedIn = app.userRepository.isLoggedIn()
                // Example: a logged-out user with an empty quiz still goes on; with a non-empty
                // quiz they get the login dialog, opened with ACTIVITY_LOGIN_QUIZ, which
                // onActivityResult matches.
                if (isLoggedIn || isQuizEmpty) {
                    checkOnlineOrDownloaded(quiz)
                } else {
                    LoginDialogFragment
                        .newInstance(ACTIVITY_LOGIN_QUIZ, null as String?, false)
                        .show(fragmentManager, LoginDialogFragment.TAG)
                }
            }
        }
    }

    /** The name the list screens call onQuizClick by. */
    fun openQuiz(quiz: ZentaBexModel) = onQuizClick(quiz)

    /**
     * Maps a button of a confirm dialog, picked by its id, to a listener action. Each handled case
     * goes through consumePendingQuiz, so a repeat click finds nothing and is ignored. Other ids
     * and button types do nothing.
     */
    fun onDialogButtonClick(id: Int, buttonType: ConfirmDialogFragment.ButtonType) {
        when (id) {
            DIALOG_QUIZ_STATUS -> {
                when (buttonType) {
                    ConfirmDialogFragment.ButtonType.POSITIVE -> consumePendingQuiz(listener::continueQuiz)
                    ConfirmDialogFragment.ButtonType.NEGATIVE -> consumePendingQuiz(listener::startQuiz)
                    else -> {
                    }
                }
            }

            DIALOG_QUIZ_RESULT -> {
                when (buttonType) {
                    ConfirmDialogFragment.ButtonType.POSITIVE -> consumePendingQuiz(listener::goToQuizResult)
                    ConfirmDialogFragment.ButtonType.NEGATIVE -> consumePendingQuiz(listener::startQuiz)
                    else -> {
                    }
                }
            }

            DIALOG_QUIZ_RETAKE -> {
                when (buttonType) {
                    ConfirmDialogFragment.ButtonType.POSITIVE -> consumePendingQuiz(listener::startQuiz)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the login code resumes: the stored quiz goes straight to checkOnlineOrDownloaded,
     * skipping the login check again. Other codes, or a null pendingQuiz, are ignored.
     */
    fun onActivityResult(requestCode: Int) {
        if (requestCode == ACTIVITY_LOGIN_QUIZ) {
            pendingQuiz?.let { checkOnlineOrDownloaded(it) }
        }
    }

    /**
     * A null bundle, as on first creation, sets pendingQuiz to null.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        pendingQuiz = savedInstanceState?.getSerializableCompat(
            key = STATE_QUIZ_CLICKED,
            clazz = ZentaBexModel::class.java
        )
    }

    /**
     * Stores pendingQuiz, null included, so a tap still waiting for a dialog or login result comes
     * back after recreation.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(STATE_QUIZ_CLICKED, pendingQuiz)
    }

    /**
     * Runs the action on the stored quiz, then clears it; if the action throws, pendingQuiz stays
     * set. With no pending quiz, it does nothing.
     */
    fun consumePendingQuiz(action: (ZentaBexModel) -> Unit) {
        pendingQuiz?.let {
            action(it)
            pendingQuiz = null
        }
    }

    /**
     * Online means the active network is both internet-capable and validated; with no active
     * network the capabilities are null and the result is false.
     */
    fun checkOnlineOrDownloaded(quiz: ZentaBexModel) {
        val context = app.applicationContext
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.getNetworkCapabilities(cm.activeNetwork)

        val hasInternetConnection = activeNetworkInfo?.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    && hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } ?: false

        // Online, the status dialog opens even for a quiz that is not downloaded.
        if (hasInternetConnection) {
            showQuizStatusDialog(quiz)
        } else {
            // Same rules as PremiumQuizErrorHandler: connection errors show user_access_error
            // without logging, and others are logged and show their message or unknown_error.
            val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    val errorMessage = if (exception is UnknownHostException || exception is SocketTimeoutException) {
                        app.getString(R.string.user_access_error)
                    } else {
                        logThrowable("b", exception, false)
                        exception.message ?: app.getString(R.string.unknown_error)
                    }

                    Toast.makeText(app, errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
            }
            coroutineScope.launch(errorHandler) {
                // Offline, only a downloaded quiz goes on to the status dialog; otherwise the
                // not-downloadable dialog opens and pendingQuiz stays set.
                val quizDownloaded = quiz.isDownloaded()
                if (quizDownloaded) {
                    showQuizStatusDialog(quiz)
                } else {
                    val tag = ConfirmDialogFragment.TAG
                    val title = app.getString(R.string.no_connection_message_title)
                    val message = app.getString(R.string.no_connection_message_text_not_downloadable)
                    val button = app.getString(R.string.no_connection_revision_button_text)
                    val requestCode = DIALOG_QUIZ_NOT_DOWNLOAD

                    // The null negative label leaves the dialog with one button.
                    ConfirmDialogFragment.newInstance(requestCode, title, message, button, null)
                        .show(fragmentManager, tag)
                }
            }
        }
    }

    /**
     * A screen (the lesson, a chapter's quiz list) that names the three outcomes startQuiz2,
     * continueQuiz2 and openQuizResult; they take the quiz as the list rows hold it (quiz.QuizItem,
     * which ZentaBexModel must be or extend).
     */
    interface Listener : ZentaBexListener {
        fun startQuiz2(quiz: quiz.QuizItem)
        fun continueQuiz2(quiz: quiz.QuizItem)
        fun openQuizResult(quiz: quiz.QuizItem)

        /**
         * These defaults pass the three delegate callbacks on to startQuiz2, continueQuiz2 and
         * openQuizResult, so an implementer writes only those.
         */
        override fun startQuiz(quiz: ZentaBexModel) = startQuiz2(quiz)
        override fun continueQuiz(quiz: ZentaBexModel) = continueQuiz2(quiz)
        override fun goToQuizResult(quiz: ZentaBexModel) = openQuizResult(quiz)
    }

    /**
     * The callbacks the delegate needs from its host; the two dialog listener types let the host
     * receive the results it passes back to onActivityResult and onDialogButtonClick.
     */
    interface ZentaBexListener : LoginDialogFragment.ResultListener, ConfirmDialogFragment.Listener {
        fun startQuiz(quiz: ZentaBexModel)
        fun continueQuiz(quiz: ZentaBexModel)
        fun goToQuizResult(quiz: ZentaBexModel)
    }
}
