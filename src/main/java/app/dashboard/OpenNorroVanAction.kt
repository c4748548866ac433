package app.dashboard

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garrino.education.community.norrovan.NorroVanActivity

internal class OpenNorroVanAction(private val fragment: Fragment) :
    Function1<String, Unit> {
    override fun invoke(simulatorId: String) {
        val context = fragment.context ?: return
        val intent = Intent(context, NorroVanActivity::class.java)
        // The simulator id travels under the SIMULATOR_ID extra. NorroVanActivity must read
        // the same key.
        intent.putExtra("SIMULATOR_ID", simulatorId)
        fragment.startActivity(intent)
    }
}
