package postcreation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import app.community.tags.PostCreationFragment
import app.community.tags.PostCreationTagsFragment
import app.community.tags.PostTopic
import app.community.tags.createPostTask
import app.community.tags.PostCreationLambda
import base.request.ExamListHolder as SuccessState
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.creation.PostCreationViewModel
import com.garrino.education.community.community.creation.cardContainer
import com.garrino.education.community.community.creation.cardProgress
import com.garrino.education.community.community.creation.homeCards
import community.model.FilterType

/*
 * The click listeners of the post creation screen (PostCreationActivity). Each is the post
 * creation branch (kind 0) of the listener of the same name in app.community.tags, whose other
 * branches serve screens that are not in the build yet (profile, FAQ, feed filter, MidaVo, ...).
 * The kind is kept so the activity's calls read the same.
 */

/** The pseudo card's button: saves the pseudo typed. */
class ActionClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        (receiver as PostCreationActivity).submitPseudo()
    }
}

/** Left topic card: orientation. */
class PremiumClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        (receiver as PostCreationActivity).selectTopic(PostTopic.ORIENTATION)
    }
}

/** Right topic card: school support. */
class SecondaryClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        (receiver as PostCreationActivity).selectTopic(PostTopic.SCHOLAR_SUPPORT)
    }
}

/** "Change topic": opens the topic chooser again; the next choice replaces the topic. */
class ActionTextClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        val activity = receiver as PostCreationActivity
        activity.binding.includedBar.group.isVisible = true
        activity.binding.includedBar.changeTopicText.isGone = true
    }
}

/** "Next" under the content step: checks the content, then opens the tags step. */
class TopicClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        val activity = receiver as PostCreationActivity
        val contentFragment =
            activity.supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
        // A missing content fragment counts as invalid content, so the click does nothing.
        val valid = contentFragment?.validateContent()
        if (contentFragment != null && valid == true) {
            contentFragment.showPlaceholder()
            // With no topic chosen, the tags step is not shown, but the cards below are still
            // updated.
            activity.viewModel.topic?.let {
                // An existing tags fragment is reused; arguments are set only on a new instance.
                val tagsFragment =
                    activity.supportFragmentManager.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment
                        ?: PostCreationTagsFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("TOPIC", it)
                                putSerializable("POST_TYPE", activity.postType)
                            }
                        }
                // The tags step goes into the screen's bottom fragment container.
                activity.supportFragmentManager.commit {
                    replace(R.id.bottomFragment, tagsFragment, PostCreationTagsFragment.TAG)
                }
                activity.binding.cardContainer.visibility = View.VISIBLE
                activity.binding.homeCards.visibility = View.GONE
            }
            activity.viewModel.mutableCards.run {
                (value as? SuccessState<*>)?.data?.let { data ->
                    @Suppress("UNCHECKED_CAST")
                    val cards = data as List<PostCreationViewModel.CardState>
                    // Content cards are disabled in place before the new state is posted.
                    for (card in cards) {
                        if (card is PostCreationViewModel.CardState.ContentCard) {
                            card.enabled = false
                        }
                    }
                    value = SuccessState(cards.minus(PostCreationViewModel.CardState.LoadingCard))
                }
            }
        }
    }
}

/** "Publish": checks the content and sends the post with its title, body, images and tags. */
class SubmitClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        val activity = receiver as PostCreationActivity
        val fragment =
            activity.supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
        val tagsFragment =
            activity.supportFragmentManager.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment
        // Both fragments must be present; otherwise the click is ignored.
        if (fragment != null && tagsFragment != null && fragment.validateContent()) {
            // Progress is set to full before the request is sent.
            activity.binding.cardProgress.setProgress(100)
            val data = fragment.collectContentData(true)
            val tags = tagsFragment.viewModel.let {
                // A tag is kept only if its id is listed in the set of its own category.
                val postTags = it.allTags.filter { tag ->
                    when {
                        tag.category == FilterType.LEVEL && tag.id in it.levelTagNames -> true
                        tag.category == FilterType.SECTOR && tag.id in it.sectorTagNames -> true
                        tag.category == FilterType.SUBJECT && tag.id in it.subjectTagNames -> true
                        tag.category == FilterType.ORIENTATION && tag.id in it.orientationTagNames -> true
                        else -> false
                    }
                }
                // The selected (post type) tag is appended after the filtered tags.
                postTags.toMutableList().apply {
                    it.selectedTag?.let { tag -> add(tag) }
                }
            }
            val viewModel = activity.viewModel
            // The outcome is published through PostCreationLambda with kind 0 (mutableResult).
            viewModel.execute(
                createPostTask(data.uris, viewModel, data.title, data.content, tags),
                PostCreationLambda(0, viewModel)
            )
        }
    }
}

/** The home screen, named by class: it joins the build after this screen. */
private const val HOME_ACTIVITY = "com.garrino.education.community.home.HomeActivity"

/** Success screen, "home": back to the community feed tab of the home screen. */
class HomeNavClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        val activity = receiver as PostCreationActivity
        // finish only schedules closing, so starting the next activity from it still works.
        activity.finish()
        activity.startActivity(
            Intent().setClassName(activity.applicationContext, HOME_ACTIVITY).apply {
                // The home screen's id of the community feed tab.
                putExtra("NAV_ID", R.id.action_notif)
            }
        )
    }
}

/** Success screen, "my posts": the profile tab of the home screen, opened on the user's posts. */
class FeedNavClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {
    override fun onClick(target: View?) {
        val activity = receiver as PostCreationActivity
        // This activity is not finished and stays on the back stack.
        activity.startActivity(
            Intent().setClassName(activity, HOME_ACTIVITY).apply {
                putExtra("NAV_ID", R.id.action_profile)
                putExtra("SEE_MY_POSTS", true)
            }
        )
    }
}

