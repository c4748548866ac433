/*
 * Shows a scrolling trial text. When the arguments hold a StringPeriod under TRIAL_PERIOD, a
 * sentence built from its value and time period appears, mostly in bold; otherwise that text is
 * hidden. Two link texts open web addresses through this fragment. The binding is only set between
 * onCreateView and onDestroyView.
 */
package app.obneza.ui

import com.garrino.education.community.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import app.billing.product.StringPeriod
import app.binding.ScrollTextBinding
import app.ui4.getParcelableCompat

class TrialPeriodFragment : Fragment() {
    private var binding: ScrollTextBinding? = null
    /**
     * The period is read from the arguments once, on first use, so they must be set before the
     * view is created.
     */
    private val trialPeriod: StringPeriod? by lazy { arguments?.getParcelableCompat("TRIAL_PERIOD", StringPeriod::class.java) }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View = inflater.inflate(R.layout.scroll_text, viewGroup, false).apply {
        this as ScrollView
        binding = ScrollTextBinding.bind(this)
        if (trialPeriod == null) {
            binding?.trialPeriodText?.visibility = View.GONE
        } else {
            binding?.trialPeriodText?.visibility = View.VISIBLE
            val firstText = getString(R.string.trial_period_text, trialPeriod!!.value, trialPeriod!!.timePeriod)
            val secondText = getString(R.string.trial_period_suffix)
            SpannableString((firstText + secondText)).apply {
                // Bold runs from index 1 to the end of firstText, so its first character and the
                // whole suffix stay plain; for a 20-character firstText, characters 1 to 19 are
                // bold.
                setSpan(StyleSpan(Typeface.BOLD), 1, firstText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding?.trialPeriodText?.text = this
            }
        }

        // kind 0 makes BrinoTecClickListener open the trial link through this fragment.
        binding?.firstLinkText?.setOnClickListener(BrinoTecClickListener(0, this@TrialPeriodFragment))
        binding?.secondLinkText?.setOnClickListener(TrialLinkClickListener(this@TrialPeriodFragment))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding on to the destroyed view tree.
        binding = null
    }

    companion object {
        const val ID = 0
    }
}
