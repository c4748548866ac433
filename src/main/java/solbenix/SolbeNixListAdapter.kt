/*
 * Shows a header of four filter options above paper cards in a RecyclerView, and narrows the cards
 * to one PaperFilter on demand. items must hold the papers before filterPapers runs; that method
 * stores the choice in selectedFilter and submits the header plus the matching papers to
 * ListAdapter, which diffs them with PaperDiffCallback. Binding the header restyles it and
 * installs listeners that call back into filterPapers. Binding a paper styles its card as locked
 * or open and routes clicks to displayPremiumAccessDialog or openPaper.
 */
package solbenix

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garrino.education.community.R
import app.binding.CardBinding
import app.binding.PaperFilterHeaderBinding as FilterHeaderBinding
import app.referrer.DimensionUtils
import app.structure.listeners.ViewHolderClickListener
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import content.PaperFilter
import content.SolbeNix

/**
 * Adapter class for a [RecyclerView] which displays papers, optionally filtered by a [PaperFilter].
 */
class SolbeNixListAdapter(
  private val context: Context,
  internal val openPaper: (SolbeNix) -> Unit,
  internal val displayPremiumAccessDialog: (String, String) -> Unit
) : ListAdapter<SolbeNixListAdapter.Item, RecyclerView.ViewHolder>(PaperDiffCallback()) {

  /**
   * Created on first use, in onCreateViewHolder, from the context given to the constructor.
   */
  private val inflater = lazy { LayoutInflater.from(context) }

  /**
   * Holds every paper, unfiltered; changes to it reach the screen only on the next filterPapers
   * call, the only place here that submits a list.
   */
  internal val items = mutableListOf<Item.Paper>()
  /**
   * Null stands for the all option; the header is restyled from this value each time it is bound,
   * so the highlighted option survives recycling.
   */
  internal var selectedFilter: PaperFilter? = null

  /**
   * Keeps, in the order of items, the papers whose filter equals the given one, or all papers when
   * filter is null. Example: papers filtered SUBJECT, CORRECTION, SUBJECT with filter SUBJECT give
   * header, first paper, third paper; with no items the list is just the header.
   */
  fun filterPapers(filter: PaperFilter?) {
    selectedFilter = filter
    val updatedItems = mutableListOf<Item.Paper>()
    items.forEach { paper ->
      if (filter == null || paper.paper.filter == filter) {
        updatedItems.add(paper)
      }
    }
    // The header always comes first, so position 0 is the header and papers start at position 1.
    submitList(listOf(Item.HeaderItem) + updatedItems)
  }

  /**
   * These codes must match the cases in onCreateViewHolder; because Item is sealed, this when
   * covers every subtype without an else.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is Item.HeaderItem -> 0
      is Item.Paper -> 1
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is FilterHeaderViewHolder -> {
        holder.bindSelection(selectedFilter)
        holder.binding.run {
          filterAll.setOnClickListener(ViewHolderClickListener(holder, this@SolbeNixListAdapter, 1))
          filterSubjects.setOnClickListener(SubjectFilterClickListener(holder, this@SolbeNixListAdapter))
          filterSubjectsAndCorrection.setOnClickListener(SubjectAndCorrectionFilterClickListener(holder, this@SolbeNixListAdapter))
          filterCorrections.setOnClickListener(CorrectionFilterClickListener(holder, this@SolbeNixListAdapter))
        }
      }
      is PaperViewHolder -> {
        val binding = holder.binding
        val item = getItem(position) as Item.Paper
        val paper = item.paper
        binding.subtitleView.text = paper.title
        binding.titleView.text = paper.questionCount.toString()
        // This when has no else branch, so each PaperFilter value needs a branch of its own here.
        binding.detailView.text =
            when (paper.filter) {
              PaperFilter.SUBJECT -> context.getString(R.string.text_training_paper_filter_option_subject)
              PaperFilter.SUBJECT_AND_CORRECTION -> context.getString(R.string.text_training_paper_filter_option_subject_and_correction)
              PaperFilter.CORRECTION -> context.getString(R.string.text_training_paper_filter_option_correction)
            }
        val paperIcon = binding.iconView
        // Both branches set the same stroke, background, elevation, text color, icon visibility
        // and click listener because a recycled card keeps what the previous paper left; for
        // example, a reused locked card would otherwise keep its 1 dp stroke.
        if (item.displayAsLockedForPremium) {
          binding.cardView.run {
            strokeWidth = DimensionUtils.dpToPx(1)
            setCardBackgroundColor(ContextCompat.getColor(this@SolbeNixListAdapter.context, R.color.gray_0800_solid))
            cardElevation = 0f
          }
          ContextCompat.getColor(context, R.color.colorAccent_l).let(binding.subtitleView::setTextColor)
          paperIcon.visibility = View.VISIBLE
          binding.cardView.setOnClickListener(PremiumAccessClickListener(this, item))
        } else {
          binding.cardView.run {
            strokeWidth = 0
            setCardBackgroundColor(ContextCompat.getColor(this@SolbeNixListAdapter.context, R.color.white_solid))
            cardElevation = DimensionUtils.dpToPxFloat(1f)
          }
          ContextCompat.getColor(context, R.color.mutedText).let(binding.subtitleView::setTextColor)
          paperIcon.visibility = View.GONE
          binding.cardView.setOnClickListener(OpenPaperClickListener(this, item))
        }
      }
    }
  }

  /**
   * Any view type other than 0 or 1 throws IllegalStateException through error.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> FilterHeaderViewHolder(FilterHeaderBinding.inflate(inflater.value, parent, false))
      1 -> PaperViewHolder(CardBinding.inflate(inflater.value, parent, false))
      else -> error("Unhandled view type $viewType in ${SolbeNixListAdapter::class.java.simpleName}")
    }
  }

  /**
   * View holder representing a paper item.
   */
  internal inner class PaperViewHolder(internal val binding: CardBinding) : RecyclerView.ViewHolder(binding.cardView)

  /**
   * View holder representing a filter header item.
   */
  inner class FilterHeaderViewHolder(internal val binding: FilterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Mark the given view as selected or not, and set its typeface accordingly.
     */
    private fun setFilterStyle(view: TextView, selected: Boolean) {
      // isSelected sets the view's selected state for any state-list resources it uses, and the
      // medium typeface sets the choice apart from the default.
      if (selected) {
        view.isSelected = true
        view.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
      } else {
        view.isSelected = false
        view.typeface = Typeface.DEFAULT
      }
    }

    /**
     * Apply [setFilterStyle] for the given selected filter.
     */
    /** The same as bindSelection, as the shared header click listener names it. */
    fun bindFilter(filter: PaperFilter?) = bindSelection(filter)

    fun bindSelection(filter: PaperFilter?) {
      // Exactly one option ends up selected: null selects filterAll, and each null-safe comparison
      // yields false for null. Example: CORRECTION selects only filterCorrections.
      setFilterStyle(binding.filterAll, filter == null)
      setFilterStyle(binding.filterSubjects, filter?.let { it == PaperFilter.SUBJECT } ?: false)
      setFilterStyle(binding.filterSubjectsAndCorrection, filter?.let { it == PaperFilter.SUBJECT_AND_CORRECTION } ?: false)
      setFilterStyle(binding.filterCorrections, filter?.let { it == PaperFilter.CORRECTION } ?: false)
    }
  }

  /**
   * List item type.
   */
  sealed class Item {

    /**
     * [Item] representing a paper.
     */
    data class Paper(val paper: SolbeNix, val displayAsLockedForPremium: Boolean) : Item()

    /**
     * [Item] representing a header.
     */
    object HeaderItem : Item()
  }
}
