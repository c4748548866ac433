package app.community.tags

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui4.showKeyboard

/*
 * Listeners of the content step (PostCreationFragment): the title input and the editor card.
 */

/** Opens the editor of the content card: shows its group and hides the placeholder text. */
class ContentCardClickListener(
    private val kind: Int,
    private val fragment: PostCreationFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding?.group?.isVisible = true
        fragment.binding?.firstText?.isGone = true
    }
}

/** The title input gaining focus opens the editor of the content card as a tap would. */
class FocusChangeListener(private val fragment: PostCreationFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) ContentCardClickListener(0, fragment).onClick(view)
    }
}

/**
 * The "next" action of the title input moves the cursor to the end of the post body (its last
 * text block); other actions keep their default handling.
 */
class TitleEditorActionListener(private val fragment: PostCreationFragment) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, id: Int, event: KeyEvent?): Boolean {
        if (id != EditorInfo.IME_ACTION_NEXT && id != EditorInfo.IME_ACTION_DONE) return false
        val body = fragment.presenter.contentContainer?.children?.lastOrNull { it is EditText } as? EditText
            ?: return false
        body.setSelection(body.text.length)
        body.showKeyboard()
        return true
    }
}

/** A change of the post body updates the host's submit button. */
typealias ContentChangedListener = ActivityRefreshAction

/*
 * The views of the content card (form_card) under the names the content step reads: the camera
 * and gallery buttons and the editor's block list, and the card that frames the editor.
 */
internal val app.binding.FormCardBinding.cameraButton: View get() = iconImage
internal val app.binding.FormCardBinding.imageButton: View get() = imageView
internal val app.binding.FormCardBinding.contentContainer: android.widget.LinearLayout get() = linearLayout
internal val app.binding.FormCardBinding.secondCardView: com.google.android.material.card.MaterialCardView get() = cardView
