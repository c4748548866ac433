/*
 * Shows quiz cards and ad banners in one RecyclerView list, diffing each submitted list of Item
 * values. Each item's kind picks a view type. onCreateViewHolder builds the matching holder for
 * that type, and onBindViewHolder copies the item's fields into it. Quiz holders share one lazily
 * built inflater and one resource provider, so the context is first used only when a holder is
 * created.
 */
package community.quizlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdViewHolder
import app.binding.CircularCardBinding
import app.binding.SasBannerBinding
import app.course.ContentAuthor
import app.course.DownloadProgress
import app.course.QuizShort
import app.media.DownloadMediaListener as ResourceProvider
import app.revision.QuizDownloadViewHolder

internal class QuizListAdapter(
        private val context: Context,
        private val quizListener: QuizDownloadViewHolder.QuizListener
) : ListAdapter<QuizListAdapter.Item, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Item>() {
    /**
     * QuizItem is a data class, so every field is compared; Ad uses identity, so a new Ad object
     * always counts as changed.
     */
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

    /**
     * Only quiz items are matched, by id; ads never match, so a resubmitted ad is removed and
     * inserted rather than updated.
     */
    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem is Item.QuizItem && newItem is Item.QuizItem && oldItem.id == newItem.id
}) {
    sealed class Item {
        data class QuizItem(
                val id: String,
                val title: String,
                val progress: DownloadProgress,
                val exerciseCount: Int,
                val displayAsLockedForPremium: Boolean,
                val maxScore: Int,
                val userScore: Float?,
                val isDownloaded: Boolean,
                val author: ContentAuthor?
        ) : Item()

        class Ad(val pageId: String, val timestamp: Long) : Item()
    }

    private val inflater = lazy { LayoutInflater.from(context) }
    val quizList: ArrayList<QuizShort> = arrayListOf()
    // Built from the application context and passed to every quiz holder.
    internal val resourceProvider = lazy { ResourceProvider(context.applicationContext) }

    // These numbers must match the cases in onCreateViewHolder; for example, an Ad at position 3
    // gives type 2 and so gets an AdViewHolder.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Item.QuizItem -> 1
        is Item.Ad -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> QuizDownloadViewHolder(
                binding = CircularCardBinding.inflate(inflater.value, parent),
                context = context,
                downloadMediaListener = resourceProvider.value,
                listener = quizListener
        )

        2 -> AdViewHolder(
                binding = SasBannerBinding.inflate(inflater.value, parent)
        )
        else -> error("Unhandled view type $viewType in ${QuizListAdapter::class.java}")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuizDownloadViewHolder -> with(getItem(position) as Item.QuizItem) {
                holder.bind(
                        quizId = id,
                        title = title,
                        progress = progress,
                        exerciseCount = exerciseCount,
                        displayAsLockedForPremium = displayAsLockedForPremium,
                        maxScore = maxScore,
                        userScore = userScore,
                        downloaded = isDownloaded,
                        author = author,
                        false,
                )
            }
            is AdViewHolder -> with(getItem(position) as Item.Ad) { holder.bind(pageId, timestamp) }
        }
    }

    var showAds = false
}
