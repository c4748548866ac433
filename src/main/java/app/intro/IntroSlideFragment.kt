/*
 * Single intro slide showing one image and one string, both resource ids read from the arguments
 * that IntroPagerAdapter sets; the binding is dropped when the view is destroyed.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.LinearTextBinding

class IntroSlideFragment: Fragment() {

  companion object {
    const val IMAGE_RESOURCE_ID: String = "IMAGE_RESOURCE_ID"
    const val TEXT_RESOURCE_ID: String = "TEXT_RESOURCE_ID"

    const val DEFAULT_VALUE: Int = 0
  }

  private var binding: LinearTextBinding ?= null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    this.binding = LinearTextBinding.inflate(inflater, container, false)

    // requireArguments throws if no arguments were set, and a missing key reads as 0.
    this.binding?.image?.setImageResource(requireArguments().getInt(IMAGE_RESOURCE_ID))
    this.binding?.textView?.text = getString(requireArguments().getInt(TEXT_RESOURCE_ID))

    return this.binding?.linearLayout
  }

  override fun onDestroyView() {
    this.binding = null
    super.onDestroyView()
  }
}
