package listeners

import android.view.View
import com.garrino.education.community.view.EmptyDataView

/**
 * Listener for handling click events on the "Try Again" button in the [EmptyDataView].
 *
 * This class implements the [View.OnClickListener] interface and delegates the responsibility
 * of handling the click event to a provided [onTryAgainButtonClick] function.
 *
 * @property onTryAgainButtonClick A function to be invoked when the "Try Again" button is clicked.
 */
class EmptyDataRetryListener(
    private val onTryAgainButtonClick: () -> Unit
) : View.OnClickListener {

    /**
     * Called when the "Try Again" button is clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        // The clicked view is not forwarded, so the same callback behaves identically on any view
        // it is attached to.
        onTryAgainButtonClick.invoke() // Invoke the provided function when the button is clicked
    }
}
