package app.filter

import android.view.View

/** Kind 0: a tap on a suggestion row of the orientation-intent list picks its text. */
class SuggestionClickListener(
    private val adapter: OrientationIntentSuggestionAdapter,
    private val kind: Int,
    private val item: OrientationIntentSuggestionAdapter.Item.Suggestion,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onSuggestionClick.invoke(item.text)
    }
}
