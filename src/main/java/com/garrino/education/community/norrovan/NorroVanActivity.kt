/*
 * Hosts the NorroVan Compose screen for one simulator, whose id is read from the SIMULATOR_ID
 * extra. onCreate builds a ComposeView themed by AppTheme and passes the screen a finish action
 * and goToTopic. goToTopic leaves for the home screen's resources section.
 */
package com.garrino.education.community.norrovan

import android.content.Intent
import android.os.Bundle
import com.garrino.education.community.R
import com.garrino.education.community.home.HomeActivity
import app.grades.NorroVanScreen
import androidx.appcompat.app.AppCompatActivity
import theme.AppTheme
import app.ui4.getEducationApplication
import androidx.compose.ui.platform.ViewCompositionStrategy as J1_2
import androidx.compose.ui.platform.ComposeView as r0_2

class NorroVanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view =
            r0_2(this).apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, which
                // ties it to this activity.
                setViewCompositionStrategy (J1_2.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        // The !! makes a launch without SIMULATOR_ID crash with a
                        // NullPointerException, so every caller must set that extra.
                        NorroVanScreen(
                            this@NorroVanActivity.getEducationApplication(),
                            intent.getStringExtra("SIMULATOR_ID")!!,
                            NorroVanFinishAction(this@NorroVanActivity),
                            this@NorroVanActivity::goToTopic
                        )
                    }
                }
            }

        setContentView(view)
    }

    // Opens the home screen on the resources section for the given subject.
    private fun goToTopic(subjectId: String) {
        val homeIntent = Intent(this, HomeActivity::class.java)
        // NAV_ID picks the home section to show, and SUBJECT_ID the subject within it.
        homeIntent.putExtra("NAV_ID", R.id.home_page_ressources)
        homeIntent.putExtra("SUBJECT_ID", subjectId)
        // The single-task home screen closes the screens above it, this one too, as it comes forward.
        startActivity(homeIntent)
    }
}
