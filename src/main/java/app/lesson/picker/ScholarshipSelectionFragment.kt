/*
 * Shows one picker step, chosen by the TYPE argument, as a list filled from the profile in an
 * activity-scoped view model. onCreateView maps the step's options to ScholarshipItem entries and
 * the already chosen ids to a selection. It then hands the header, mode, items and ids to
 * LessonAdapter and calls updateItems. Picks come back through onSelectionChange, and onResume
 * tells the shared view model which step is showing.
 */
package app.lesson.picker
import com.garrino.education.community.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.binding.ActionListBinding
import app.onboarding.profile.ProfileCompletionViewModel
import app.scholarship.ProfileStep as ScholarshipType
import app.ui4.applicationOf
import app.ui4.getSerializableCompat
import app.ui4.setStatusBarColor

class ScholarshipSelectionFragment : androidx.fragment.app.Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: ActionListBinding? = null
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and
     * profile state.
     */
    val viewModel: ProfileCompletionViewModel by activityViewModels {
        ProfileCompletionViewModel.SearchViewModelFactory(
            application = applicationOf
        )
    }

    /**
     * Read once on first access; throws if the fragment has no arguments or the TYPE entry is
     * missing.
     */
    val scholarshipType by lazy {
        requireArguments().getSerializableCompat(
            key = "TYPE",
            clazz = SectorType::class.java
        )!!
    }

    /**
     * Needs requireContext, so it is first touched while attached; it outlives each view and is
     * set again on every new RecyclerView.
     */
    val adapter by lazy {
        LessonAdapter(context = requireContext(), this::onSelectionChange)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.action_list, container, false)

        binding = ActionListBinding.bind(view)

        activity?.setStatusBarColor(
            ContextCompat.getColor(requireContext(), R.color.cyan),
            whiteTextColor = true
        )

        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ui2_arrow_back)
            supportActionBar?.title = ""
        }

        binding?.recyclerView?.adapter = adapter

        // Null when the view model has no profile yet; every branch below then yields empty lists.
        val statusProfile = viewModel.scholarshipProfile?.statusRelatedProfileInfo

        // Items to show for this type, and the ids that are currently selected
        val statusInfo = when (scholarshipType) {
            // Each step reads its options from the pick one step earlier, e.g. LEVEL lists
            // selectedStatus.levelList, so an earlier step left empty gives an empty list here.
            SectorType.STATUS ->
                Pair(
                    statusProfile?.statusList?.map {
                        ScholarshipItem(
                            id = it.id,
                            label = it.label
                        )
                    } ?: emptyList(),
                    listOfNotNull(statusProfile?.selectedStatus?.id)
                )

            SectorType.LEVEL ->
                Pair(
                    statusProfile?.selectedStatus?.levelList?.map {
                        ScholarshipItem(
                            id = it.id,
                            label = it.label
                        )
                    } ?: emptyList(),
                    listOfNotNull(statusProfile?.levelInfo?.id)
                )

            SectorType.DIPLOMA ->
                Pair(
                    statusProfile?.levelInfo?.diplomaList?.map {
                        ScholarshipItem(
                            id = it.id,
                            label = it.label
                        )
                    } ?: emptyList(),
                    listOfNotNull(statusProfile?.diplomaInfo?.id)
                )

            // Null labels become empty strings; the selection is a whole list of ids, unlike the
            // single-id steps above.
            SectorType.SPECIALITY ->
                Pair(
                    statusProfile?.diplomaInfo?.specialityList?.map {
                        ScholarshipItem(
                            id = it.id,
                            label = it.label ?: ""
                        )
                    } ?: emptyList(),
                    statusProfile?.specialityList?.map { it.id } ?: emptyList()
                )

            // Options come from the chosen status, but the current pick is read from sectorInfo,
            // which SECTOR uses as its option source.
            SectorType.DOMAIN ->
                Pair(
                    statusProfile?.selectedStatus?.domainList?.map {
                        ScholarshipItem(
                            id = it.id,
                            label = it.label
                        )
                    } ?: emptyList(),
                    listOfNotNull(statusProfile?.sectorInfo?.id)
                )

            SectorType.SECTOR ->
                Pair(
                    statusProfile?.sectorInfo?.sectorList?.map {
                        ScholarshipItem(
                            id = it.id,
                            label = it.label
                        )
                    } ?: emptyList(),
                    statusProfile?.profileOptions?.map { it.id } ?: emptyList()
                )
        }

        val header = when (scholarshipType) {
            SectorType.STATUS -> getString(R.string.ex_26_f_std_status_title)
            SectorType.LEVEL -> getString(R.string.ex_26_f_std_current_level_field_title)
            // A status id of exactly "high-school" picks the exam header; any other or missing
            // status gets the generic one.
            SectorType.DIPLOMA ->
                if (statusProfile?.selectedStatus?.id == "high-school")
                    getString(R.string.ex_26_f_hs_how_obtain_exam_header)
                else
                    getString(R.string.ex_26_f_std_level_require_diploma_pick_header)

            SectorType.SPECIALITY -> getString(R.string.ex_26_f_ustd_speciality_header)
            SectorType.DOMAIN -> getString(R.string.ex_26_f_close_domain_header)
            SectorType.SECTOR -> getString(R.string.ex_26_f_close_sector_header)
        }

        // true only for SPECIALITY, DOMAIN and SECTOR, the steps whose preselection can hold
        // several ids.
        val selectionMode = when (scholarshipType) {
            SectorType.STATUS -> false
            SectorType.LEVEL -> false
            SectorType.DIPLOMA -> false
            SectorType.SPECIALITY -> true
            SectorType.DOMAIN -> true
            SectorType.SECTOR -> true
        }

        adapter.headerText = header

        adapter.selectionMode = selectionMode

        // Clears first because the lazy adapter survives view recreation, so its items would
        // otherwise pile up.
        adapter.items.clear()
        adapter.items.addAll(statusInfo.first)

        adapter.selectedIds.clear()
        adapter.selectedIds.addAll(statusInfo.second)

        // Called only after the header, mode, items and ids are all set.
        adapter.updateItems()

        // Enabled only when a pick already exists, e.g. a profile with a selected status on the
        // STATUS step.
        binding?.confirm?.isEnabled = statusInfo.second.isNotEmpty()

        binding?.confirm?.setOnClickListener(ConfirmClickListener(this))

        return binding?.rootLayout
    }

    /**
     * A new pick enables the confirm button, which then stores the picked ids into the profile.
     */
    fun onSelectionChange(selectedItemIdList: List<String>) {
        // An empty list disables actionButton; each call replaces the listener, so only the latest
        // ids are passed on.
        binding?.actionButton?.isEnabled = selectedItemIdList.isNotEmpty()
        binding?.actionButton?.setOnClickListener(SelectionActionClickListener(this, selectedItemIdList))
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the view model's scholarshipType follows whichever of these
        // fragments resumed last.
        viewModel.scholarshipType = when (scholarshipType) {
            SectorType.STATUS -> ScholarshipType.STATUS
            SectorType.LEVEL -> ScholarshipType.LEVEL
            SectorType.DIPLOMA -> ScholarshipType.DIPLOMA
            SectorType.SPECIALITY -> ScholarshipType.SPECIALITY
            SectorType.DOMAIN -> ScholarshipType.DOMAIN
            SectorType.SECTOR -> ScholarshipType.SECTOR
        }
    }
}
