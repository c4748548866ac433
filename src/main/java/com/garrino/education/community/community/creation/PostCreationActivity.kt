/*
 * Runs a multi-step screen for writing a community post whose PostType comes from the launching
 * intent, first asking for a pseudo and then a topic, the content and the tags. onCreate sets
 * labels by type, hands this activity to click, text and editor listeners, and observes three
 * LiveData streams of PostCreationViewModel: events for the pseudo step, result for the final
 * submission and cards for which steps are shown. A loading dialog is shared through its fragment
 * tag, so every branch checks the tag before showing it and calls dismissLoading before giving
 * feedback. selectTopic and updateSubmitVisibility are public and read the hosted fragments by tag
 * to move the flow forward.
 */
package com.garrino.education.community.community.creation
import com.garrino.education.community.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.binding.MainScreenBinding
import app.auth.dialog.LoadingDialogFragment
import kotlinx.coroutines.launch
import community.model.PostType
import app.community.tags.ActionClickListener
import postcreation.ActionTextClickListener
import app.community.tags.EditorActionListener
import app.community.tags.FeedNavClickListener
import app.community.tags.HomeNavClickListener
import app.community.tags.PostCreationErrorHandler
import app.community.tags.PostCreationFragment
import app.community.tags.PostCreationTagsFragment
import app.community.tags.PostTextWatcher
import app.community.tags.PremiumClickListener
import postcreation.SecondaryClickListener
import app.community.tags.SelectionTab
import app.community.tags.SubmitClickListener
import app.community.tags.TagFilterViewModel
import app.community.tags.TopicClickListener
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import app.ui4.getEducationApplication
import app.ui4.getSerializableExtraCompat
import app.ui4.showSnackbar
import kotlin.text.Regex

class PostCreationActivity : AppCompatActivity() {
    /**
     * Read lazily from the extra written by IntentBuilder; the !! throws on first access in
     * onCreate when the intent or the extra is missing, so the activity cannot start without a
     * type.
     */
    val postType by lazy { intent?.getSerializableExtraCompat(EXTRA_POST_TYPE, PostType::class.java)!! }
    /**
     * Built through the factory with the application, and kept by the viewModels delegate across
     * configuration changes, which is why onCreate fetches only when there is no saved state.
     */
    internal val viewModel by viewModels<PostCreationViewModel> { PostCreationViewModel.ViewModelFactory(getEducationApplication()) }
    /**
     * Inflated on first access, which happens in setContentView, so every later binding use refers
     * to the same views.
     */
    val binding by lazy { MainScreenBinding.inflate(layoutInflater) }

    /**
     * Closes the screen without calling setResult here, so the caller gets RESULT_OK only if a
     * SuccessState result was observed earlier.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_post_creation)

        when (postType) {
            PostType.QUESTION -> {
                supportActionBar?.title = getString(R.string.post_creation_forum_title)
                binding.primaryButton.text = getString(R.string.community_creation_button_question)
            }

            PostType.RESOURCE -> {
                supportActionBar?.title = getString(R.string.post_creation_help_title)
                binding.primaryButton.text = getString(R.string.community_creation_button_help)
            }
        }

        // Fills the counter text with 0 and 20 as format arguments before any typing happens.
        binding.includedLayout.counterText.text = getString(
            R.string.community_creation_helper_text,
            0,
            20
        )

        binding.includedLayout.editText.addTextChangedListener(PostTextWatcher(this))
        // Each listener gets 0 and this activity, so it can call back into the public methods
        // below.
        binding.helpButton.setOnClickListener(ActionClickListener(0, this))
        binding.includedLayout.editText.setOnEditorActionListener(EditorActionListener(this))
        when (postType) {
            PostType.QUESTION -> {
                binding.includedBar.titleText.text = getString(R.string.community_topic_forum_title)
                binding.includedBar.hintText.text =
                    getString(R.string.post_creation_section_topic_forum)
                binding.includedBar.actionText.text = getString(R.string.post_creation_button_forum)
            }

            PostType.RESOURCE -> {
                binding.includedBar.titleText.text = getString(R.string.community_topic_help_title)
                binding.includedBar.hintText.text = getString(R.string.post_creation_section_topic_help)
                binding.includedBar.actionText.text = getString(R.string.post_creation_button_help)
            }
        }

        binding.includedBar.leftLayout.setOnClickListener(PremiumClickListener(0, this))
        binding.includedBar.rightLayout.setOnClickListener(SecondaryClickListener(0, this))
        binding.includedBar.changeTopicText.setOnClickListener(ActionTextClickListener(0, this))
        binding.backButton.setOnClickListener(TopicClickListener(0, this))
        binding.primaryButton.setOnClickListener(SubmitClickListener(0, this))
        binding.secondaryButton.setOnClickListener(HomeNavClickListener(0, this))
        binding.tertiaryButton.setOnClickListener(FeedNavClickListener(0, this))

        // Events for the pseudo step: every branch except NoEvent closes the loading dialog before
        // it shows its feedback.
        viewModel.events.observe(this, Observer {
            when (it) {
                is PostCreationViewModel.UiEvent.ShowMessage -> {
                    dismissLoading()
                    // The snackbar is shown only when getContentIfNotHandled returns a message and
                    // not null.
                    it.message.getContentIfNotHandled()?.let { message -> showSnackbar(message) }
                }

                is PostCreationViewModel.UiEvent.NavigateEvent -> {
                    dismissLoading()
                    binding.includedLayout.inputLayout.error = getString(R.string.community_creation_input_error)
                }

                // NoEvent shows the loading dialog; the tag lookup keeps a second dialog from
                // stacking on one already shown, and the old input error is cleared.
                PostCreationViewModel.UiEvent.NoEvent -> {
                    if (supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) == null)
                        LoadingDialogFragment.newInstance(null).show(supportFragmentManager, LoadingDialogFragment.TAG)
                    binding.includedLayout.inputLayout.error = null
                }

                is PostCreationViewModel.UiEvent.ShowDialog -> {
                    dismissLoading()
                    it.dialog.getContentIfNotHandled()?.let {
                        showSnackbar(getString(R.string.post_creation_no_helper_error))
                    }
                    binding.includedLayout.cardView.isGone = true
                    binding.helpButton.isGone = true
                    binding.includedBar.cardView.isVisible = true
                }
            }
        })

        // Outcome of the final submission; LoadingState uses the same tag guard as the events
        // observer.
        viewModel.result.observe(this, Observer {
            when (it) {
                is LoadingState -> {
                    if (supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) == null)
                        LoadingDialogFragment.newInstance(null).show(supportFragmentManager, LoadingDialogFragment.TAG)
                }

                is ErrorStatus -> {
                    dismissLoading()
                    it.errorMessage.getContentIfNotHandled()?.let { message -> showSnackbar(message) }
                }

                is SuccessState<*> -> {
                    dismissLoading()
                    // RESULT_OK is set before the views switch to secondaryScroll, so finishing
                    // from there reports success.
                    setResult(Activity.RESULT_OK)
                    binding.contentContainer.isGone = true
                    binding.footerLayout.isGone = true
                    binding.submitLayout.isGone = true
                    binding.secondaryScroll.isVisible = true
                }
            }
        })

        // Draws the steps from the card list. find takes only the first card of each kind, and the
        // progress checks run in order, so the last match wins: with a NoCard, an active TopicCard
        // and an active ContentCard the bar ends at 33, and with no NoCard and no active card it
        // keeps its old value.
        viewModel.cards.observe(this, Observer { state ->
            when (state) {
                is ErrorStatus -> {
                    binding.loadingBar.isGone = true
                    state.errorMessage.getContentIfNotHandled()?.let { message -> showSnackbar(message) }
                }

                is LoadingState -> {
                    binding.loadingBar.isVisible = true
                }

                is SuccessState<*> -> {
                    binding.loadingBar.isGone = true
                    // The success data is treated as a list of CardState.
                    val cards = state.data as List<PostCreationViewModel.CardState>

                    val cardNone = cards.find { it is PostCreationViewModel.CardState.NoCard }
                    if (cardNone != null) {
                        binding.includedLayout.cardView.isVisible = true
                        binding.footerProgress.progress = 0
                    } else {
                        binding.includedLayout.cardView.isGone = true
                    }

                    val cardTopic =
                        cards.find { it is PostCreationViewModel.CardState.TopicCard } as? PostCreationViewModel.CardState.TopicCard
                    if (cardTopic != null) {
                        binding.includedBar.cardView.isVisible = true
                        // An active topic card shows its choice group; an inactive one shows the
                        // text to change the topic.
                        if (cardTopic.isActive) {
                            binding.footerProgress.progress = 16
                            binding.includedBar.group.isVisible = true
                            binding.includedBar.changeTopicText.isGone = true
                        } else {
                            binding.includedBar.group.isGone = true
                            binding.includedBar.changeTopicText.isVisible = true
                        }
                    } else {
                        binding.includedBar.cardView.isGone = true
                    }

                    val cardContent = cards.find { it is PostCreationViewModel.CardState.ContentCard } as? PostCreationViewModel.CardState.ContentCard
                    if (cardContent != null) {
                        binding.topFragment.isVisible = true
                        // The fragment is reached through null-safe calls, so nothing happens
                        // while it is not yet attached under its tag.
                        if (cardContent.isActive) {
                            binding.footerProgress.progress = 33
                            val fragment =
                                supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
                            fragment?.binding?.group?.isVisible = true
                            fragment?.binding?.firstText?.isGone = true
                        } else {
                            val fragment =
                                supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
                            fragment?.showPlaceholder()
                        }
                    } else {
                        binding.topFragment.isGone = true
                    }

                    // bottomFragment shows only while a LoadingCard is in the list;
                    // updateSubmitVisibility reads this visibility to decide on the back button.
                    val cardBottom = cards.find { it is PostCreationViewModel.CardState.LoadingCard }
                    binding.bottomFragment.isVisible = cardBottom != null
                }
            }
        })

        // Only on a fresh start; after recreation the retained view model already holds the pseudo
        // state, and the fetched value is handed to onPseudoFetched.
        if (savedInstanceState == null) {
            viewModel.executeWithStatusUpdate(
                { viewModel.fetchPseudo() },
                { viewModel.onPseudoFetched(it) }
            )
        }
    }

    /**
     * Stores the topic, marks the topic step done, shows the content fragment, reloads tags for
     * the topic and then rechecks the submit button.
     */
    fun selectTopic(topic: SelectionTab) {
        viewModel.postTopic = topic

        // The TopicCard objects are deactivated in place. A new SuccessState is then assigned so
        // the cards observer runs and redraws with the added active ContentCard.
        val cards = viewModel.mutableCards.value
        // When cards holds a loading or error state the card update is skipped, but the fragment
        // is still shown below.
        if (cards is SuccessState<*>) {
            (cards.data as List<PostCreationViewModel.CardState>?)?.let { oldCards ->
                oldCards.filterIsInstance<PostCreationViewModel.CardState.TopicCard>().forEach {
                    it.isActive = false
                }
                val contentCard = PostCreationViewModel.CardState.ContentCard()
                contentCard.isActive = true
                // Builds a new list with the extra card; calling this again appends another
                // ContentCard, and the observer uses only the first one.
                viewModel.mutableCards.value = SuccessState(oldCards + contentCard)
            }
        }

        binding.includedBar.group.isGone = true
        binding.includedBar.changeTopicText.isVisible = true

        val fragmentTag = PostCreationFragment.TAG
        // A fragment already under the tag is reused as it is, so the topic passed here reaches
        // only a newly created one.
        val fragment =
            supportFragmentManager.findFragmentByTag(fragmentTag) as? PostCreationFragment
                ?: PostCreationFragment.newInstance(
                    postType,
                    topic
                )

        // commit is asynchronous, so on the first selection the later tag lookups in this method
        // and in updateSubmitVisibility can still return null.
        supportFragmentManager.beginTransaction()
            .replace(R.id.topFragment, fragment, fragmentTag)
            .commit()

        binding.topFragment.isVisible = true
        binding.backButton.isGone = true

        (supportFragmentManager.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment)
            ?.let { tagsFragment ->
                val tagsViewModel = tagsFragment.viewModel
                val type = tagsFragment.postType
                tagsViewModel.execute(
                    { tagsViewModel.getTags(topic, type) },
                    { tagsViewModel.updateTags(it) }
                )
            }

        updateSubmitVisibility()
    }

    /**
     * Shows submit only when the content fragment has non-blank text and a non-blank title and, in
     * the tags fragment, every required tag type has at least one tag. Otherwise the back button
     * is shown unless bottomFragment is visible. Example: SECONDARY selection with one orientation
     * type still empty hides submit.
     */
    fun updateSubmitVisibility() {
        val fragmentPost =
            supportFragmentManager.findFragmentByTag(PostCreationFragment.TAG) as? PostCreationFragment
        val texts = fragmentPost?.binding?.inputEditText?.text

        // A missing fragment, blank text or blank title hides both buttons and stops here.
        if (fragmentPost == null || texts.isNullOrBlank() || fragmentPost.presenter.getTitle().isBlank()) {
            binding.backButton.isGone = true
            binding.submitLayout.isGone = true
            return
        }

        val tagsFragment =
            supportFragmentManager.findFragmentByTag(PostCreationTagsFragment.TAG) as? PostCreationTagsFragment
        if (tagsFragment != null) {
            val tagsViewModel = tagsFragment.viewModel
            // The selection type picks which list of tag types must all be filled.
            val types = when (tagsViewModel.selectionType) {
                PostCreationTagsFragment.SelectionType.PRIMARY -> TagFilterViewModel.primaryTagTypes
                PostCreationTagsFragment.SelectionType.SECONDARY -> TagFilterViewModel.orientationTagTypes
            }
            if (types.all { type ->
                    tagsViewModel.getTagsOfType(type).isNotEmpty()
                }) {
                binding.submitLayout.isVisible = true
                binding.backButton.isGone = true
                return
            }
        }

        // Reached with no tags fragment or with an empty tag type.
        binding.submitLayout.isGone = true
        binding.backButton.isVisible = !binding.bottomFragment.isVisible
    }

    /**
     * Checks the pseudo typed in the first card and, if it passes, sends it to the view model.
     */
    fun submitPseudo() {
        val texts = binding.includedLayout.editText.text.toString()
        when {
            // Blank input is checked first, so spaces alone get the blank-input error, not the
            // pattern error.
            texts.isBlank() -> {
                binding.includedLayout.inputLayout.error =
                    getString(R.string.app_name_input_error)
            }

            // matches needs the whole text to fit the class, so "abc12" passes and "ab c" fails on
            // the space.
            !Regex("""[a-zA-Z0-9-_]+""").matches(texts) -> {
                binding.includedLayout.inputLayout.error =
                    getString(R.string.community_pseudo_input_error)
            }

            else -> {
                // Runs in viewModelScope, so the update goes on across recreation;
                // PostCreationErrorHandler is passed as the coroutine context for it.
                viewModel.viewModelScope.launch(PostCreationErrorHandler(viewModel)) {
                    viewModel.updatePseudo(
                        texts
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no loading dialog is attached under the tag.
     */
    private fun dismissLoading() {
        (supportFragmentManager.findFragmentByTag(LoadingDialogFragment.TAG) as? LoadingDialogFragment)?.dismiss()
    }

    /**
     * Builds the launch intent; postType goes in as a Serializable extra under the key that the
     * postType property reads back.
     */
    object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context, postType: PostType): Intent {

            return Intent(
                context,
                PostCreationActivity::class.java
            ).apply {
                putExtra(EXTRA_POST_TYPE, postType)
            }
        }
    }

    companion object {
        /**
         * Key shared by createIntent and the postType property.
         */
        protected const val EXTRA_POST_TYPE = "POST_TYPE"
    }
}
