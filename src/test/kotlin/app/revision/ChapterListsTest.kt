package app.revision

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.auth.AuthManager
import app.mediafiles.MediaFiles
import app.revision.lessonlist.LessonListAdapter
import app.revision.lessonlist.LessonListFragment
import com.garrino.education.community.EducationApplication
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import com.garrino.education.community.revision.lesson.LessonActivity
import com.garrino.education.community.revision.quiz.QuizActivity
import com.garrino.mediadownload.internal.db.MediaDatabase
import community.quizlist.ChapterQuizFragment
import community.quizlist.QuizListAdapter
import dialog.AuthDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.BackendStandIn
import testing.waitForValueMoving

/**
 * From the revision tab, as a pupil of 3e taps: a chapter's lessons and quizzes links open their
 * lists, whose rows open the lesson or the quiz; a chapter's quizzes, or one quiz, are downloaded
 * to the device (the quiz of the Pythagore chapter has an image, served by the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ChapterListsTest {
    init { System.setProperty("app.backend", BackendStandIn.start()) }

    @After fun stop() { BackendStandIn.stop(); System.clearProperty("app.backend") }

    private val app get() = RuntimeEnvironment.getApplication() as EducationApplication

    /** The row of the first item that matches, scrolled to as the pupil would. */
    private fun <I> RecyclerView.row(items: List<I>, matches: (I) -> Boolean): View? {
        val position = items.indexOfFirst(matches).takeIf { it >= 0 } ?: return null
        scrollToPosition(position)
        return findViewHolderForAdapterPosition(position)?.itemView
    }

    private val RecyclerView.revisionRows get() = (adapter as RevisionAdapter).currentList

    /**
     * The device is online, and the app has its WorkManager, as the manifest's startup provider
     * gives it one on a device. Robolectric starts no provider, and WorkManager's instance and
     * media.db's are static, outliving a test's application: each test has its own.
     */
    private fun onlineWithWorkManager() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().build()))
        MediaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private fun openRevisionTab(premium: Boolean): Pair<HomeActivity, RecyclerView> {
        if (premium) BackendStandIn.grantPremium("alice@example.com")
        runBlocking { AuthManager(false, app).signIn(null, "alice@example.com", "alice-pass") }
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        val intent = HomeActivity.createIntent(app, R.id.action_activity)
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).create().start().postCreate(null).resume().visible().get()
        val revision = waitForValueMoving { home.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().firstOrNull() }
        return home to waitForValueMoving { revision.binding?.recyclerView }
    }

    /** Taps the filter, then the link under the chapter's title; gives the list it opens. */
    private inline fun <reified F : Fragment> openChapterList(home: HomeActivity, list: RecyclerView, filter: Int, chapterTitle: String): RecyclerView {
        waitForValueMoving { list.findViewById<View>(filter) }.performClick()
        waitForValueMoving {
            list.row(list.revisionRows) { it is RevisionViewModel.RevisionItem.ChapterTitle && it.title == chapterTitle && it.displayType != RevisionViewModel.ChapterDisplayType.HIDE }
                ?.findViewById<View>(R.id.subtitleText)
        }.performClick()
        return waitForValueMoving {
            home.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 }
        }
    }

    private fun downloadedFiles() = MediaFiles.getDownloadFile(app, "qz-pythagore-1", false).list().orEmpty().toList()

    @Test
    fun aChaptersLessonsAreListedAndATapOpensOne() {
        val (home, list) = openRevisionTab(premium = false)
        val lessons = openChapterList<LessonListFragment>(home, list, R.id.filterLesson, "Les fractions")

        val listed = waitForValueMoving { (lessons.adapter as LessonListAdapter).currentList.takeIf { it.isNotEmpty() } }
        // This pupil, without premium, sees a banner among the lessons.
        assertEquals(listOf("Additionner des fractions", "Simplifier une fraction"),
            listed.filterIsInstance<LessonListAdapter.Item.LessonItem>().map { it.title })
        assertTrue(listed.any { it is LessonListAdapter.Item.AdItem })

        waitForValueMoving { lessons.row(listed) { it is LessonListAdapter.Item.LessonItem && it.id == "les-fractions-1" } }.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, opened.component?.className)
        assertEquals("les-fractions-1", opened.getStringExtra("LESSON_ID"))
    }

    @Test
    fun aChaptersQuizzesAreListedOpenedAndDownloadedAllAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        onlineWithWorkManager()
        val (home, list) = openRevisionTab(premium = true)
        val quizzes = openChapterList<ChapterQuizFragment>(home, list, R.id.filterQuiz, "Le théorème de Pythagore")

        val quizRows = (quizzes.adapter as QuizListAdapter)
        waitForValueMoving { quizzes.row(quizRows.currentList) { it is QuizListAdapter.Item.QuizItem && it.id == "qz-pythagore-1" } }.performClick()
        val opened = waitForValueMoving { shadowOf(home).nextStartedActivity }
        assertEquals(QuizActivity::class.java.name, opened.component?.className)
        assertEquals("qz-pythagore-1", opened.getStringExtra("QUIZ_ID"))

        // Download all, from the list's menu: one job for the chapter, the quiz's image on the
        // device, and the row shown downloaded once the job is done.
        home.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_download, 0)
        waitForValueMoving { quizRows.currentList.filterIsInstance<QuizListAdapter.Item.QuizItem>().singleOrNull { it.isDownloaded } }
        assertEquals(listOf("as-py-triangle"), downloadedFiles().filter { !it.contains("_") })
        val jobs = runBlocking(Dispatchers.IO) {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().let { dao -> dao.getAllWorkSpecIds().map { dao.getWorkSpec(it)!!.input } }
        }
        assertEquals(listOf("CATEGORY" to "Le théorème de Pythagore"), jobs.map { it.getString("CONTENT_TYPE") to it.getString("CONTENT_TITLE") })
    }

    @Test
    fun aQuizsDownloadIconLeavesItsFilesAndMarksItsRow() {
        // Notifications were refused once: the app explains first; the pupil downloads without them.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        onlineWithWorkManager()
        val (home, list) = openRevisionTab(premium = true)
        waitForValueMoving { list.findViewById<View>(R.id.filterQuiz) }.performClick()
        waitForValueMoving {
            list.row(list.revisionRows) { it is RevisionViewModel.RevisionItem.Quiz && it.quizId == "qz-pythagore-1" }
                ?.findViewById<View>(R.id.actionImage)
        }.performClick()

        val revision = home.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().single()
        val explanation = waitForValueMoving { revision.childFragmentManager.findFragmentByTag(AuthDialog.TAG) as AuthDialog? }
        (explanation.dialog as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()

        val row = waitForValueMoving {
            list.revisionRows.filterIsInstance<RevisionViewModel.RevisionItem.Quiz>()
                .singleOrNull { it.quizId == "qz-pythagore-1" && it.status == QuizDownloadState.DOWNLOADED }
        }
        assertEquals("Quiz : Pythagore", row.quizTitle)
        assertTrue(downloadedFiles().contains("as-py-triangle"))
    }
}
