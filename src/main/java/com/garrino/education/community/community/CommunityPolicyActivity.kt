/*
 * Shows the community policy layout in a scroll view under a toolbar and changes the app bar
 * elevation as the content scrolls. The view binding is assembled by hand from the inflated
 * layout. The scroll controller is attached in onCreate and detached in onDestroy, and the up
 * button finishes the activity.
 */
package com.garrino.education.community.community

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.garrino.education.community.R
import com.google.android.material.appbar.AppBarLayout
import app.binding.ScrollToolbarBinding
import app.ui4.ScrollElevationController

class CommunityPolicyActivity : AppCompatActivity() {

    /**
     * Lazy, so inflation runs at setContentView in onCreate; a missing appBar, scrollView or
     * toolbar child throws a NullPointerException naming the resource, and a root that is not a
     * LinearLayout fails the cast.
     */
    private val binding by lazy {
        getLayoutInflater().inflate(R.layout.community_policy_two, null, false).let {
            ScrollToolbarBinding(
                it as LinearLayout,
                ViewBindings.findChildViewById<AppBarLayout>(it, R.id.appBar)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.appBar)),
                ViewBindings.findChildViewById<NestedScrollView>(it, R.id.scrollView)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.scrollView)),
                ViewBindings.findChildViewById<Toolbar>(it, R.id.toolbar)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.toolbar)),
            )
        }
    }

    private val scrollHelper by lazy { ScrollElevationController() }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setSupportActionBar(binding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24px)
        // The callback gets each elevation value the controller reports and applies it to the app
        // bar.
        scrollHelper.attachToScrollView(binding.scrollView) { elevation: Float ->
            ViewCompat.setElevation(binding.appBar, elevation)
        }
    }

    override fun onDestroy() {
        // Pairs with the attach in onCreate and runs before the superclass teardown.
        scrollHelper.detach()
        super.onDestroy()
    }
}
