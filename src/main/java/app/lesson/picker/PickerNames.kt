package app.lesson.picker

import android.widget.LinearLayout
import app.binding.ActionListBinding
import app.binding.CheckItemBinding
import app.scholarship.DiplomaInfo
import app.scholarship.LevelInfo
import app.scholarship.ProfileOptionInfo
import app.scholarship.ProfileSelectionState
import app.scholarship.SectorInfo
import app.scholarship.SpecialityInfo
import app.scholarship.StatusScholarshipInfo

// The picker step's names for the profile's choices and for its views.

/** A row of the picker: the adapter shows its label as the row's title. */
typealias SelectionItem = ScholarshipItem

val ScholarshipItem.title: String get() = label

val ProfileSelectionState.statusList: List<StatusScholarshipInfo> get() = scholarshipInfoList
val ProfileSelectionState.selectedStatus: StatusScholarshipInfo? get() = selectedScholarship
val ProfileSelectionState.levelInfo: LevelInfo? get() = selectedLevel
val ProfileSelectionState.diplomaInfo: DiplomaInfo? get() = selectedDiploma
val ProfileSelectionState.specialityList: List<SpecialityInfo> get() = selectedSpecialities
val ProfileSelectionState.sectorInfo: SectorInfo? get() = selectedSector
val ProfileSelectionState.profileOptions: List<ProfileOptionInfo> get() = selectedSectors

/** The step's confirm button. */
val ActionListBinding.confirm get() = actionButton

/** The row's clickable container. */
val CheckItemBinding.container: LinearLayout get() = rootView

/** The header row's text. */
val app.binding.TitleOnlyBinding.textView: android.widget.TextView get() = rootView

/** A row whose label may be missing: it shows an empty title. */
fun ScholarshipItem(id: String, label: String?) = ScholarshipItem(id = id, label = label ?: "")
