/*
 * Serves three callers through one owner, cast to a different type on each path. Swipe-to-refresh
 * casts it to FeedFragment and refreshes its presenter. A country update casts it to
 * ProfileCompletionFragment and updates the profile. invoke casts it to Presenter and hands its
 * state to a view. If the owner is of another type, the cast throws ClassCastException.
 */
package app.feed

import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.country.Country
import app.onboarding.profile.ProfileCompletionFragment
import app.settings.Presenter
import app.settings.PresenterContract
import callbacks.Consumer
import events.ListenerList.Action

class RefreshListener(private val owner: Any) : SwipeRefreshLayout.OnRefreshListener, Consumer, Action {
    override fun onRefresh() {
        val fragment = owner as FeedFragment
        fragment.getPresenter().refresh()
    }

    override fun onChanged(value: Any?) {
        val selectedCountryDetail = value as Country?

        with(owner as ProfileCompletionFragment) {
            //Update country
            if (selectedCountryDetail != null) {
                binding?.countryLabel?.text = selectedCountryDetail.name
                // City and aids depend on the chosen country, so both are cleared. Without a
                // scholarshipProfile, this update is skipped, but the label and group below still
                // change.
                viewModel.scholarshipProfile?.also { profile ->
                    profile.nationalityInfo = selectedCountryDetail
                    //reset city
                    profile.city = null
                    //reset aids
                    profile.aids.set(null)
                }
                // The second group shows only for country code "FR". bindProfile then redraws the
                // screen from the changed profile.
                binding?.secondGroup?.isVisible = selectedCountryDetail.code == "FR"
                bindProfile()
            }
        }
    }

    /**
     * Passes the presenter's state to the given view
     */
    override fun invoke(view: Any?) {
        val presenter = owner as Presenter
        (view as PresenterContract.PresenterView)
            .onStateChanged(presenter.state)
    }

}
