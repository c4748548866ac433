/*
 * Inflates a ScrollView layout, looks up its required child views, and bundles them into a
 * ProfileDetailsBinding. It then fills five option cards from an ObneZaInfo read from the fragment
 * arguments. Each card gets an image, a description and a title from one ObneZaInfo entry, plus a
 * click listener built with a kind value and this fragment. A trial-period footer with bold text
 * appears only when a StringPeriod argument is present. The binding lives from onCreateView until
 * onDestroyView, and openSection starts a section activity carrying the chosen section.
 */
package app.obneza.ui

import com.garrino.education.community.R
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
import androidx.fragment.app.Fragment

class ObneZaFragment : Fragment() {
    /**
     * Public so that listeners given this fragment can reach the views. It is non-null only
     * between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: ProfileDetailsBinding? = null
    @JvmField
    val obneZaInfo = lazy { requireArguments().getSerializableCompat("DIGI_PASS_INFO", ObneZaInfo::class.java)!! }
    @JvmField
    val trialPeriod = lazy {
        arguments?.getParcelableCompat("TRIAL_PERIOD", StringPeriod::class.java)
    }
    /**
     * The first call triggers the lazy arguments lookup, and later calls return the cached object.
     */
    fun getObneZaInfo(): ObneZaInfo = obneZaInfo.value
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.obneza_pass, container, false)
        // Reports the first required child view that the layout lacks
        fun missing(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        (ViewBindings.findChildViewById<View>(view, 2131296353) as View?)?.let { ImageGridBinding.bind(it) }
        // Lookups whose result is dropped exist only to make creation fail fast, through
        // missing(), when the layout lacks that view.
        ViewBindings.findChildViewById<View>(view, R.id.obneza_title) as TextView? ?: missing(R.id.obneza_title)
        val subscription = ViewBindings.findChildViewById<View>(view, R.id.obneza_privacy_link) as TextView? ?: missing(R.id.obneza_privacy_link)
        val coinsInfo = ViewBindings.findChildViewById<View>(view, R.id.obneza_terms_link) as TextView? ?: missing(R.id.obneza_terms_link)
        ViewBindings.findChildViewById<View>(view, R.id.obneza_code_decoration) as ImageView? ?: missing(R.id.obneza_code_decoration)
        val rankingIcon = ViewBindings.findChildViewById<View>(view, R.id.obneza_code_icon) as ImageView? ?: missing(R.id.obneza_code_icon)
        val rankingButton = ViewBindings.findChildViewById<View>(view, R.id.obneza_code_card) as MaterialCardView? ?: missing(R.id.obneza_code_card)
        val rankingOption = ViewBindings.findChildViewById<View>(view, R.id.obneza_code_title) as TextView? ?: missing(R.id.obneza_code_title)
        val rankingDescription = ViewBindings.findChildViewById<View>(view, R.id.obneza_code_description) as TextView? ?: missing(R.id.obneza_code_description)
        ViewBindings.findChildViewById<View>(view, R.id.obneza_education_decoration) as ImageView? ?: missing(R.id.obneza_education_decoration)
        val participantsIcon = ViewBindings.findChildViewById<View>(view, R.id.obneza_education_icon) as ImageView? ?: missing(R.id.obneza_education_icon)
        val participantsButton = ViewBindings.findChildViewById<View>(view, R.id.obneza_education_card) as MaterialCardView? ?: missing(R.id.obneza_education_card)
        val infoOption = ViewBindings.findChildViewById<View>(view, R.id.obneza_education_title) as TextView? ?: missing(R.id.obneza_education_title)
        val infoDescription = ViewBindings.findChildViewById<View>(view, R.id.obneza_education_description) as TextView? ?: missing(R.id.obneza_education_description)
        val separatorView = ViewBindings.findChildViewById<View>(view, R.id.obneza_separator) as View? ?: missing(R.id.obneza_separator)
        ViewBindings.findChildViewById<View>(view, R.id.obneza_languages_decoration) as ImageView? ?: missing(R.id.obneza_languages_decoration)
        val modeIcon = ViewBindings.findChildViewById<View>(view, R.id.obneza_languages_icon) as ImageView? ?: missing(R.id.obneza_languages_icon)
        val modeButton = ViewBindings.findChildViewById<View>(view, R.id.obneza_languages_card) as MaterialCardView? ?: missing(R.id.obneza_languages_card)
        val modeOption = ViewBindings.findChildViewById<View>(view, R.id.obneza_languages_title) as TextView? ?: missing(R.id.obneza_languages_title)
        val modeDescription = ViewBindings.findChildViewById<View>(view, R.id.obneza_languages_description) as TextView? ?: missing(R.id.obneza_languages_description)
        ViewBindings.findChildViewById<View>(view, R.id.obneza_orientation_decoration) as ImageView? ?: missing(R.id.obneza_orientation_decoration)
        val coinsIcon = ViewBindings.findChildViewById<View>(view, R.id.obneza_orientation_icon) as ImageView? ?: missing(R.id.obneza_orientation_icon)
        val coinsButton = ViewBindings.findChildViewById<View>(view, R.id.obneza_orientation_card) as MaterialCardView? ?: missing(R.id.obneza_orientation_card)
        val coinsOption = ViewBindings.findChildViewById<View>(view, R.id.obneza_orientation_title) as TextView? ?: missing(R.id.obneza_orientation_title)
        val coinsDescription = ViewBindings.findChildViewById<View>(view, R.id.obneza_orientation_description) as TextView? ?: missing(R.id.obneza_orientation_description)
        ViewBindings.findChildViewById<View>(view, R.id.obneza_prepa_decoration) as ImageView? ?: missing(R.id.obneza_prepa_decoration)
        val bestScoresIcon = ViewBindings.findChildViewById<View>(view, R.id.obneza_prepa_icon) as ImageView? ?: missing(R.id.obneza_prepa_icon)
        val bestScoresButton = ViewBindings.findChildViewById<View>(view, R.id.obneza_prepa_card) as MaterialCardView? ?: missing(R.id.obneza_prepa_card)
        val bestScoresOption = ViewBindings.findChildViewById<View>(view, R.id.obneza_prepa_title) as TextView? ?: missing(R.id.obneza_prepa_title)
        val bestScoresDescription = ViewBindings.findChildViewById<View>(view, R.id.obneza_prepa_description) as TextView? ?: missing(R.id.obneza_prepa_description)
        // The only lookup without missing(), so bannerLayout may be null, and the ?. call below
        // then attaches no banner listener.
        val bannerLayout = ViewBindings.findChildViewById<View>(view, R.id.obneza_pro_banner) as MaterialCardView?
        val footerTitle = ViewBindings.findChildViewById<View>(view, R.id.obneza_trial_text) as TextView? ?: missing(R.id.obneza_trial_text)
        // The root must be a ScrollView or the cast throws ClassCastException. The arguments are
        // positional, so their order must match the binding constructor.
        binding = ProfileDetailsBinding(view as ScrollView, subscription, coinsInfo, rankingIcon, rankingButton, rankingOption, rankingDescription, participantsIcon, participantsButton, infoOption, infoDescription, separatorView, modeIcon, modeButton, modeOption, modeDescription, coinsIcon, coinsButton, coinsOption, coinsDescription, bestScoresIcon, bestScoresButton, bestScoresOption, bestScoresDescription, bannerLayout, footerTitle)
        // Uses the local non-null reference. It is the same view the binding holds as
        // participantsIcon.
        participantsIcon.loadImage(getObneZaInfo().participants.imageUrl)
        binding?.infoDescription?.text = getObneZaInfo().participants.description
        binding?.infoOption?.text = getObneZaInfo().participants.option
        // Each listener receives this fragment as its target, and the number passed with it
        // selects that listener's action.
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
        // The first read of trialPeriod happens here, and its result alone decides whether the
        // footer is shown.
        if (trialPeriod.value == null) { binding?.footerTitle?.setVisibility(View.GONE) }
        else {
            binding?.footerTitle?.setVisibility(View.VISIBLE)
            // The format arguments are the period's value and timePeriod, and the suffix string is
            // appended after them.
            val first: String = getString(R.string.trial_period_text, trialPeriod.value!!.value, trialPeriod.value!!.timePeriod)
            val second: String = getString(R.string.trial_period_suffix)
            val textPlus: SpannableString = SpannableString(first.plus(second))
            // The bold span runs from index 1 up to first.length, exclusive, so the appended
            // suffix stays regular weight. For example, if first has 12 characters, characters 1
            // through 11 are bold and the suffix starts unstyled at index 12.
            textPlus.setSpan(StyleSpan(Typeface.BOLD), 1, first.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding?.footerTitle?.text = textPlus
        }
        binding?.subscription?.setOnClickListener(LinkClickListener(0, this))
        binding?.coinsInfo?.setOnClickListener(LegalLinkClickListener(0, this))
        // ActionClickListener kind 0 casts this back to ObneZaFragment and starts BrinoTecActivity
        // from its context.
        binding?.bannerLayout?.setOnClickListener(ActionClickListener(0, this))
        // Returns the root ScrollView held in the binding, which is the view the fragment
        // displays.
        return binding?.scrollView
    }
    override fun onDestroyView() {
        // Cleared before super.onDestroyView(), so click handlers that reach binding through ?. do nothing
        // after the view is destroyed.
        binding = null
        super.onDestroyView()
    }
    
    fun openSection(section: SectionData) {
        // A detached fragment has no context, so the call returns without starting the activity.
        val context = context ?: return
        val intent = Intent(context, ObneZaSectionActivity::class.java)
        // The section travels to ObneZaSectionActivity as the "SECTION" extra.
        intent.putExtra("SECTION", section)
        startActivity(intent)
    }
    
    /**
     * The simple class name, available as a tag for fragment transactions.
     */
    companion object { val TAG: String = ObneZaFragment::class.java.simpleName }
}
