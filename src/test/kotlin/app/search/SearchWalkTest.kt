package app.search

import app.bridge.MathJaxBridge
import com.garrino.education.community.revision.lesson.LessonActivity
import com.garrino.education.community.revision.quiz.QuizActivity
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import testing.signedInWalk
import testing.search
import testing.waitForMoving
import testing.waitForValue

/**
 * From the start, a signed-in pupil searches "conscience": the lesson found reads as text, its
 * tags made the page's markup by the template's script, and the quiz found opens, the phone being
 * online. Results come best first.
 */
@RunWith(RobolectricTestRunner::class)
class SearchWalkTest {
    init { AppStart.startBackend() }

    @After fun stop() = AppStart.stopBackend()

    /**
     * Runs the page's onload script as a browser would, statement by statement (Robolectric's
     * WebView runs no script, and no JavaScript engine is at hand): it knows the statements the
     * templates are written with and fails on any other.
     */
    private fun runOnload(page: Document, bridge: MathJaxBridge) {
        val script = page.select("script").joinToString("\n") { it.data() }
        val body = Regex("""window\.onload = function \(\) \{(.*)\};""", RegexOption.DOT_MATCHES_ALL).find(script)!!.groupValues[1]
        val names = mutableMapOf<String, Element>()
        for (statement in body.split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            val byId = Regex("""var (\w+) = document\.getElementById\('(\w+)'\)""").matchEntire(statement)
            val innerHtml = Regex("""(\w+)\.innerHTML = (\w+)\.textContent""").matchEntire(statement)
            when {
                byId != null -> names[byId.groupValues[1]] = page.getElementById(byId.groupValues[2])!!
                innerHtml != null -> names.getValue(innerHtml.groupValues[1]).html(names.getValue(innerHtml.groupValues[2]).wholeText())
                statement == "Bridge.onDone()" -> bridge.onDone()
                else -> throw AssertionError("a statement this test doesn't run: $statement")
            }
        }
    }

    @Test
    fun aLessonFoundBySearchReadsAsTextAndItsQuizOpens() {
        val walk = signedInWalk("alice@example.com")
        walk.search("conscience")
        // Best first: a quiz's score weighs twice a lesson's.
        val found = listOf("Quiz : la conscience", "La conscience")
        waitForMoving { walk.texts().containsAll(found) }
        assertEquals(found, walk.texts().filter { it in found })

        walk.tap("La conscience")
        val lesson = waitForValue { walk.settle(50); walk.top as? LessonActivity }
        val view = shadowOf(lesson.binding.mathJaxView)
        val page = Jsoup.parse(waitForValue { view.lastLoadDataWithBaseURL?.data })
        val math = page.getElementById("math")!!
        // As given, the lesson's html is the text of #math: its tags would show.
        assertEquals("<p>Descartes : je pense, donc je suis. Freud distingue le conscient du refoulé.</p><br><br>", math.wholeText())
        runOnload(page, view.getJavascriptInterface("Bridge") as MathJaxBridge)
        assertEquals("Descartes : je pense, donc je suis. Freud distingue le conscient du refoulé.", math.text())
        assertEquals(listOf("p", "br", "br"), math.children().map { it.tagName() })

        // Back to the results: the quiz opens (offline, a dialog says it isn't available).
        walk.back()
        walk.tap("Quiz : la conscience")
        waitForValue { walk.settle(50); walk.top as? QuizActivity }
        waitForMoving { "je suis" in walk.texts() }
    }
}
