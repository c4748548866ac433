/*
 * Inflates every binding class listed below by reflection, in a context that carries the app's
 * theme, and asserts that each root and each public instance field is non-null. Only the listed
 * classes are checked. Each one must offer a static inflate(LayoutInflater) method and a getRoot()
 * method, or reflection throws before any assertion runs. Failure messages carry the class's
 * simple name, or the class and field name, so the broken binding is named.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.garrino.education.community.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** The bindings that screens use inflate their own layouts in the app's theme and find every view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /**
     * Unqualified names resolve in this package, app.binding, because the file imports none of
     * them. Names such as databinding.DigiAuthBinding or app.filters.FilterTagBinding are full
     * package paths. Adding a binding to this list is all it takes to have it checked.
     */
    private val bindings = listOf<Class<*>>(
        ActionListBinding::class.java, AppBarListBinding::class.java, BottomNavBinding::class.java,
        ButtonBinding::class.java, ButtonBinding2::class.java, ButtonOnlyBinding::class.java,
        CaptionTextBinding::class.java, CardBinding::class.java, CardBinding2::class.java,
        CardButtonsBinding2::class.java, CardImageBinding::class.java, CardItemBinding::class.java,
        CardItemBinding2::class.java, CheckBoxBinding::class.java, CheckBoxBinding2::class.java,
        CheckItemBinding::class.java, FlexCardBinding::class.java, FlexLayoutBinding::class.java,
        FlexTagsBinding::class.java, FormBinding::class.java, FormCardBinding::class.java,
        FragmentContentBinding::class.java, FragmentHostBinding::class.java, FragmentHostBinding2::class.java,
        FrameBinding::class.java, FrameItemBinding::class.java, HeaderBinding::class.java,
        ImageGridBinding::class.java, InputFormBinding::class.java, ItemRowBinding::class.java,
        LabelValueBinding::class.java, LinearContainerBinding::class.java, LinearTextBinding::class.java,
        ListItemBinding::class.java, ListScreenBinding::class.java, ListToolbarBinding::class.java,
        MainScreenBinding::class.java, PagerBinding::class.java, PagerScreenBinding::class.java,
        ProfileDetailsBinding::class.java, ProgressBarBinding::class.java, ProgressCardBinding::class.java,
        RadioItemBinding::class.java, RecyclerBinding::class.java,
        ScrollTextBinding::class.java, ScrollToolbarBinding::class.java, SearchItemBinding::class.java, SearchListBinding3::class.java,
        SectionsBinding::class.java, SingleTextBinding::class.java, SingleTextInflatedBinding::class.java,
        TabbedPagerBinding::class.java, TextHolderBinding::class.java, TextItemBinding::class.java,
        TextItemBinding2::class.java, ThumbItemBinding::class.java, TitleOnlyBinding::class.java,
        TitleSubtitleBinding::class.java, TitleSubtitleBinding2::class.java, TitleTextBinding::class.java,
        VideoPlayersBinding::class.java, IncludedBarBinding::class.java,
        ArcProgressListBinding::class.java, CircularCardBinding::class.java,
        CollapsingListBinding::class.java, EditFormBinding::class.java, EmptyListBinding::class.java,
        FabListBinding::class.java, FlexScreenBinding::class.java,
        FormationTypeScreenBinding::class.java, HomeScreenBinding::class.java,
        LessonBinding::class.java, ListScreenBinding2::class.java,
        ListWithActionsBinding::class.java, ListWithButtonBinding::class.java,
        LoadingListBinding::class.java, MathContentBinding::class.java, MathJaxBinding::class.java,
        OutlineTitleBinding::class.java, PhotoViewBinding::class.java,
        ProgressListBinding::class.java, RecyclerScreenBinding::class.java,
        RecyclerScreenBinding2::class.java, RefreshableListBinding::class.java,
        SasBannerBinding::class.java, ScreenContentBinding::class.java,
        ScrollDetailBinding::class.java, ScrollFormBinding::class.java,
        SearchListBinding::class.java, SearchListBinding2::class.java,
        SpinnerListBinding::class.java,
        CardActionBinding::class.java, ButtonsCardBinding::class.java, FrameCardBinding::class.java,
        databinding.DigiAuthBinding::class.java, databinding.DialogLoginBinding::class.java,
        databinding.SignInPasswordBinding::class.java, databinding.RegistrationBinding::class.java,
        databinding.ForgotPasswordBinding::class.java, databinding.ActivityResetPasswordSuccessBinding::class.java,
        databinding.AboutBinding::class.java, app.filters.FilterTagBinding::class.java,
        app.filters.ItemEraseAllButtonBinding::class.java, binding.FilterTypeTitleBinding::class.java,
        binding.ItemStructureListBinding::class.java,
        databinding.AnswerBinding::class.java, databinding.FragmentQuizResultBinding::class.java,
        ActivityQuizBinding::class.java, AnswerFieldBinding::class.java, ContactFormBinding::class.java,
        PostDetailBinding::class.java, PostDetailBottomBinding::class.java, ResponseItemBinding::class.java,
        PostItemBinding::class.java, FilterHeaderBinding::class.java, TabsScreenBinding::class.java,
    )

    /**
     * One test covers the whole list, and the first failing binding stops the loop, so later
     * bindings go unchecked until that one passes.
     */
    @Test
    fun screenBindingsInflateInTheAppTheme() {
        // Wraps the plain Application that @Config installs in place of the app's own and puts
        // R.style.Theme_EducationCommunity on top, so theme attributes the layouts refer to
        // resolve against the app theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EducationCommunity)
        // The inflater is bound to the themed context, so each view it creates sees that theme.
        val inflater = LayoutInflater.from(context)
        for (type in bindings) {
            // inflate is static, hence the null receiver. It is called with the inflater alone, so
            // each layout is inflated without a parent.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            // A null root fails with the simple class name as its message, for example
            // ButtonBinding.
            assertNotNull(type.simpleName, type.getMethod("getRoot").invoke(binding))
            // Class.fields lists public fields only, inherited ones included, and the static ones
            // are dropped so only this instance's references are checked. A binding with a public
            // field title left null after inflate fails as ButtonBinding.title.
            type.fields.filter { !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }
        }
    }
}
