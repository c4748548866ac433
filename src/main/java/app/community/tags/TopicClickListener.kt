/*
 * Moves post creation from the content step to the tags step, or on the other arity logs a FAQ
 * screen event and opens FaqActivity from the profile. The post creation branch needs a valid
 * PostCreationFragment. It then shows that fragment's placeholder and swaps in the tags fragment
 * when a topic is chosen. It also disables every content card and appends a loading card. Both the
 * fragment swap and the card update act on state owned by the activity and its view model.
 */
package app.community.tags

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.faq.FaqActivity
import com.garrino.education.community.community.creation.PostCreationViewModel
import com.garrino.education.community.community.creation.cardContainer
import com.garrino.education.community.community.creation.homeCards
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as AnalyticsHolder
import app.analytics.enrich.ScreenEvent
import app.profile.ProfileFragment
import base.request.SuccessState

class TopicClickListener(
    private val arity: Int,
    private val receiver: Any
) : View.OnClickListener {
    override fun onClick(target: View?) {
        when (arity) {
            0 -> {
                val activity = receiver as PostCreationActivity
                val contentFragment =
                    activity.supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
                // validateContent is called once and its nullable result compared to true, so a
                // missing fragment and a failed check both stop the step.
                val valid = contentFragment?.validateContent()
                if (contentFragment != null && valid == true) {
                    contentFragment.showPlaceholder()
                    // Without a chosen topic, the fragment swap and visibility changes are
                    // skipped, but the card list update below still runs.
                    activity.viewModel.topic?.let {
                        // An existing tags fragment is reused as it is; only a newly created one
                        // gets the topic and post type as arguments.
                        val tagsFragment =
                            activity.supportFragmentManager.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment
                                ?: PostCreationTagsFragment().apply {
                                    arguments = Bundle().apply {
                                        putSerializable("TOPIC", it)
                                        putSerializable("POST_TYPE", activity.postType)
                                    }
                                }
                        activity.supportFragmentManager.commit {
                            replace(
                                R.id.fragment_container,
                                tagsFragment,
                                PostCreationTagsFragment.TAG
                            )
                        }
                        // Visibility flips from the home cards to the card container.
                        activity.binding.cardContainer.visibility = View.VISIBLE
                        activity.binding.homeCards.visibility = View.GONE
                    }
                    // Only a SuccessState with non-null data is updated; any other state leaves
                    // the cards untouched.
                    activity.viewModel.mutableCards.run {
                        (value as? SuccessState<*>)?.data?.let { data ->
                            @Suppress("UNCHECKED_CAST")
                            val cards = data as List<PostCreationViewModel.CardState>
                            // Cards are changed in place, so the disabled content cards stay
                            // disabled in the list that is posted again.
                            for (card in cards) {
                                if (card is PostCreationViewModel.CardState.ContentCard) {
                                    card.enabled = false
                                }
                            }
                            // Posting a new SuccessState lets observers see the change; plus
                            // adds the bottom card, whose container holds the tags step.
                            value = SuccessState(cards.plus(PostCreationViewModel.CardState.LoadingCard))
                        }
                    }
                }
            }
            else -> {
                val profileFragment = receiver as ProfileFragment
                Analytics.sendScreen(
                    AnalyticsHolder.analytics,
                    ScreenEvent().apply { screenName = "Screen FAQ" }
                )
                profileFragment.context?.let {
                    val intent = FaqActivity.IntentFactory.createIntent(it)
                    profileFragment.startActivity(intent)
                }
            }
        }
    }
}
