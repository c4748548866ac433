/*
 * Keeps an adapter's selection set in step with one checkbox, adding its service when checked and
 * removing it when unchecked.
 */
package app.contactform

import android.widget.CompoundButton

internal class ServiceCheckListener(
    private val adapter: ServiceListAdapter,
    private val service: String
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        if (isChecked) {
            adapter.selectedServices.add(service)
        } else {
            adapter.selectedServices.remove(service)
        }
    }

}
