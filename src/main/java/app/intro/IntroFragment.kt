/*
 * Intro screen with a four-slide pager, tab indicators, a sign-in button and a register button.
 * Both buttons go through authLauncher, which starts DigiAuthActivity and turns its result into an
 * AuthResult for IntroLoginResultCallback. The binding exists only between onCreateView and
 * onDestroyView, so view access outside that window finds null.
 */
package app.intro
import com.garrino.education.community.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.ScreenEvent
import app.auth.AuthType
import app.binding.TabbedPagerBinding
import app.common.TabConfigStrategy
import app.education.sync.AuthResult
import app.model.SchoolLevel
import app.ui4.applicationOf
import app.ui4.getSerializableExtraCompat
import app.ui4.setStatusBarColor
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.api.digiAuth.DigiAuthActivity
import com.google.android.material.tabs.TabLayoutMediator

class IntroFragment: Fragment() {

  companion object {
    val TAG = IntroFragment::class.java.simpleName
  }

  private var binding: TabbedPagerBinding ?= null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    this.binding = TabbedPagerBinding.inflate(inflater, container, false)

    activity?.setStatusBarColor(
      requireContext().getColor(R.color.planetLightBackgroundLowAlpha),
      false
    )

    this.binding?.pager?.adapter = IntroPagerAdapter(childFragmentManager, lifecycle)
    this.binding?.pager?.setPageTransformer(CardPageTransformer())

    // Needs the pager's adapter set first; binding is non-null here because it was just inflated.
    TabLayoutMediator(binding!!.tabLayout, binding!!.pager, TabConfigStrategy()).attach()

    // Mode 0 makes the shared listener launch sign-in.
    this.binding?.actionButton?.setOnClickListener(IntroButtonClickListener(0, this))
    this.binding?.primaryButton?.setOnClickListener(RegisterClickListener(this))

    return binding?.rootLayout
  }

  override fun onDestroyView() {
    // Cleared so the fragment holds no destroyed views, since the fragment can outlive its view.
    this.binding = null
    super.onDestroyView()
  }

  class IntroPagerAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
  ): FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Positions 0 to 3 must match getItemCount; any other position throws.
     */
    override fun createFragment(position: Int): Fragment {
      val (imageId, textId) = when (position) {
        0 -> Pair(R.drawable.intro_demo_quiz_01, R.string.intro_demo_quiz_01)
        1 -> Pair(R.drawable.intro_demo_quiz_02, R.string.intro_demo_quiz_02)
        2 -> Pair(R.drawable.intro_demo_quiz_03, R.string.intro_demo_quiz_03)
        3 -> Pair(R.drawable.intro_demo_quiz_04, R.string.intro_demo_quiz_04)

        else -> throw IllegalStateException("Unhandled page $position in intro")
      }

      return IntroSlideFragment().apply {
        this.arguments = Bundle().apply {
          // Each slide reads these two ids back from its arguments.
          putInt(IntroSlideFragment.IMAGE_RESOURCE_ID, imageId)
          putInt(IntroSlideFragment.TEXT_RESOURCE_ID, textId)
        }
      }
    }

    override fun getItemCount() = 4
  }

  /**
   * Registered in a property initializer, so registration happens while the fragment is
   * constructed, before it is created, as registerForActivityResult requires.
   */
  val authLauncher: ActivityResultLauncher<AuthType> = registerForActivityResult(object :
    ActivityResultContract<AuthType, AuthResult?>() {
    override fun createIntent(context: Context, input: AuthType): Intent {
      val userConfig = applicationOf.userConfigRepository
      val currentSection = userConfig.getSelectedClass()
      // Falls back to the LYCEE level id when no class is selected or the class has no product.
      val schoolLevelParam = currentSection?.product?.id ?: SchoolLevel.LYCEE.id
      return DigiAuthActivity.Launcher.createIntent(context, input, schoolLevelParam)
    }

    override fun parseResult(resultCode: Int, result: Intent?): AuthResult? {
      // Returns null on a non-OK result code, a missing intent or a missing token; the auth type
      // inside a returned result may still be null.
      return if (resultCode == Activity.RESULT_OK && result != null) {
        val token = result.getSerializableExtraCompat(
          "RESULT_TOKEN", KeycloakToken::class.java
        )
        if (token != null) {
          AuthResult(
            token, result.getSerializableExtraCompat(
              "RESULT_AUTH_TYPE",
              AuthType::class.java
            )
          )
        } else {
          null
        }
      } else 	{
        null
      }
    }
  }, IntroLoginResultCallback(this))

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Tracks the screen view only on first creation, not when the fragment is restored after
    // recreation.
    if (savedInstanceState == null) {
      Analytics2.instance.track(ScreenEvent().also {
        it.screenName = "Screen intro slides"
      })
    }
  }
}
