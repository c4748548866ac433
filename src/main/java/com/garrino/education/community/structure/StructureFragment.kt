/*
 * Shows one structure as a page of a pager: a loading bar, an error view with retry, or the
 * structure's name, image, address, description and an action button. Arguments set by newInstance
 * give the structure id and whether the previous and next arrows show. The id feeds a
 * fragment-scoped view model that fetches the structure, while the selection comes from an
 * activity-scoped view model. onCreateView inflates the binding, onViewCreated observes the
 * structure state and starts the fetch, and onDestroyView drops the binding, so every view access
 * goes through the nullable binding.
 */
package com.garrino.education.community.structure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ScrollDetailBinding
import app.community.ui.QuestionClickListener
import app.community.ui.ResourceClickListener
import app.structure.listeners.ForwardStructureFunction
import app.structure.listeners.NextPageClickListener
import app.structure.listeners.PreviousPageClickListener
import app.structure.listeners.StructureFetchCoroutine
import app.ui4.AvatarImageRequest
import app.ui4.applicationOf
import app.ui4.loadImage
import app.ui4.setHtmlText
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.R
import app.search.result.Structure

class StructureFragment : Fragment() {
    // ViewBinding
    private var binding: ScrollDetailBinding? = null

    // Extras
    val structureId: String by lazy { requireArguments().getString("STRUCTURE_ID")!! }
    /**
     * A missing flag defaults to false, which hides the matching arrow.
     */
    private val hasPreviousPage: Boolean by lazy { requireArguments().getBoolean("HAS_PREVIOUS_PAGE", false) }
    private val hasNextPage: Boolean by lazy { requireArguments().getBoolean("HAS_NEXT_PAGE", false) }

    // ViewModels
    val viewModel: StructureDetailViewModel by viewModels {
        // The factory reads structureId, so the first access to viewModel forces the lazy argument
        // read and needs the arguments that newInstance sets.
        StructureDetailViewModel.StructureDetailViewModelFactory(
            application = applicationOf,
            structureId = structureId,
        )
    }
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and the
     * same selected ids.
     */
    val structureSelectionViewModel: SelectedStructuresViewModel by activityViewModels {
        SelectedStructuresViewModel.SelectedStructuresViewModelFactory(
            application = applicationOf,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // View binding
        binding =
            inflater.inflate(R.layout.scroll_detail, container, false).run { ScrollDetailBinding.bind(this) }

        // The binding was just assigned, so the safe calls go through, and the return inside with
        // leaves onCreateView with the root view.
        with(binding) {
            // Initialize views visibility
            this?.closeIcon?.isInvisible = !hasPreviousPage
            this?.rightIcon?.isInvisible = !hasNextPage

            // Initialize views click listener
            this?.closeIcon?.setOnClickListener(PreviousPageClickListener(this@StructureFragment))
            this?.rightIcon?.setOnClickListener(NextPageClickListener(this@StructureFragment))

            return this?.root
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Observe the structure state
        viewModel.structure.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    // while loading, display only the progress bar
                    binding?.progressBar?.isVisible = true
                    // The empty view is hidden so an earlier error does not stay on screen while a
                    // retry loads.
                    binding?.emptyView?.hide()
                }

                is ErrorStatus -> {
                    // hide the progress bar
                    binding?.progressBar?.isVisible = false

                    // display the error
                    binding?.emptyView?.showWithRetry(StructureReloadAction(this@StructureFragment))

                    // display the message if an error message is provided
                    it.errorMessage
                        .getContentIfNotHandled()
                        ?.apply {
                            // The snackbar shows only when getContentIfNotHandled returns a
                            // message; a null result shows nothing.
                            activity?.showSnackbar(this)
                        }
                }

                is SuccessState -> {
                    binding?.progressBar?.isVisible = false

                    // The extension at the end of this file calls checkNotNull, so a success state
                    // holding null throws IllegalStateException here.
                    val structure = it.structure

                    binding?.footerText?.text = structure.name

                    // Image
                    structure.imageUrl
                        ?.takeIf { it.isNotBlank() }
                        ?.apply {
                            // Inside this block this@with is the nullable binding and this@apply
                            // is the non-blank image URL.
                            with(binding) {
                                this@with?.leftIcon?.loadImage(
                                    this@apply,
                                    AvatarImageRequest(),
                                    R.drawable.placeholder_drawable,
                                )
                            }
                        } ?: run {
                        // Reached only when imageUrl is null or blank, because apply returns its
                        // non-null receiver; the placeholder then replaces any image set earlier.
                        binding?.leftIcon?.setImageResource(R.drawable.placeholder_drawable)
                    }

                    // Address
                    val address = structure.address

                    // Description
                    val description = structure.description

                    // A null or blank address, such as "  ", hides the whole address group.
                    if (address.isNullOrBlank()) {
                        binding?.group?.isVisible = false
                    } else {
                        binding?.group?.isVisible = true
                        binding?.titleText?.text = address
                    }

                    // A non-blank description is rendered as HTML; a null or blank one hides the
                    // text view.
                    if (description.isNullOrBlank()) {
                        binding?.subtitleText?.isVisible = false
                    } else {
                        binding?.subtitleText?.isVisible = true
                        binding?.subtitleText?.setHtmlText(description, false)
                    }

                    // if both address and description aren't empty, show the divider
                    if (!address.isNullOrBlank() && !description.isNullOrBlank()) {
                        // The divider is turned on only here, when both the address and the
                        // description are shown.
                        binding?.divider?.isVisible = true
                    }

                    // Button action
                    if (structureSelectionViewModel.selectedIds.contains(structureId)) {
                        showSecondaryAction()
                    } else {
                        showPrimaryAction()
                    }
                }
            }
        }

        // Fetches on first creation, and after recreation only when the kept state is not a
        // success; a rotation with a loaded structure reuses it, one with an error or loading
        // state fetches again.
        if (savedInstanceState == null || viewModel.structure.value !is SuccessState) {
            viewModel
                .executeWithStatusUpdate(
                    coroutine = StructureFetchCoroutine(viewModel, null),
                    forwardFunction = ForwardStructureFunction(viewModel),
                )
        }
    }

    fun showPrimaryAction() {
        binding
            ?.actionButton
            ?.apply {
                this.text = getString(R.string.action_selection_start)
                this.setOnClickListener(QuestionClickListener(1, this@StructureFragment))
            }
    }

    fun showSecondaryAction() {
        binding
            ?.actionButton
            ?.apply {
                this.text = getString(R.string.more_resources)
                this.setOnClickListener(ResourceClickListener(1, this@StructureFragment))
            }
    }

    override fun onDestroyView() {
        // Cleared before super so later callbacks find a null binding and their safe calls do
        // nothing; the observer itself is bound to viewLifecycleOwner.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ZERO = 0

        /** Read by the Java action StructureReloadAction. */
        const val INIT_TRIGGER = 0

        /** A page of the pager: the structure and whether the arrows to its neighbours show. */
        fun newInstance(structureId: String, hasPreviousPage: Boolean, hasNextPage: Boolean) =
            StructureFragment().apply {
                // These keys must match the ones read by the lazy properties above, otherwise
                // structureId fails on its !! and both arrows default to hidden.
                arguments = Bundle().apply {
                    putString("STRUCTURE_ID", structureId)
                    putBoolean("HAS_PREVIOUS_PAGE", hasPreviousPage)
                    putBoolean("HAS_NEXT_PAGE", hasNextPage)
                }
            }
    }
}

/** The loaded structure, under the name the fragment reads (the fetch never gives null). */
internal val SuccessState<Structure?>.structure: Structure get() = checkNotNull(value)
