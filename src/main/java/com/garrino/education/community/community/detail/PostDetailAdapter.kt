/*
 * Renders a post's detail screen as one paged RecyclerView list that mixes the post itself, a
 * footer with reply and clap counts, the individual responses, an add-response card and a loading
 * row for placeholders that have not loaded yet. getItemViewType maps each Item subtype, or a null
 * placeholder, to a view type constant. onCreateViewHolder inflates the binding for that type, and
 * onBindViewHolder fills it from the item. Click handling goes through listener objects built with
 * this adapter (and sometimes the holder and item), while the constructor callbacks are kept as
 * public properties. DetailItemDiffCallback decides which items the PagingDataAdapter treats as
 * the same.
 */
package com.garrino.education.community.community.detail
import com.garrino.education.community.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.binding.PostDetailBinding
import app.binding.PostDetailBottomBinding
import app.binding.ProgressBarBinding
import app.binding.ResponseItemBinding
import app.binding.TextItemBinding
import app.community.detail.ActionClickListener2
import app.community.detail.AnimatedActionClickListener
import app.community.detail.ButtonClickListener
import app.community.detail.PopupMenuClickListener
import app.community.detail.ItemMenuClickListener
import community.model.PostType
import app.community.detail.PostViewItem
import app.community.detail.ReplyOptionsClickListener
import app.community.detail.SecondaryClickListener
import app.community.editor.EditorViewHolder
import app.ui4.formatRelativeTime
import app.ui4.loadImage
import community.model.Response
import richtext.QuestionImageLoader

/**
 * None of the constructor callbacks is invoked directly in this class. They are public properties,
 * and the listener objects created during binding receive the adapter instance.
 */
class PostDetailAdapter(
    val context: Context,
    val openResponseEditor: AddResponseListener,
    val onPostQuestionClick: () -> Unit,
    val isUserConnected: () -> Boolean,
    val displayConnectedAccessDialog: () -> Unit,
    val addPostClap: () -> Int,
    val addResponseClap: (String) -> Unit,
    val reportListener: ReportListener,
    val deletePost: () -> Unit,
    val deleteResponse: (String) -> Unit,
) :
    PagingDataAdapter<PostDetailAdapter.Item, RecyclerView.ViewHolder>(DetailItemDiffCallback()) {

    /**
     * Created on first use and then shared by every onCreateViewHolder call and by the tag
     * inflation in the post binding.
     */
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * A single loader serves both the post body and every response body, so it is built only once
     * the first bind needs it.
     */
    private val imageLoader by lazy { QuestionImageLoader(context) }

    override fun getItemViewType(position: Int): Int {
        // peek reads the item without prompting the pager to load more, and it returns null for a
        // placeholder. The when covers every sealed subtype plus null, so it needs no else branch.
        return when (peek(position)) {
            is Item.ResponseItem -> VIEW_TYPE_RESPONSE
            is Item.PostDetail -> VIEW_TYPE_POST_DETAIL
            is Item.PostDetailBottom -> VIEW_TYPE_POST_DETAIL_BOTTOM
            // AddResponse is a singleton object, so it is matched by equality instead of by an is
            // check.
            Item.AddResponse -> VIEW_TYPE_ADD_RESPONSE
            null -> VIEW_TYPE_LOADING
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branches switch on the holder class, not the view type. The casts below hold only if
        // the item at this position still has the type that getItemViewType reported. The loading
        // holder matches no branch and gets nothing bound.
        when {
            holder is ResponseItemViewHolder -> {
                val responseItem = getItem(position) as Item.ResponseItem
                holder.binding.apply {
                    imageLoader.bindTextOnWebView(this.tvTvResponse, responseItem.response.content)
                    val author = responseItem.response.author
                    tvAuthor.text = author.pseudo
                    authorAvatar.loadImage(author.avatarUrl)
                    // A missing timestamp hides the date view instead of leaving stale text from a
                    // recycled row.
                    responseItem.response.publicationDateTimestamp
                        ?.let {
                            tvDate.text = context.formatRelativeTime(it)
                            tvDate.isVisible = true
                        }
                        ?: run { tvDate.isVisible = false }
                    val clapCount = responseItem.response.clapCount
                    // Integer division truncates. For example, 2500 claps passes 2 to the thousand
                    // format and 999 is shown as "999".
                    val clapCountString =
                        if (clapCount >= 1000) context.getString(R.string.ui_number_thousand_format, clapCount / 1000)
                        else clapCount.toString()
                    tvLikeCount.text = clapCountString
                    // The plural form is chosen from the raw count, while the displayed string is
                    // passed as the format argument.
                    val likeCountAccessibility = context.resources.getQuantityString(
                        R.plurals.screen_readers_responses_clap,
                        clapCount,
                        clapCountString,
                    )
                    tvLikeCountLabel.text = likeCountAccessibility
                    val animationLike = animationClap
                    val clapButton = btnAnimationClap
                    // Views are recycled, so each branch sets the visibility of all three views.
                    // Otherwise a row could keep the state from the response it showed before.
                    if (responseItem.authorIsCurrentUser) {
                        //cannot clap on own responses, you animal!
                        clapButton.isGone = true
                        animationLike.isGone = true
                        tvLikeCountLabel.isVisible = true
                    } else {
                        clapButton.isVisible = true
                        animationLike.isVisible = true
                        tvLikeCountLabel.isGone = true
                        // A fresh listener is attached on every bind, so it always refers to the
                        // current holder and response.
                        clapButton.setOnClickListener(
                            ReplyOptionsClickListener(
                                this@PostDetailAdapter,
                                holder,
                                responseItem
                            )
                        )
                    }
                }
                // Here this is the adapter, because the call sits outside the binding apply block.
                // The menu listener is attached whether or not the current user wrote the
                // response.
                holder.binding.btnDisplayReplyMenu.setOnClickListener(
                    ItemMenuClickListener(
                        this,
                        responseItem
                    )
                )
            }

            holder is PostDetailViewHolder -> {
                val postDetail = getItem(position) as Item.PostDetail
                holder.binding.apply {
                    tvTitle.text = postDetail.post.title
                    tvGroupName.apply {
                        // Each post type sets its own label and a start drawable. The zeros clear
                        // the top, end and bottom drawables.
                        when (postDetail.post.type) {
                            PostType.QUESTION -> {
                                this.text = this@PostDetailAdapter.context.getString(R.string.ask_question)
                                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.ic_group_question,
                                    0,
                                    0,
                                    0
                                )
                            }

                            PostType.RESOURCE -> {
                                this.text = this@PostDetailAdapter.context.getString(R.string.ask_news)
                                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    R.drawable.ic_gorup_news,
                                    0,
                                    0,
                                    0
                                )
                            }
                        }
                    }
                    imageLoader.bindTextOnWebView(this.tvContent, postDetail.post.content)
                    // Without clearing first, a recycled holder would keep the tags of the
                    // previous post and add the new ones after them.
                    tagContainer.removeAllViews()
                    // Passing true attaches each inflated tag view to the container, so there is
                    // no separate addView call.
                    postDetail.post.tagList
                        .forEach {
                            // Each tag view is attached to the container while inflating
                            TextItemBinding.inflate(inflater, tagContainer, true)
                                .apply {
                                    root.text = it
                                }
                        }
                    postDetail.post.author.let { author ->
                        tvAuthor.text = author.pseudo
                        authorAvatar.loadImage(author.avatarUrl)
                    }
                    postDetail.post.publicationDateTimestamp
                        ?.let {
                            tvDatePost.text = context.formatRelativeTime(it)
                            tvDatePost.isVisible = true
                        }
                        ?: run { tvDatePost.isVisible = false }
                    // The popup listener gets the whole PostDetail item, including
                    // userCanDeletePost, along with the index 0.
                    tbPostDetail.setOnClickListener(
                        PopupMenuClickListener(this@PostDetailAdapter, postDetail, 0)
                    )
                }
            }

            holder is PostDetailBottomViewHolder -> {
                val item = getItem(position) as Item.PostDetailBottom
                holder.binding.apply {
                    tvResponsesCount.text = item.responseCount.toString()
                    val clapCount = item.clapCount
                    val clapCountString =
                        if (clapCount >= 1000) context.getString(R.string.ui_number_thousand_format, clapCount / 1000)
                        else clapCount.toString()
                    tvTvLikeCount.text = clapCountString
                    val likeCountAccessibility = context.resources.getQuantityString(
                        R.plurals.screen_readers_responses_clap,
                        clapCount,
                        clapCountString,
                    )
                    tvLikeCountLabel.text = likeCountAccessibility
                    tvBreakdownTitle.text =
                        context.getString(R.string.community_post_replies_title, item.responseCount)
                    // With no responses, including any count below 1, a prompt that names the post
                    // author and a first-reply button are shown. Otherwise the whole block is
                    // hidden.
                    if (item.responseCount < 1) {
                        bottomLayout.isVisible = true
                        tvSayHello.text = context.getString(R.string.community_be_the_first_to_reply, item.authorPseudo)
                        btnFirstResponse.setOnClickListener(
                            ButtonClickListener(this@PostDetailAdapter, 0)
                        )
                    } else {
                        bottomLayout.isGone = true
                    }
                    // Tapping the response count gets a listener on every bind, whatever the count
                    // is.
                    tvResponsesCount.setOnClickListener(
                        SecondaryClickListener(this@PostDetailAdapter, 0)
                    )
                    // Unlike the response row, the footer has no separate animation view to
                    // toggle. Only the button and the accessibility label switch visibility.
                    if (item.authorIsCurrentUser) {
                        btnAnimationClap.isGone = true
                        tvLikeCountLabel.isVisible = true
                    } else {
                        btnAnimationClap.isVisible = true
                        tvLikeCountLabel.isGone = true
                        btnAnimationClap.setOnClickListener(
                            AnimatedActionClickListener(this@PostDetailAdapter, holder, 0)
                        )
                    }
                }
            }

            holder is AddResponseViewHolder -> {
                // This row has no data to bind. Each bind only attaches a new click listener.
                holder.binding.root.setOnClickListener(ActionClickListener2(this@PostDetailAdapter))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType, so only the five constants are expected here. Any
        // other value throws immediately.
        return when (viewType) {
            VIEW_TYPE_LOADING -> {
                // Placeholder rows reuse EditorViewHolder around a progress bar, and
                // onBindViewHolder never binds it.
                EditorViewHolder(ProgressBarBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_POST_DETAIL -> {
                PostDetailViewHolder(PostDetailBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_POST_DETAIL_BOTTOM -> {
                PostDetailBottomViewHolder(PostDetailBottomBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_RESPONSE -> {
                ResponseItemViewHolder(ResponseItemBinding.inflate(inflater, parent, false))
            }

            VIEW_TYPE_ADD_RESPONSE -> {
                AddResponseViewHolder(CardBinding.inflate(inflater, parent, false))
            }

            else -> throw IllegalStateException(
                "Unhandled view type $viewType in ${PostDetailAdapter::class.java.simpleName}"
            )
        }
    }

    /**
     * The closed set of row kinds, which lets getItemViewType list each one without a fallback.
     */
    sealed class Item {
        data class PostDetail(
            val post: PostViewItem,
            val userCanDeletePost: Boolean,
        ) : Item()

        /**
         * clapCount is the only var among these fields, so it can be changed on an existing footer
         * item without building a new one.
         */
        data class PostDetailBottom(
            val id: String,
            val authorPseudo: String,
            val responseCount: Int,
            var clapCount: Int,
            val authorIsCurrentUser: Boolean,
        ) : Item()

        /**
         * authorIsCurrentUser decides whether the clap controls appear. The whole item is passed
         * to the reply and menu listeners.
         */
        data class ResponseItem(
            val response: Response,
            val postTitle: String,
            val userCanDeleteResponse: Boolean,
            val authorIsCurrentUser: Boolean,
        ) : Item()

        /**
         * Holds no data, so one shared instance stands for every add-response row.
         */
        object AddResponse : Item()
    }

    /**
     * Each holder only exposes its binding, and being inner it also keeps a reference to the
     * adapter.
     */
    inner class ResponseItemViewHolder(val binding: ResponseItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PostDetailViewHolder(val binding: PostDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PostDetailBottomViewHolder(val binding: PostDetailBottomBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AddResponseViewHolder(val binding: CardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The values must stay distinct, because getItemViewType and onCreateViewHolder are matched to
     * each other only through them.
     */
    companion object {
        const val VIEW_TYPE_POST_DETAIL = 0
        const val VIEW_TYPE_POST_DETAIL_BOTTOM = 1
        const val VIEW_TYPE_RESPONSE = 2
        const val VIEW_TYPE_ADD_RESPONSE = 3
        const val VIEW_TYPE_LOADING = 4
    }
}
