/*
 * Shows the school levels from ClassChoiceViewModel in a recycler list. Once a save succeeds, it
 * marks the host activity's result as OK and replaces the activity's fragment container with
 * RevisionFragment. Two LiveData streams drive the screen: schoolLevels controls the progress bar,
 * the empty view and the adapter contents, while saveResult controls a separate loading indicator.
 * A result launcher opens SearchClassActivity with a list of classes and passes the chosen one to
 * TaskResultHandler. The view binding exists only between onCreateView and onDestroyView, so every
 * view access goes through the nullable binding.
 */
package app.profile
import com.garrino.education.community.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import app.binding.RecyclerScreenBinding
import app.course.CategoryShort
import app.ui4.applicationOf
import app.ui4.getSerializableExtraCompat
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import com.garrino.education.community.onboarding.classchoice.SearchClassActivity
import onboarding.classchoice.ClassChoiceAdapter
import onboarding.classchoice.ClassChoiceViewModel
import app.course.SchoolLevel as SectionItem
import app.revision.RevisionFragment

class ClassChoiceFragment : Fragment() {

    /**
     * Registered as a property initializer because AndroidX allows result registration only before
     * the fragment reaches CREATED. Launching it takes the class list as input and yields the
     * chosen class or null.
     */
    val resultLauncher = registerForActivityResult(SearchClassContract(), TaskResultHandler(this))
    /**
     * Deferred because requireContext() throws before the fragment is attached. The fragment holds
     * it rather than the view, so the same adapter and its data survive view recreation.
     */
    private val adapterLazy = lazy { ClassChoiceAdapter(requireContext(), LevelClassSelectionHandler(this), SubjectsListHandler(this), false) }
    private var binding: RecyclerScreenBinding? = null
    /** The adapter, under the name the result handler reads. */
    val adapter: ClassChoiceAdapter get() = adapterLazy.value
    val viewModel by viewModels<ClassChoiceViewModel> { ClassChoiceViewModel.ViewModelFactory(applicationOf) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(
            R.layout.recycler_screen,
            container,
            false
        )
        binding = RecyclerScreenBinding.bind(view)
        val activity = activity
        if (activity is AppCompatActivity) {
            // binding was assigned just above, so the non-null assertion holds here. The toolbar
            // becomes the action bar only when the host is an AppCompatActivity.
            activity.setSupportActionBar(binding!!.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        }
        binding?.recyclerView?.adapter = adapterLazy.value
        return binding?.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.schoolLevels.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorStatus -> {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.emptyView?.showWithRetry {
                        viewModel.loadSchoolLevels()
                    }
                    // The snackbar appears only when the message comes back non-null and the
                    // fragment still has an activity.
                    val errorMessage = it.errorMessage.getContentIfNotHandled() as String?
                    if (errorMessage != null) {
                        val activity = activity
                        if (activity != null) {
                            showSnackbar(activity, errorMessage)
                        }
                    }
                    return@observe
                }
                is LoadingState -> {
                    binding?.progressBar?.visibility = View.VISIBLE
                    binding?.emptyView?.hide()
                    return@observe
                }
                is SuccessState<*> -> {
                    binding?.progressBar?.visibility = View.GONE
                    // Generic types are erased, so this cast only requires the data to be a List,
                    // and a wrong element type would fail where the adapter reads it. The stored
                    // selected class id, possibly null, goes along with the levels.
                    @Suppress("UNCHECKED_CAST")
                    adapterLazy.value.submitLevels(
                        applicationOf.userConfigRepository.getSelectedClass()?.schoolClassId,
                        it.data as List<SectionItem>
                    )
                    return@observe
                }
                else -> {
                    return@observe
                }
            }
        }
        
        viewModel.saveResult.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorStatus -> {
                    // Saving uses loadingIndicator rather than progressBar, so the loaded list
                    // stays visible while a save runs or after it fails.
                    binding?.loadingIndicator?.visibility = View.GONE
                    val errorMessage = it.errorMessage.getContentIfNotHandled() as String?
                    if (errorMessage != null) {
                        val activity = activity
                        if (activity != null) {
                            showSnackbar(activity, errorMessage)
                        }
                    }
                    return@observe
                }
                is LoadingState -> {
                    binding?.loadingIndicator?.visibility = View.VISIBLE
                    return@observe
                }
                is SuccessState<*> -> {
                    binding?.loadingIndicator?.visibility = View.GONE
                    val activity = activity
                    // The OK result is set before this screen is replaced. The replace adds no
                    // back-stack entry, so back does not return here. The four animations are for
                    // enter, exit, pop enter and pop exit.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.supportFragmentManager?.beginTransaction()
                        ?.setCustomAnimations(
                            R.anim.fade_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.fade_out
                        )
                        ?.replace(R.id.fragmentContainer, RevisionFragment(), RevisionFragment.TAG)
                        ?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        ?.commit()
                    return@observe
                }
                else -> {
                    return@observe
                }
            }
        }
        
        // Loads on first creation, or after recreation when the retained view model has no value
        // yet or last ended in an error. A stored success or loading state is reused, since the
        // observers above replay it.
        if (savedInstanceState == null || viewModel.schoolLevels.value == null || viewModel.schoolLevels.value is ErrorStatus) {
            viewModel.loadSchoolLevels()
        }
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not retained; later binding?. calls become
        // no-ops.
        binding = null
        super.onDestroyView()
    }

    class SearchClassContract : ActivityResultContract<ArrayList<CategoryShort>, CategoryShort?>() {
        override fun createIntent(context: Context, input: ArrayList<CategoryShort>): Intent {
            val explicitIntent = Intent(context, SearchClassActivity::class.java)
            explicitIntent.putExtra("SCHOOL_CLASS_LIST", input)
            return explicitIntent
        }

        /**
         * The result code is not consulted, so the result is null only when there is no intent or
         * the intent lacks the selected-class extra.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): CategoryShort? {
            return intent?.getSerializableExtraCompat("RESULT_SELECTED_SCHOOL_CLASS", CategoryShort::class.java)
        }
    }

    companion object {
        val TAG: String = ClassChoiceFragment::class.java.simpleName
    }
}

/** The tag RevisionFragment is added under. */
private val RevisionFragment.Companion.TAG: String get() = RevisionFragment::class.java.simpleName
