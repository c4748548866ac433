package app.revision.lessonlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdViewHolder
import app.binding.CardItemBinding2
import app.binding.SasBannerBinding
import app.course.ContentAuthor
import app.course.LessonProgress
import app.course.LessonShort
import app.revision.LessonViewHolder

/**
 * Lesson List Adapter
 * This Adapter uses Item instances to display the list of lesson and ad components
 */
class LessonListAdapter(
    val context: Context,
    val displayPremiumAccessDialog: DisplayPremiumAccessDialogFunction,
    val onLessonClick: LessonClickFunction
) : ListAdapter<LessonListAdapter.Item, RecyclerView.ViewHolder>(LessonItemDiffCallback()) {

    /**
     * The layout inflater used to inflate each item view
     */
    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private val lessons = mutableListOf<LessonShort>()

    /**
     * These view type numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is Item.AdItem -> 2
            is Item.LessonItem -> 1
        }
    }

    /**
     * The casts rely on each holder coming from its item's view type: LessonViewHolder for
     * LessonItem, AdViewHolder for AdItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LessonViewHolder -> {
                val item = getItem(position) as Item.LessonItem
                holder.bind(
                    id = item.id,
                    title = item.title,
                    progress = item.progress,
                    isPremium = item.displayAsLockedForPremium,
                    author = item.author,
                    false
                )
            }
            is AdViewHolder -> {
                val item = getItem(position) as Item.AdItem
                holder.bind(
                    pageId = item.pageId,
                    formatId = item.adId
                )
            }
        }
    }

    /**
     * Called by RecyclerView when a ViewHolder is created
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return the created view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 or 2 throws.
        return when (viewType) {
            1 -> LessonViewHolder(
                binding = CardItemBinding2.inflate(layoutInflater, parent),
                context = context,
                displayPremiumAccessDialog = displayPremiumAccessDialog,
                onLessonClick = onLessonClick
            )
            2 -> AdViewHolder(
                binding = SasBannerBinding.inflate(layoutInflater, parent)
            )
            else -> throw IllegalStateException("Unhandled view type $viewType in ${LessonListAdapter::class.java}")
        }
    }

    /**
     * Rows are lessons or ad banners. The sealed class lets getItemViewType cover every case
     * without an else branch.
     */
    sealed class Item {
        data class LessonItem(
            val id: String,
            val title: String,
            val progress: LessonProgress,
            val displayAsLockedForPremium: Boolean,
            val author: ContentAuthor?,
        ) : Item()

        class AdItem(
            val pageId: String,
            val adId: Long,
        ) : Item()
    }

}
