package testing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppStart
import java.time.Duration

/**
 * A user's walk through the app's screens: taps on what they show (a finger's touch at the centre
 * of the view that reads the word, scrolled into sight first, so a view lying under another can't
 * be tapped; while a dialog or menu is open, it is all that shows) and typing in the fields their
 * hints name. The activities the app starts are followed, and their results handed back, as
 * Android does (unless [follow] is false: the test then reads what was started); other apps
 * answer from [answers].
 */
class Walk(first: Activity, private val follow: Boolean = true) {
    /** The activities on screen, the last on top, each with the intent that started it. */
    private val stack = mutableListOf<Pair<Activity, Intent?>>(first to null)
    val top: Activity get() = stack.last().first

    /** How other apps answer the intents of an action this app starts (a picked image, a photo taken): their results. */
    val answers = mutableMapOf<String, (Intent) -> Intent>()

    /** Runs the app for a while, following the activities it starts and handing their results back. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            val started = if (follow) shadowOf(top).nextStartedActivityForResult else null
            if (started != null && started.intent.component?.packageName == top.packageName) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(started.intent.component!!.className) as Class<Activity>
                stack += Robolectric.buildActivity(type, started.intent.parcelled()).setup().get() to started.intent
                continue
            }
            answers[started?.intent?.action]?.let { shadowOf(top).receiveResult(started!!.intent, Activity.RESULT_OK, it(started.intent).parcelled()) }
            if (top.isFinishing && stack.size > 1) {
                val (finished, intent) = stack.removeAt(stack.size - 1)
                val result = shadowOf(finished)
                if (!top.isFinishing) shadowOf(top).receiveResult(intent, result.resultCode, result.resultIntent?.parcelled())
            }
            stack.removeAll { it.first.isFinishing && it !== stack.last() }
        }
    }

    /** A copy of the intent written to a parcel and read back, as Android hands intents and results between activities. */
    private fun Intent.parcelled(): Intent = Parcel.obtain().let { parcel ->
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** The window on top: the top activity's, or a dialog's or menu's opened over it, which takes the touches. */
    private val screen: View get() {
        @Suppress("UNCHECKED_CAST")
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
        // An activity's own window lies under every dialog and menu window it opens, whenever they came.
        return roots.lastOrNull { it.isShown && it !== top.window.decorView && it.context.activity() === top } ?: top.window.decorView
    }

    private fun shown(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** The texts the top screen shows (a field's hint while it is empty). */
    fun texts(): List<String> =
        shown(screen).mapNotNull { (it as? TextView)?.let { view -> view.text.ifEmpty { view.hint ?: "" }.toString() } }

    /** Whether the view reads [text]: a text (its hint while it is empty), or an icon's description. */
    private fun View.reads(text: String): Boolean =
        (this is TextView && this.text.ifEmpty { hint ?: "" }.toString() == text) ||
            (this is ImageView && contentDescription?.toString() == text)

    /**
     * The shown view that reads [text], once the screen shows it in its place (laid out, within
     * about thirty seconds); with [after], the first one that follows, in reading order, the view
     * reading [after].
     */
    fun shown(text: String, after: String? = null): View {
        fun find() = shown(screen).let { views -> if (after == null) views else views.dropWhile { !it.reads(after) }.drop(1) }
            .firstOrNull { it.reads(text) && it.isLaidOut && !it.isLayoutRequested }
        repeat(120) { find()?.let { return it }; settle(250) }
        return find() ?: throw AssertionError("no \"$text\"${after?.let { " after \"$it\"" } ?: ""} on ${top.javaClass.simpleName} (${screen.javaClass.simpleName}): ${texts()}")
    }

    /** Taps the view that [shown] finds at its centre, as a finger does. */
    fun tap(text: String, after: String? = null) {
        val view = shown(text, after)
        // A view scaled to (nearly) nothing, such as a round button at the end of its hide animation
        // or the start of its show, takes every touch of its window under Robolectric's legacy
        // graphics: its transform has no inverse, and Robolectric's RenderNode then hands back the
        // transform itself, which maps every point onto the view. A finger can't touch it on a
        // phone, so the tap waits until no such view shows.
        var waits = 0
        while (waits++ < 40 && shown(view.rootView).any { it.scaleX * it.scaleY < 0.001f }) settle(50)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /**
     * Swipes a finger up the middle of the screen, from a little above its middle to near its top,
     * as to scroll the page down (clear of a bottom bar or sheet).
     */
    fun swipeUp() {
        val root = screen
        val x = root.width / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, root.height * 0.6f, 0))
        for (step in 1..10) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 30L, MotionEvent.ACTION_MOVE, x, root.height * (0.6f - step * 0.05f), 0))
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 600, MotionEvent.ACTION_UP, x, root.height * 0.1f, 0))
        settle()
    }

    /** Swipes up, as [swipeUp], until the screen shows [text] (a row that loads late comes into sight). */
    fun swipeUpTo(text: String) {
        repeat(20) {
            if (shown(screen).any { it.reads(text) }) return
            swipeUp()
        }
    }

    /** Types [text] into the shown field whose hint reads [hint]. */
    fun type(hint: String, text: String) {
        val views = shown(screen)
        val field = views.filterIsInstance<TextInputLayout>().firstOrNull { it.hint?.toString() == hint }?.editText
            ?: views.filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }
            ?: throw AssertionError("no field \"$hint\" on ${top.javaClass.simpleName}")
        field.setText(text)
        settle(300)
    }

    /** Presses the keyboard's action key (search, go, ...) while typing in the field whose hint reads [hint]. */
    fun submit(hint: String) {
        val field = shown(screen).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }
            ?: throw AssertionError("no field \"$hint\" on ${top.javaClass.simpleName}")
        field.onEditorAction(field.imeOptions and EditorInfo.IME_MASK_ACTION)
        settle()
    }

    /**
     * Presses the back button: a dialog or menu on top closes, else the top activity's back handlers
     * go back, or it finishes as Android finishes it (through its own finish(), which Robolectric's
     * onBackPressed passes by).
     */
    fun back() {
        val root = screen
        val dispatcher = (top as? ComponentActivity)?.onBackPressedDispatcher
        if (root === top.window.decorView) if (dispatcher?.hasEnabledCallbacks() == true) dispatcher.onBackPressed() else top.finish()
        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle()
    }
}

/** A walk from the start, signed in as [email], past the first start's question on notifications. */
fun signedInWalk(email: String): Walk {
    AppStart.signIn(email)
    return Walk(AppStart.launch()).apply { tap("Non merci") }
}

/** The onboarding's last screens, as a pupil of Terminale goes through them: class, weak subject, the end. */
fun Walk.chooseTerminaleAndMathsThenStart() {
    tap("Lycée")
    tap("Terminale")
    settle(3000)
    tap("Mathématiques")
    tap("Valider")
    tap("Commencer")
    settle(3000)
}

/** The search of the community tab, as a pupil uses it: its bar tapped, [query] typed and sent. */
fun Walk.search(query: String) {
    tap("Communauté")
    waitForMoving { "Rechercher une leçon, un quiz, un sujet" in texts() }
    tap("Rechercher une leçon, un quiz, un sujet")
    type("Rechercher", query)
    submit("Rechercher")
}

/** The seeded quiz "Quiz : la conscience", found through the search and passed: its one answer, then its round button's "Vérifier" and "Continuer", to 1/1. */
fun Walk.passTheConscienceQuiz() {
    search("conscience")
    tap("Quiz : la conscience")
    tap("je suis")
    tap("Vérifier")
    shown("Bonne réponse !")
    tap("Continuer")
    shown("1/1")
}
