package app.servicelist

import androidx.activity.result.ActivityResultCallback
import com.garrino.education.community.brinotec.BrinoTecContactFormActivity

/**
 * Keeps the services chosen in the service list in the form's view model. A cancelled list (null)
 * keeps the earlier choice.
 */
class ServiceListResultCallback(private val activity: BrinoTecContactFormActivity) :
    ActivityResultCallback<ArrayList<Any>?> {
    override fun onActivityResult(result: ArrayList<Any>?) {
        result?.let { activity.viewModel.selectedServices = it }
    }
}
