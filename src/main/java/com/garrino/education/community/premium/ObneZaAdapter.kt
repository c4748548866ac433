package com.garrino.education.community.premium

import androidx.recyclerview.widget.RecyclerView
import obneza.domain.model.ObneZaInfo
import obneza.domain.model.ObneZaSection

/**
 * The pass presentation's list: a header row, one row per section of [obneZaInfo] and a footer.
 * Its rows report taps to [listener] (the premium screen); the tab strip scrolls the list to the
 * row positions below.
 */
abstract class ObneZaAdapter(
    val obneZaInfo: ObneZaInfo,
    val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onTabSelected(position: Int)
        fun onBackPressed()
        fun onItemClicked(section: ObneZaSection)
        fun onSectionClicked(section: ObneZaSection)
        fun onCodeClicked()
        fun onOrientationClicked()
    }

    /** The rows of the second, third and fourth sections (the header is row 0). */
    val sectionTwoPosition: Int get() = 2
    val sectionThreePosition: Int get() = 3
    val sectionFourPosition: Int get() = 4

    /** The page of the tab strip that the list's current row belongs to. */
    abstract fun getTabsPosition(): Int

    /** The last row. */
    val footerPosition: Int get() = itemCount - 1
}

/** The row of the second section, for the listeners that ask for it by its getter's name. */
fun ObneZaAdapter.getSectionTwoPosition(): Int = sectionTwoPosition

/** The row of the third section, for the listeners that ask for it by its getter's name. */
fun ObneZaAdapter.getSectionThreePosition(): Int = sectionThreePosition
