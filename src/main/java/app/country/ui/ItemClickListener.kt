/*
 * Click handler for one country row that passes its own country to the adapter's selection
 * callback.
 */
package app.country.ui

import android.view.View
import app.country.Country

class ItemClickListener(val adapter: CountryAdapter, val item: Country): View.OnClickListener {


    override fun onClick(view: View) {
        adapter.onCountrySelected(item)
    }

}
