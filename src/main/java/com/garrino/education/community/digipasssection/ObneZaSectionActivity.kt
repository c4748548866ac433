/*
 * Shows one section, passed in the launching intent, as a titled list under a toolbar whose up
 * arrow closes the screen. The section, binding, adapter and scroll controller are each created
 * lazily on first use, which onCreate triggers. It sets the layout, the toolbar, the adapter and
 * then scroll tracking. The scroll controller passes elevations to elevateAppBar and is detached
 * in onDestroy.
 */
package com.garrino.education.community.digipasssection

import com.garrino.education.community.R
import android.os.Bundle
import app.binding.ListToolbarBinding
import androidx.appcompat.app.AppCompatActivity
import obneza.SectionData
import androidx.core.view.ViewCompat
import app.sections.SectionAdapter
import app.ui4.ScrollElevationController
import app.ui4.getSerializableExtraCompat

/**
 * Activity displaying one section of the ObneZa.
 */
class ObneZaSectionActivity : AppCompatActivity() {
    private val section: SectionData by lazy {
        // Reads the "SECTION" extra; the !! throws if the activity was started without it.
        getSerializableExtraCompat(intent, "SECTION", SectionData::class.java)!!
    }

    private val binding: ListToolbarBinding by lazy {
        ListToolbarBinding.inflate(layoutInflater)
    }

    private val adapter: SectionAdapter by lazy {
        SectionAdapter(this, section)
    }

    private val scrollTracker by lazy {
        ScrollElevationController()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to the screen that launched this one; returning true marks the up
        // navigation as handled.
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_section)
        binding.titleText.text = section.title

        binding.recyclerView.adapter = adapter
        scrollTracker.attachToRecyclerView(binding.recyclerView, ::elevateAppBar)
    }

    // Applies the elevation computed from the list's scroll to the app bar
    private fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBar, elevation)
    }

    override fun onDestroy() {
        // Detaches the scroll controller attached in onCreate before the activity is torn down.
        scrollTracker.detach()
        super.onDestroy()
    }
}
