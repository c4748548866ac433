/*
 * Feeds a paged RecyclerView with one filter header, post rows, ad banners and loading
 * placeholders. Each item kind maps to a view type number, which onCreateViewHolder turns into a
 * holder and onBindViewHolder fills. The constructor's function values are how the adapter reports
 * user actions; the shared row listeners reach them through postClickListener and the two listener
 * methods. Post rows register their image views when attached, so cancelImageRequests can stop
 * pending Picasso loads. FeedItemDiffCallback decides which rows changed between pages, and
 * EraseFilterTagClickListener links each filter chip to onEraseFilterClick.
 */
package app.feed

import com.garrino.education.community.R
import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdViewHolder
import app.binding.PostItemBinding
import app.binding.ProgressBarBinding
import app.binding.SasBannerBinding
import app.binding.SectionsBinding
import app.binding.TextItemBinding
import app.community.detail.AnimatedActionClickListener
import app.community.detail.ButtonClickListener
import app.community.detail.PopupMenuClickListener
import app.community.detail.SecondaryClickListener
import app.community.editor.EditorViewHolder
import app.feed.FeedAdapter.FeedItem as Item
import app.filters.FilterTagBinding
import app.filters.ItemEraseAllButtonBinding
import app.ui4.formatRelativeTime
import app.ui4.loadImage
import app.ui4.loadImageCentered
import community.model.PostShort
import community.model.PostType
import community.model.Tag
import formatting.TextFormatter
import paging.PagingItemsAdapter
import androidx.recyclerview.widget.DiffUtil
import com.squareup.picasso.Picasso

class FeedAdapter(
    val context: Context,
    val onPostClick: PairEmitFunction,
    val onEraseFilterClick: FilterSelectFunction,
    val onEraseAllFiltersClick: ClearFiltersFunction,
    val onCreateQuestionClick: CreateQuestionFunction,
    val updateFilterCount: UpdateFilterCountFunction
) :
    PagingItemsAdapter<FeedAdapter.FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    /** What the fragment is told of: a post opened (id, title), a filter removed (id), ... */
    typealias PairEmitFunction = (String, String) -> Unit
    /**
     * A filter removal passes the tag id, and the count update passes the number of applied
     * filters, 0 when none.
     */
    typealias FilterSelectFunction = (String) -> Unit
    typealias ClearFiltersFunction = () -> Unit
    typealias CreateQuestionFunction = () -> Unit
    typealias UpdateFilterCountFunction = (Int) -> Unit

    /** Opens a post; the row listeners call it with the post's id and title. */
    fun interface PostClickListener {
        fun onPostClick(postId: String, title: String)
    }

    /*
     * What the rows' shared listeners (app.community.detail, their feed kind) ask of this adapter:
     * open a post, erase all filters, create a question.
     */
    val postClickListener = PostClickListener { postId, title -> onPostClick(postId, title) }

    /**
     * Each of these only runs the matching constructor callback, so what happens on the click is
     * decided by whoever built the adapter.
     */
    fun eraseAllFiltersClickListener() = onEraseAllFiltersClick()

    fun createQuestionClickListener() = onCreateQuestionClick()

    // The header's bottom section depends on what else the list holds: it is bound again as pages
    // come.
    init {
        // Only a header at position 0 is rebound; an empty list or a post at the top leaves
        // everything as it is.
        addOnPagesUpdatedListener { if (itemCount > 0 && peekItem(0) is Item.Header) notifyItemChanged(0) }
    }

    /** Reloads the feed when a filter was removed, so the list follows the remaining filters. */
    fun removeItem(filterRemoved: Boolean) {
        // With false, nothing happens.
        if (filterRemoved) refresh()
    }

    /** Image views of the post rows shown, whose pending loads [cancelImageRequests] cancels. */
    private val imageViews = mutableSetOf<ImageView>()

    /**
     * Only PostViewHolder rows are tracked. Because a set is used, a view attached again is still
     * kept once.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PostViewHolder) {
            imageViews.add(holder.binding.image)
            imageViews.add(holder.binding.authorAvatar)
        }
    }

    /**
     * Cancels the pending load of every tracked view, then forgets them all; views attached later
     * are tracked anew.
     */
    fun cancelImageRequests() {
        imageViews.forEach { Picasso.get().cancelRequest(it) }
        imageViews.clear()
    }
    /**
     * Both are created on first use from the adapter's context and then reused for every row.
     */
    val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    private val textFormatter by lazy {
        TextFormatter(context)
    }

    /**
     * Header maps to 0, post to 1 and ad to 3. A position whose item is still null, not yet
     * loaded, gets 2 and shows a progress bar. These numbers must match the branches of
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (peekItem(position)) {
            is Item.Header -> {
                0
            }
            is Item.Post -> {
                1
            }
            null -> {
                2
            }
            is Item.Ad -> {
                3
            }
        }
    }

    /**
     * Inflating with attachToParent false leaves adding the view to RecyclerView. Any number other
     * than 0 to 3 throws IllegalStateException naming the type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                /**
                 * Header
                 */
                val binding = SectionsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            1 ->
                /**
                 * Post
                 */
                PostViewHolder(
                    PostItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )

            // Type 2 wraps a progress bar layout in EditorViewHolder. onBindViewHolder has no
            // branch for this holder, so placeholders stay as inflated.
            2 -> EditorViewHolder(
                ProgressBarBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            3 -> AdViewHolder(
                SasBannerBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw IllegalStateException("Unhandled view type $viewType in ${FeedAdapter::class.java.simpleName}")
        }
    }

    /**
     * Fills a holder by its class. Each branch casts getItem(position) to the FeedItem kind its
     * view type came from, so the type mapping and these casts must agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PostViewHolder -> {
                val post = (getItem(position) as Item.Post).post
                // Only questions and resources set the label text and its leading icon. The zeros
                // mean no drawable on the other three sides.
                when (post.type) {
                    PostType.QUESTION -> {
                        holder.binding.statusLabel.text = context.getString(R.string.feed_label_question)
                        holder.binding.statusLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_feed_question,
                            0,
                            0,
                            0
                        )
                    }
                    PostType.RESOURCE -> {
                        holder.binding.statusLabel.text = context.getString(R.string.feed_label_article)
                        holder.binding.statusLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_feed_article,
                            0,
                            0,
                            0
                        )
                    }
                }
                holder.binding.title.text = post.title
                with(holder.binding.image) {
                    // A null or blank preview URL hides the image with GONE, so the row collapses
                    // instead of keeping an empty box.
                    if (!post.imagePreviewUrl.isNullOrBlank()) {
                        loadImageCentered(post.imagePreviewUrl, "c")
                        visibility = View.VISIBLE
                    } else visibility = View.GONE
                }

                textFormatter.setFormattedText(holder.binding.textPreview, post.textPreview)
                holder.binding.moreText.isVisible = post.hasMoreText

                /**
                 * Add tags
                 */
                holder.binding.tagContainer.apply {
                    // A recycled row still holds the previous post's tags. They are removed before
                    // one text view per tag is inflated and attached to the container.
                    removeAllViews()
                    post.tagList.forEach { tag ->
                        TextItemBinding.inflate(layoutInflater, this, true).also {
                            it.textView.text = tag
                        }
                    }
                }
                //load author avatar
                holder.binding.authorAvatar.loadImage(post.authorAvatarUrl)
                //write author name
                holder.binding.authorName.text = post.authorPseudo
                with(holder.binding.dateView) {
                    // A post without a publication timestamp hides the date view, rather than
                    // showing a date left from an earlier post in a recycled row.
                    post.publicationDateTimestamp?.let {
                        text = this@FeedAdapter.context.formatRelativeTime(it)
                        isVisible = true
                    } ?: let {
                        isVisible = false
                    }
                }
                //write answers count
                holder.binding.responseCountView.text =
                    context.resources.getQuantityString(
                        R.plurals.response_count,
                        post.responseCount,
                        post.responseCount
                    )

                // The plural form is picked from the full count, while the shown number is
                // shortened from 1000 up. For example, 2500 claps give 2500 / 1000 = 2 in the
                // thousands string, and 999 shows as "999".
                holder.binding.clapCountView.text = context.resources.getQuantityString(
                    R.plurals.clap_count,
                    post.clapCount,
                    if (post.clapCount >= 1000) context.getString(R.string.community_feed_clap_count_thousands, post.clapCount / 1000) else post.clapCount.toString()
                )

                // New listeners are set on every bind, so a recycled row always points at its
                // current post. Kind 1 is the feed kind of these shared listeners.
                holder.binding.root.setOnClickListener(
                    AnimatedActionClickListener(
                        this,
                        post,
                        1
                    )
                )
                holder.binding.textPreview.setOnClickListener(
                    PopupMenuClickListener(
                        this,
                        post,
                        1
                    )
                )
            }
            is HeaderViewHolder -> {
                /**
                 * Bind header sections
                 */
                val header = (getItem(position) as Item.Header)
                val appliedFilterList = header.appliedFilterList
                // Chips from an earlier bind are removed first; otherwise each rebind, such as the
                // one from the init listener, would add the filters again.
                holder.binding.flexboxLayout.removeAllViews()

                with(holder.binding) {
                    // With no filters, the chip area and count title are hidden and the callback
                    // gets 0. Otherwise, with 3 filters for example, the title shows "3" and the
                    // callback gets 3.
                    if (appliedFilterList.isEmpty()) {
                        flexboxLayout.isVisible = false
                        section.titleView.isVisible = false
                        updateFilterCount.invoke(0)
                    } else {
                        flexboxLayout.isVisible = true
                        section.titleView.isVisible = true
                        section.titleView.text = appliedFilterList.size.toString()
                        updateFilterCount.invoke(appliedFilterList.size)

                        // Each filter gets one chip, added to the flexbox before it is bound. Its
                        // erase icon reports the tag through EraseFilterTagClickListener with kind
                        // 0.
                        appliedFilterList.forEach { subject ->
                            val filterItem = layoutInflater.inflate(
                                R.layout.filter_tag, flexboxLayout, false
                            )
                            flexboxLayout.addView(filterItem)
                            FilterTagBinding.bind(filterItem).apply {
                                tagTitle.text = subject.label
                                eraseTag.setOnClickListener(
                                    EraseFilterTagClickListener(
                                        this@FeedAdapter,
                                        subject,
                                        0
                                    )
                                )

                            }
                        }
                        //Add erase all text button
                        val eraseAllButton = layoutInflater.inflate(
                            R.layout.item_erase_all_button, flexboxLayout, false
                        )
                        // The erase-all button is added after every chip, so it ends the row. Its
                        // text is underlined by adding the flag to the existing paint flags.
                        flexboxLayout.addView(eraseAllButton)
                        ItemEraseAllButtonBinding.bind(eraseAllButton).root.apply {
                            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            setOnClickListener(
                                ButtonClickListener(
                                    this@FeedAdapter,
                                    1
                                )
                            )
                        }
                    }

                    /**
                     * Hide the bottom section once the list holds more than one item
                    **/
                    if (itemCount > 1) secondLayout.isVisible = false
                    else {
                        // Here the header is the only item, so the bottom section is shown and its
                        // button is handled by SecondaryClickListener with kind 1.
                        secondLayout.isVisible = true

                        val listener = SecondaryClickListener(this@FeedAdapter, 1)
                        button.setOnClickListener(listener)
                    }
                }
            }

            is AdViewHolder -> {
                // Ad rows only pass their page id and timestamp on; AdViewHolder does the banner
                // work.
                getItem(position).also { item ->
                    holder.bind(
                        (item as Item.Ad).pageId,
                        item.timestamp
                    )
                }

            }
        }
    }

    /**
     * Both holders only keep the generated binding, which the bind code and onViewAttachedToWindow
     * read.
     */
    inner class HeaderViewHolder(
        val binding: SectionsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    inner class PostViewHolder(val binding: PostItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * These are the rows the adapter shows; a row not yet loaded is a null entry, not a subclass.
     * The aliases give the subclasses the names that FeedItemDiffCallback uses.
     */
    sealed class FeedItem {
        typealias FilterHeaderItem = Header
        typealias AdItem = Ad
        typealias PostItem = Post

        /**
         * Model to display sections header
         */
        class Header(
            val appliedFilterList: ArrayList<Tag>
        ) : Item()

        /**
         * In the diff callback, an ad slot is identified by pageId and timestamp together.
         */
        class Ad(val pageId: String, val timestamp: Long) : Item()

        /**
         * Post item
         */
        class Post(val post: PostShort) : Item()
    }
}

/**
 * Rows are the same when they show the same post (by id), the same ad slot or the header.
 */
class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedAdapter.FeedItem>() {
    /**
     * Posts match by id and ads by pageId and timestamp together. Any header matches any header,
     * so the single header keeps its row. Items of different kinds never match.
     */
    override fun areItemsTheSame(oldItem: FeedAdapter.FeedItem, newItem: FeedAdapter.FeedItem): Boolean =
        when {
            oldItem is FeedAdapter.FeedItem.PostItem && newItem is FeedAdapter.FeedItem.PostItem ->
                oldItem.post.id == newItem.post.id
            oldItem is FeedAdapter.FeedItem.AdItem && newItem is FeedAdapter.FeedItem.AdItem ->
                oldItem.pageId == newItem.pageId && oldItem.timestamp == newItem.timestamp
            else -> oldItem is FeedAdapter.FeedItem.FilterHeaderItem && newItem is FeedAdapter.FeedItem.FilterHeaderItem
        }

    /**
     * Headers count as unchanged when their filter ids match in the same order: [a, b] and [b, a]
     * differ, and labels are not compared. Posts use PostShort equality. Ads fall back to
     * areItemsTheSame, so a matching ad is never rebound.
     */
    override fun areContentsTheSame(oldItem: FeedAdapter.FeedItem, newItem: FeedAdapter.FeedItem): Boolean =
        when {
            oldItem is FeedAdapter.FeedItem.PostItem && newItem is FeedAdapter.FeedItem.PostItem ->
                oldItem.post == newItem.post
            oldItem is FeedAdapter.FeedItem.FilterHeaderItem && newItem is FeedAdapter.FeedItem.FilterHeaderItem ->
                oldItem.appliedFilterList.map { it.id } == newItem.appliedFilterList.map { it.id }
            else -> areItemsTheSame(oldItem, newItem)
        }
}

/**
 * Removes the applied filter [tag] when its chip's erase icon is tapped (kind 0, the feed header).
 */
class EraseFilterTagClickListener(
    private val owner: FeedAdapter,
    private val tag: Tag,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * Only the tag's id is passed on; what follows is left to the adapter's onEraseFilterClick
     * callback.
     */
    override fun onClick(view: View?) {
        owner.onEraseFilterClick(tag.id)
    }
}
