/*
 * Tells the activity result API how to open StructureListActivity: the launch takes no input, and
 * whatever that screen returns is discarded as Unit.
 */
package com.garrino.education.community.home

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garrino.education.community.structure.StructureListActivity

internal class HomeActivityStructureContract : ActivityResultContract<Unit, Unit>() {

    override fun createIntent(context: Context, input: Unit) =
        Intent(context, StructureListActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?) {
        // no result
    }
}
