/*
 * Shows a scrolling offer screen whose toolbar up arrow finishes the activity, and hands its three
 * buttons to shared click listeners built with 2 and this activity. A screen event is logged once
 * per fresh start. A scroll controller sets the app bar's elevation until onDestroy detaches it.
 * The public launcher opens BrinoTecContactFormActivity for a BrinoTecType, and a RESULT_OK from
 * that form leads to a success snackbar on this screen.
 */
package com.garrino.education.community.brinotec

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.analytics.enrich.Analytics as AnalyticsProvider
import app.analytics.enrich.ScreenEvent
import app.binding.ScrollFormBinding2 as ScrollFormBinding
import app.contactform.BrinoTecCallbacks
import app.obneza.ui.ActionClickListener
import app.obneza.ui.LegalLinkClickListener
import app.obneza.ui.BrinoTecClickListener
import app.offer.BrinoTecType
import app.ui4.ScrollElevationController
import app.ui4.showSnackbar
import com.garrino.education.community.R

class BrinoTecActivity : AppCompatActivity() {

    val viewBinding by lazy { ScrollFormBinding.inflate(layoutInflater) }

    private val elevationController by lazy { ScrollElevationController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // The bundle is null only on a first creation, so a recreation after rotation does not log
        // the screen a second time.
        if(savedInstanceState == null){
            AnalyticsProvider.analytics.track(ScreenEvent().apply { screenName = "Screen pro offer" })
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        // The controller passes each elevation it computes to elevateAppBar, which applies it to
        // the app bar; onDestroy detaches the controller before calling super.
        elevationController.attachToScrollView(viewBinding.scrollView, ::elevateAppBar)

        viewBinding.actionButton.setOnClickListener(ActionClickListener(2,this))

        viewBinding.firstButton.setOnClickListener(BrinoTecClickListener(2, this))
        viewBinding.secondButton.setOnClickListener(LegalLinkClickListener(2, this))
    }

    override fun onDestroy() {
        elevationController.detach()
        super.onDestroy()
    }

    private fun elevateAppBar (elevation: Float) {
        ViewCompat.setElevation(viewBinding.appBarLayout, elevation)
    }

    private val resultContract = object : ActivityResultContract<BrinoTecType, Unit>() {
        override fun createIntent(context: Context, input: BrinoTecType): Intent =
            BrinoTecContactFormActivity.buildIntent(context, input)

        // Confirms to the user once the contact form has been sent
        override fun parseResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                showSnackbar(getString(R.string.contact_form_activity_contact_success_message))
            }
        }
    }
    /**
     * Registered in a property initializer, so during construction, because the Activity Result
     * API refuses registration once the activity has reached STARTED.
     */
    val launcher = registerForActivityResult(resultContract, BrinoTecCallbacks())

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    object IntentFactory {
        /**
         * Explicit intent with no extras, since this screen reads no input from its intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, BrinoTecActivity::class.java)
    }
}
