package app.obneza.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.billing.product.StringPeriod
import app.binding.ImageGridBinding
import app.binding.ProfileDetailsBinding
import app.community.tags.OptionClickListener
import obneza.domain.model.ObneZaInfo
import obneza.domain.model.ObneZaSection as SectionData
import app.ui4.getParcelableCompat
import app.ui4.getSerializableCompat
import app.ui4.loadImage
import com.garrino.education.community.digipasssection.ObneZaSectionActivity
import com.google.android.material.card.MaterialCardView
import androidx.fragment.app.Fragment as r_2

/**
 * Shows the digi pass sections from its arguments; binding is only non-null between Q and R.
 */
class ObneZaFragment : r_2() {
    @JvmField
    var binding: ProfileDetailsBinding? = null
    @JvmField
    val obneZaInfo = lazy { requireArguments().getSerializableCompat("DIGI_PASS_INFO", ObneZaInfo::class.java)!! }
    @JvmField
    val trialPeriod = lazy {
        // Null when there is no bundle or no TRIAL_PERIOD entry; the footer is then hidden.
        arguments?.getParcelableCompat("TRIAL_PERIOD", StringPeriod::class.java)
    }
    fun getObneZaInfo(): ObneZaInfo = obneZaInfo.value
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131492950, container, false)
        // Reports the first required child view that the layout lacks
        fun missing(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        (ViewBindings.findChildViewById<View>(view, 2131296353) as View?)?.let { ImageGridBinding.bind(it) }
        // The result is unused, but the check still makes the layout fail fast if the view is
        // absent.
        ViewBindings.findChildViewById<View>(view, 2131296355) as TextView? ?: missing(2131296355)
        val subscription = ViewBindings.findChildViewById<View>(view, 2131296448) as TextView? ?: missing(2131296448)
        val coinsInfo = ViewBindings.findChildViewById<View>(view, 2131296449) as TextView? ?: missing(2131296449)
        ViewBindings.findChildViewById<View>(view, 2131296485) as ImageView? ?: missing(2131296485)
        val rankingIcon = ViewBindings.findChildViewById<View>(view, 2131296487) as ImageView? ?: missing(2131296487)
        val rankingButton = ViewBindings.findChildViewById<View>(view, 2131296490) as MaterialCardView? ?: missing(2131296490)
        val rankingOption = ViewBindings.findChildViewById<View>(view, 2131296491) as TextView? ?: missing(2131296491)
        val rankingDescription = ViewBindings.findChildViewById<View>(view, 2131296492) as TextView? ?: missing(2131296492)
        ViewBindings.findChildViewById<View>(view, 2131296608) as ImageView? ?: missing(2131296608)
        val participantsIcon = ViewBindings.findChildViewById<View>(view, 2131296610) as ImageView? ?: missing(2131296610)
        val participantsButton = ViewBindings.findChildViewById<View>(view, 2131296613) as MaterialCardView? ?: missing(2131296613)
        val infoOption = ViewBindings.findChildViewById<View>(view, 2131296614) as TextView? ?: missing(2131296614)
        val infoDescription = ViewBindings.findChildViewById<View>(view, 2131296615) as TextView? ?: missing(2131296615)
        val separatorView = ViewBindings.findChildViewById<View>(view, 2131296724) as View? ?: missing(2131296724)
        ViewBindings.findChildViewById<View>(view, 2131296785) as ImageView? ?: missing(2131296785)
        val modeIcon = ViewBindings.findChildViewById<View>(view, 2131296787) as ImageView? ?: missing(2131296787)
        val modeButton = ViewBindings.findChildViewById<View>(view, 2131296788) as MaterialCardView? ?: missing(2131296788)
        val modeOption = ViewBindings.findChildViewById<View>(view, 2131296789) as TextView? ?: missing(2131296789)
        val modeDescription = ViewBindings.findChildViewById<View>(view, 2131296790) as TextView? ?: missing(2131296790)
        ViewBindings.findChildViewById<View>(view, 2131296968) as ImageView? ?: missing(2131296968)
        val coinsIcon = ViewBindings.findChildViewById<View>(view, 2131296972) as ImageView? ?: missing(2131296972)
        val coinsButton = ViewBindings.findChildViewById<View>(view, 2131296977) as MaterialCardView? ?: missing(2131296977)
        val coinsOption = ViewBindings.findChildViewById<View>(view, 2131296978) as TextView? ?: missing(2131296978)
        val coinsDescription = ViewBindings.findChildViewById<View>(view, 2131296979) as TextView? ?: missing(2131296979)
        ViewBindings.findChildViewById<View>(view, 2131297045) as ImageView? ?: missing(2131297045)
        val bestScoresIcon = ViewBindings.findChildViewById<View>(view, 2131297047) as ImageView? ?: missing(2131297047)
        val bestScoresButton = ViewBindings.findChildViewById<View>(view, 2131297050) as MaterialCardView? ?: missing(2131297050)
        val bestScoresOption = ViewBindings.findChildViewById<View>(view, 2131297051) as TextView? ?: missing(2131297051)
        val bestScoresDescription = ViewBindings.findChildViewById<View>(view, 2131297052) as TextView? ?: missing(2131297052)
        // The only other lookup without missing(): when absent, the banner simply gets no click
        // listener.
        val bannerLayout = ViewBindings.findChildViewById<View>(view, 2131297055) as MaterialCardView?
        val footerTitle = ViewBindings.findChildViewById<View>(view, 2131297334) as TextView? ?: missing(2131297334)
        // The root must be a ScrollView or this cast throws ClassCastException.
        binding = ProfileDetailsBinding(view as ScrollView, subscription, coinsInfo, rankingIcon, rankingButton, rankingOption, rankingDescription, participantsIcon, participantsButton, infoOption, infoDescription, separatorView, modeIcon, modeButton, modeOption, modeDescription, coinsIcon, coinsButton, coinsOption, coinsDescription, bestScoresIcon, bestScoresButton, bestScoresOption, bestScoresDescription, bannerLayout, footerTitle)
        // Uses the local view directly; it is the same view the binding holds.
        participantsIcon.loadImage(getObneZaInfo().participants.imageUrl)
        binding?.infoDescription?.text = getObneZaInfo().participants.description
        binding?.infoOption?.text = getObneZaInfo().participants.option
        binding?.participantsButton?.setOnClickListener(OptionClickListener(1, this))
        binding?.coinsIcon?.loadImage(getObneZaInfo().coins.imageUrl)
        binding?.coinsDescription?.text = getObneZaInfo().coins.description
        binding?.coinsOption?.text = getObneZaInfo().coins.option
        binding?.coinsButton?.setOnClickListener(StructureClickListener(0, this))
        binding?.rankingIcon?.loadImage(getObneZaInfo().ranking.imageUrl)
        binding?.rankingDescription?.text = getObneZaInfo().ranking.description
        binding?.rankingOption?.text = getObneZaInfo().ranking.option
        binding?.rankingButton?.setOnClickListener(ModeClickListener(0, this))
        binding?.modeIcon?.loadImage(getObneZaInfo().mode.imageUrl)
        binding?.modeDescription?.text = getObneZaInfo().mode.description
        binding?.modeOption?.text = getObneZaInfo().mode.option
        binding?.modeButton?.setOnClickListener(SignInClickListener(0, this))
        binding?.bestScoresIcon?.loadImage(getObneZaInfo().bestScores.imageUrl)
        binding?.bestScoresDescription?.text = getObneZaInfo().bestScores.description
        binding?.bestScoresOption?.text = getObneZaInfo().bestScores.option
        binding?.bestScoresButton?.setOnClickListener(RefreshClickListener(0, this))
        // The footer shows only when a trial period was passed in.
        if (trialPeriod.value == null) { binding?.footerTitle?.setVisibility(View.GONE) }
        else {
            binding?.footerTitle?.setVisibility(View.VISIBLE)
            val first: String = getString(2131887018, trialPeriod.value!!.value, trialPeriod.value!!.timePeriod)
            val second: String = getString(2131887019)
            val textPlus: SpannableString = SpannableString(first.plus(second))
            // The bold run starts at index 1 and ends where first ends. With a 10-character first
            // and a 20-character second it covers indices 1 to 9; index 0 and the 20 appended
            // characters stay regular. INCLUSIVE_EXCLUSIVE means text inserted at the span's start
            // is bolded, at its end not.
            textPlus.setSpan(StyleSpan(Typeface.BOLD), 1, first.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.footerTitle?.text = textPlus
        }
        binding?.subscription?.setOnClickListener(LinkClickListener(0, this))
        binding?.coinsInfo?.setOnClickListener(LegalLinkClickListener(0, this))
        // ActionClickListener kind 0 expects this fragment as target.
        binding?.bannerLayout?.setOnClickListener(ActionClickListener(0, this))
        // Non-null here, since binding was assigned above.
        return binding?.scrollView
    }
    override fun onDestroyView() {
        // Cleared before super.onDestroyView(), so click handlers that reach binding through ?. do nothing
        // after the view is destroyed.
        binding = null
        super.onDestroyView()
    }
    
    fun openSection(section: SectionData) {
        // No activity is started when z() gives null.
        val context = context ?: return
        val intent = Intent(context, ObneZaSectionActivity::class.java)
        intent.putExtra("SECTION", section)
        startActivity(intent)
    }
    
    /**
     * Simple class name, for use as a fragment tag.
     */
    companion object { val TAG: String = ObneZaFragment::class.java.simpleName }
}
