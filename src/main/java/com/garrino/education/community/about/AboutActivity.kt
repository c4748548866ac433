/*
 * Shows an about screen driven by two LiveData streams from AboutViewModel: aboutData fills five
 * section cards and an optional billing offer, and status follows a purchase started from that
 * offer. Each section card opens ObneZaSectionActivity with its SectionData. The billing intro
 * comes from a string resource whose [font]...[/font] tags are stripped and replaced with styled
 * spans. While a purchase is loading, a loading dialog is shown and the screen orientation is
 * locked; both are undone on error or success, and a subscription also opens HomeActivity. Both
 * observers are registered before getAboutData is called, so the first result always finds a
 * listener.
 */
package com.garrino.education.community.about

import app.analytics.enrich.Analytics as AnalyticsProvider
import app.analytics.enrich.ScreenEvent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.garrino.education.community.R
import com.garrino.education.community.digipasssection.ObneZaSectionActivity
import com.garrino.education.community.home.HomeActivity
import databinding.AboutBinding
import app.auth.dialog.LoadingDialogFragment
import obneza.SectionData
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import app.ui4.getEducationApplication
import app.ui4.loadImage
import app.ui4.showSnackbar
import java.util.regex.Pattern

class AboutActivity : AppCompatActivity() {

    /**
     * Inflated on first access, which is the setContentView call, so every view exists before
     * either observer can fire.
     */
    private val binding by lazy {
        AboutBinding.inflate(layoutInflater)
    }

    val viewModel: AboutViewModel by viewModels {
        AboutViewModel.Factory(getEducationApplication())
    }

    /**
     * Orientation in effect before a purchase locked the screen; the error and success branches of
     * the status observer put it back.
     */
    private var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A null bundle means a fresh start, so the screen event is not tracked again when the
        // activity is recreated.
        if (savedInstanceState == null) {
            AnalyticsProvider.analytics.track(ScreenEvent().apply {
                screenName = "Screen about us"
            })
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The cross icon still goes through onSupportNavigateUp, so it pops a fragment or
            // closes the screen.
            setHomeAsUpIndicator(R.drawable.ic_cross_modal)
        }

        // The observer is bound to this activity's lifecycle, so it gets the latest state again
        // after the activity is recreated.
        viewModel.aboutData.observe(this, Observer { uiState ->
            uiState.let {
                when {
                    it is ErrorStatus -> {
                        binding.progressBar.visibility = View.GONE
                        // A null message hides the spinner without showing a snackbar.
                        it.errorMessage.get()?.let {
                            showSnackbar(it)
                        }
                    }
                    it is LoadingState -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    it is SuccessState -> {
                        binding.progressBar.visibility = View.GONE

                        // Each of the five sections sets its image, title and description the same
                        // way and opens its own SectionData on click.
                        val obneZaInfo = it.value.obneZaInfo
                        binding.educationImage.loadImage(obneZaInfo.education.imageUrl)
                        binding.educationTitle.text = obneZaInfo.education.title
                        binding.educationDescription.text = obneZaInfo.education.description
                        binding.educationCard.setOnClickListener {
                            openSection(obneZaInfo.education)
                        }

                        binding.orientationImage.loadImage(obneZaInfo.orientation.imageUrl)
                        binding.orientationTitle.text = obneZaInfo.orientation.title
                        binding.orientationDescription.text = obneZaInfo.orientation.description
                        binding.orientationCard.setOnClickListener {
                            openSection(obneZaInfo.orientation)
                        }

                        binding.codeImage.loadImage(obneZaInfo.code.imageUrl)
                        binding.codeTitle.text = obneZaInfo.code.title
                        binding.codeDescription.text = obneZaInfo.code.description
                        binding.codeCard.setOnClickListener {
                            openSection(obneZaInfo.code)
                        }

                        binding.languageImage.loadImage(obneZaInfo.language.imageUrl)
                        binding.languageTitle.text = obneZaInfo.language.title
                        binding.languageDescription.text = obneZaInfo.language.description
                        binding.languageCard.setOnClickListener {
                            openSection(obneZaInfo.language)
                        }

                        binding.prepaImage.loadImage(obneZaInfo.prepa.imageUrl)
                        binding.prepaTitle.text = obneZaInfo.prepa.title
                        binding.prepaDescription.text = obneZaInfo.prepa.description
                        binding.prepaCard.setOnClickListener {
                            openSection(obneZaInfo.prepa)
                        }

                        // Inside run, "this" is the pass info; when passInfo is null, the elvis
                        // branch hides the whole billing area.
                        it.value.passInfo?.run {
                            val template = getString(R.string.about_billing_description)
                            // Each match takes the text before a [font] tag, the tagged text and a
                            // tail up to the next tag; appending them in order strips the tags, so "A
                            // [font]B[/font]" becomes "A B" with a span from 2 to 3.
                            val regex = Pattern.compile("([\\s\\S]*?)\\[font](.*?)\\[/font]((?:(?!\\[font])[\\s\\S])*)")
                            val matcher = regex.matcher(template)

                            // Ranges of the text wrapped in [font]...[/font], with the tags stripped
                            val templateCursor = mutableListOf<Pair<Int, Int>>()
                            // Built only from match groups, so text appears only if the template
                            // holds at least one [font] tag.
                            var title = ""

                            while (matcher.find()) {
                                title += matcher.group(1)
                                // The offsets are taken from the stripped text built so far, not
                                // from the template. For example, "Pay [font]now[/font]" gives
                                // title "Pay now" and the range 4 to 7.
                                val start = title.length
                                title += matcher.group(2)
                                val end = title.length
                                title += matcher.group(3)
                                templateCursor.add(start to end)
                            }

                            // The label lets the inner block assign this SpannableString itself,
                            // since "this" inside forEach's lambda would otherwise be ambiguous
                            // with the activity.
                            SpannableString(title).apply application@ {
                                templateCursor.forEach {
                                    // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start
                                    // takes the style, and text inserted at its end does not.
                                    setSpan(
                                        TextAppearanceSpan(this@AboutActivity, R.style.Template_Text_Help),
                                        it.first,
                                        it.second,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }

                                binding.billingIntro.text = this@application
                            }

                            // If both the monthly price and its period label are non-blank, the
                            // monthly price is the headline and the nominal price is shown with
                            // it. Otherwise the nominal price and nominal period are used with a
                            // fixed price line.
                            if (monthlyPriceText.isNotBlank() && periodLabel.isNotBlank()) {
                                binding.productName.text = monthlyPriceText
                                binding.productPeriod.text = getString(R.string.payement_period, periodLabel)
                                // The period also gets a separate spoken form for accessibility
                                // services.
                                binding.productPeriod.contentDescription = getString(R.string.payement_period_a11y, periodLabel)
                                binding.productPrice.text = getString(R.string.payement_price_child, nominalPeriodPrice, monthlyPriceText)
                            } else {
                                binding.productName.text = nominalPeriodPrice
                                binding.productPeriod.text = getString(R.string.payement_period, nominalPeriod)
                                binding.productPeriod.contentDescription = getString(R.string.payement_period_a11y, nominalPeriod)
                                binding.productPrice.text = getString(R.string.payement_price_mere)
                            }

                            // The count value both picks the plural form and fills the format with
                            // timePeriod. A null period gives null text and hides the label.
                            binding.periodLabel.text = period?.run {
                                resources.getQuantityString(R.plurals.duration, value, value, timePeriod)
                            }
                            binding.periodLabel.visibility = if (period != null) View.VISIBLE else View.GONE

                            binding.productCard.setOnClickListener {
                                // Passes the activity and this pass info to the view model, which
                                // reports progress through status.
                                viewModel.purchase(this@AboutActivity, this)
                            }

                            binding.billingIntro.visibility = View.VISIBLE
                            binding.billingGroup.visibility = View.VISIBLE
                        } ?: run {
                            binding.billingIntro.visibility = View.GONE
                            binding.billingGroup.visibility = View.GONE
                        }
                    }
                }

            }
        })

        viewModel.status.observe(this, Observer { uiState ->
            uiState.let {
                when {
                    it is ErrorStatus -> {
                        // Undoes the lock set in the loading branch so the user can rotate again
                        // after a failed purchase.
                        requestedOrientation = savedOrientation

                        // Dismissal allows state loss, so it does not throw if the activity state
                        // was already saved when the update arrived.
                        supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG)?.run {
                            (this as? DialogFragment)?.dismissAllowingStateLoss()
                        }

                        it.errorMessage.get()?.let {
                            showSnackbar(it)
                        }
                    }
                    it is LoadingState -> {
                        // The tag check keeps a repeated loading state, or a dialog restored after
                        // recreation, from stacking a second dialog.
                        if (supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) == null)
                            LoadingDialogFragment.newInstance(getString(R.string.purchasing))
                                .show(supportFragmentManager, LoadingDialogFragment.TAG)

                        // The current orientation is saved before locking so it can be restored
                        // later; the lock stops a rotation from recreating the screen
                        // mid-purchase.
                        savedOrientation = requestedOrientation
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                    }
                    it is SuccessState -> {
                        // Cancelled and a null status only restore the orientation and close the
                        // dialog; Subscribed also opens the home screen.
                        when (val status = it.value.get()) {
                            AboutViewModel.BillingStatus.Cancelled -> Unit
                            is AboutViewModel.BillingStatus.Subscribed -> {
                                startActivity(
                                    Intent(this@AboutActivity, HomeActivity::class.java).apply {
                                        // NAV_ID tells HomeActivity which destination to select,
                                        // here nav_home.
                                        putExtra("NAV_ID", R.id.nav_home)
                                    }
                                )
                            }
                            null -> Unit
                        }

                        requestedOrientation = savedOrientation

                        supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG)?.run {
                            (this as? DialogFragment)?.dismissAllowingStateLoss()
                        }
                    }
                }

            }
        })

        // Fetches on a fresh start, or after recreation if there is no state yet or the last load
        // failed. A loaded or in-flight result is reused rather than requested again.
        if (savedInstanceState == null || viewModel.aboutData.value == null || viewModel.aboutData.value is ErrorStatus) {
            viewModel.getAboutData(this)
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up action as handled, whether it popped a fragment or finished
        // the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }

        return true
    }

    fun openSection(section: SectionData) {
        val intent = Intent(this, ObneZaSectionActivity::class.java).apply {
            // The section travels as an intent extra under "SECTION", so SectionData must be a
            // type that putExtra accepts.
            putExtra("SECTION", section)
        }
        startActivity(intent)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    object IntentFactory {
        /**
         * Builds an explicit intent for this screen, so callers only need a Context.
         */
        fun createIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
    }

}
