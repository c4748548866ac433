package app.community.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrino.education.community.community.detail.PostDetailActivity
import com.garrino.education.community.onboarding.country.SearchCountryActivity
import com.garrino.education.community.premium.ObneZaAdapter
import com.garrino.education.community.premium.PremiumActivity

/**
 * The type activity must have depends on action: 0 PostDetailActivity, 1 SearchCountryActivity,
 * anything else PremiumActivity. For PremiumActivity nothing happens unless the adapter is a
 * ObneZaAdapter.
 */
class ActivityClickListener(
    private val activity: AppCompatActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (activity as PostDetailActivity).showDeleteDialog()
            1 -> (activity as SearchCountryActivity).binding.searchEditText.text = null
            else -> (activity as PremiumActivity).let {
                (it.binding.recyclerView.adapter as? ObneZaAdapter)?.let { adapter ->
                    it.setPosition(adapter.sectionFourPosition)
                }
            }

        }
    }

}
