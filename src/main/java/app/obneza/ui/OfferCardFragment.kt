/*
 * A dialog fragment that inflates the obneza_pro_upsell layout, binds it and wires its two buttons
 * to shared click listeners. The binding is held only between onCreateView and onDestroyView.
 */
package app.obneza.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CardButtonsBinding2
import app.filter.HeaderClickListener
import base.request.ResponsiveDialogFragment
import com.garrino.education.community.R

class OfferCardFragment : ResponsiveDialogFragment() {

    private var binding: CardButtonsBinding2? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.obneza_pro_upsell, container, false)
        binding = CardButtonsBinding2.bind(view).apply {
            // LinkMovementMethod makes the links in this text respond to taps.
            this.textView.movementMethod = LinkMovementMethod.getInstance()
            this.negativeButton.setOnClickListener(DialogLinkClickListener(
                    this@OfferCardFragment,
                    0
            ))
            this.positiveButton.setOnClickListener(HeaderClickListener(
                    1,
                    this@OfferCardFragment
            ))
        }
        return binding?.cardView
    }

    override fun onDestroyView() {
        // Cleared before super, so the binding does not keep the destroyed views alive while the
        // fragment instance lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG = OfferCardFragment::class.java.simpleName
    }
}
