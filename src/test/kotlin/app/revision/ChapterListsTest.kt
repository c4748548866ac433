package app.revision

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import stubs.BackendStandIn
import testing.Walk
import testing.waitForValueMoving

/**
 * From the revision tab, as a pupil of 3e taps the words it shows: the lessons and quizzes filters,
 * then a chapter's "Voir tout" link, open its lists, whose rows open the lesson or the quiz; a
 * chapter's quizzes, or one quiz, are downloaded to the device (the quiz of the Pythagore chapter
 * has an image, served by the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class ChapterListsTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    private val app get() = RuntimeEnvironment.getApplication() as EducationApplication

    /** media.db's instance is static, outliving a test's application: each test has its own (AppStart gives it WorkManager's). */
    private fun freshMediaDatabase() {
        MediaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** The app started for a signed-in pupil of 3e, on its revision tab; the screens it starts are not followed. */
    private fun openRevisionTab(premium: Boolean): Walk {
        if (premium) BackendStandIn.grantPremium("alice@example.com")
        AppStart.signIn("alice@example.com")
        app.userConfigRepository.saveSelection("600eab3e8bc486d4220437ab", "cls-3e")
        app.userConfigRepository.saveWeakSubjects(listOf("sub-maths-3e"))
        return Walk(AppStart.launch(), follow = false).apply {
            // The first start asks for notifications, unless they are allowed.
            if (app.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) tap("Non merci")
            tap("Révisions")
        }
    }

    /** A premium pupil's revision tab filtered to quizzes, scrolled down to the Pythagore chapter. */
    private fun quizzesDownToPythagore(): Walk {
        freshMediaDatabase()
        return openRevisionTab(premium = true).apply {
            tap("Quiz")
            tap("Annuler") // the first quiz list offers to sign in or go premium
            shown("Quiz : les fractions")
            swipeUp()
        }
    }

    private inline fun <reified F : Fragment> Walk.list(): RecyclerView = waitForValueMoving {
        top.let { it as HomeActivity }.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 }
    }

    private fun downloadedFiles() = MediaFiles.getDownloadFile(app, "qz-pythagore-1", false).list().orEmpty().toList()

    @Test
    fun aChaptersLessonsAreListedAndATapOpensOne() {
        val walk = openRevisionTab(premium = false)
        walk.tap("Leçons")
        walk.tap("Voir tout", after = "Les fractions (2)")
        val listed = waitForValueMoving { (walk.list<LessonListFragment>().adapter as LessonListAdapter).currentList.takeIf { it.isNotEmpty() } }
        // This pupil, without premium, sees a banner among the lessons.
        assertEquals(listOf("Additionner des fractions", "Simplifier une fraction"),
            listed.filterIsInstance<LessonListAdapter.Item.LessonItem>().map { it.title })
        assertTrue(listed.any { it is LessonListAdapter.Item.AdItem })

        walk.tap("Additionner des fractions", after = "Les fractions")
        val opened = shadowOf(walk.top).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, opened.component?.className)
        assertEquals("les-fractions-1", opened.getStringExtra("LESSON_ID"))
    }

    @Test
    fun aChaptersQuizzesAreListedOpenedAndDownloadedAllAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val walk = quizzesDownToPythagore()
        walk.tap("Voir tout", after = "Le théorème de Pythagore (1)")
        val quizRows = walk.list<ChapterQuizFragment>().adapter as QuizListAdapter
        walk.tap("Quiz : Pythagore", after = "Le théorème de Pythagore")
        val opened = waitForValueMoving { shadowOf(walk.top).nextStartedActivity }
        assertEquals(QuizActivity::class.java.name, opened.component?.className)
        assertEquals("qz-pythagore-1", opened.getStringExtra("QUIZ_ID"))

        // Download all, from the list's bar: one job for the chapter, the quiz's image on the
        // device, and the row shown downloaded once the job is done.
        walk.tap("Télécharger")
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
        val walk = quizzesDownToPythagore()
        walk.tap("Non téléchargé", after = "Le théorème de Pythagore (1)")

        walk.shown("Autorise les notifications pour recevoir tes rappels.")
        walk.tap("Pas maintenant")

        val revision = walk.top.let { it as HomeActivity }.supportFragmentManager.fragments.filterIsInstance<RevisionFragment>().single()

        val rows = (revision.binding!!.recyclerView.adapter as RevisionAdapter)
        val row = waitForValueMoving {
            rows.currentList.filterIsInstance<RevisionViewModel.RevisionItem.Quiz>()
                .singleOrNull { it.quizId == "qz-pythagore-1" && it.status == QuizDownloadState.DOWNLOADED }
        }
        assertEquals("Quiz : Pythagore", row.quizTitle)
        assertTrue(downloadedFiles().contains("as-py-triangle"))
    }
}
