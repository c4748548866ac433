/*
 * Handles the final submit of a new post and the profile contact link, chosen by arity. For post
 * creation it finds the content and tags fragments by tag and validates the content. It then
 * gathers the title, text and images, assembles the tags, and hands the upload task plus a result
 * callback to the view model's execute. The other branch records a contact screen event and opens
 * the mail address resource through an ACTION_VIEW intent.
 */
package app.community.tags

import android.content.Intent
import android.net.Uri
import android.view.View
import com.garrino.education.community.R
import com.garrino.education.community.community.creation.PostCreationActivity
import com.garrino.education.community.community.creation.cardProgress
import app.analytics.enrich.Analytics
import app.analytics.enrich.Analytics as AnalyticsHolder
import app.analytics.enrich.ContactEvent
import app.profile.ProfileFragment
import community.model.FilterType

class SubmitClickListener(
    private val arity: Int,
    private val receiver: Any
) : View.OnClickListener {
    override fun onClick(target: View?) {
        when (arity) {
            0 -> {
                val activity = receiver as PostCreationActivity

                val fragment =
                    activity.supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
                val tagsFragment =
                    activity.supportFragmentManager.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment

                // Submission needs both steps attached; if either fragment lookup returns null,
                // the click does nothing.
                if (fragment != null && tagsFragment != null) {
                    val valid = fragment.validateContent()
                    if (valid) {
                        // The progress card is filled to 100 once validation passes, before the
                        // upload starts.
                        activity.binding.cardProgress.setProgress(100)
                        val data = fragment.collectContentData(true)
                        val tags = tagsFragment.viewModel.let {
                            // A tag is kept only if its id is in the selection set for its own
                            // category. For example, a LEVEL tag whose id appears only in
                            // sectorTagNames is dropped, and tags of any other category are always
                            // dropped.
                            val postTags = it.allTags.filter { tag ->
                                when {
                                    tag.category == FilterType.LEVEL && tag.id in it.levelTagNames -> true
                                    tag.category == FilterType.SECTOR && tag.id in it.sectorTagNames -> true
                                    tag.category == FilterType.SUBJECT && tag.id in it.subjectTagNames -> true
                                    tag.category == FilterType.ORIENTATION && tag.id in it.orientationTagNames -> true
                                    else -> false
                                }
                            }
                            postTags.toMutableList().apply {
                                // The single selected tag, if any, is appended after the filtered
                                // ones.
                                it.selectedTag?.let { tag -> add(tag) }
                            }
                        }
                        val viewModel = activity.viewModel
                        // PostCreationLambda with arity 0 writes whatever UiState execute reports
                        // into the view model's mutable result.
                        viewModel.execute(
                            createPostTask(data.uris, viewModel, data.title, data.content, tags),
                            PostCreationLambda(0, viewModel)
                        )
                    }
                }
            }
            else -> {
                val profileFragment = receiver as ProfileFragment
                Analytics.sendScreen(
                    AnalyticsHolder.analytics,
                    ContactEvent().apply { screenName = "Screen contact" }
                )
                profileFragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(profileFragment.getString(R.string.send_mail_address))
                    )
                )
            }
        }
    }
}
