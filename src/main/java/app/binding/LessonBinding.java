/*
 * Binds the lesson layout, a ConstraintLayout root with fourteen child views, including an app
 * bar, an audio player, a Lottie animation, a scroll view of the app's own type, a ViewPager2 with
 * a TabLayout, a MathJax web view and a FrameLayout. inflate builds the tree and passes it to
 * bind, which resolves the fourteen by id in a fixed order and throws a NullPointerException
 * naming the first one missing. Two views are exposed under second names: lessonContent is the
 * same LessonScrollView as lessonScroll, and getVideoFullScreenContainer returns the
 * fragmentContainer FrameLayout. The fields are final, so each alias keeps pointing at the view it
 * was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garrino.education.community.R;
import com.garrino.education.community.mathjax.MathJaxWebView;
import com.garrino.education.community.revision.lesson.LessonScrollView;
import com.garrino.education.community.view.AudioPlayerView;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LessonBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AudioPlayerView audioPlayer;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final EmptyDataView emptyView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A LottieAnimationView; this class only finds and stores it and does not load or start an
     * animation.
     */
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LessonScrollView lessonScroll;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * A MathJaxWebView from the app's own mathjax package; it is only located and stored here.
     */
    @NonNull
    public final MathJaxWebView mathJaxView;
    /**
     * Also returned by getVideoFullScreenContainer, so both names reach one FrameLayout.
     */
    @NonNull
    public final FrameLayout fragmentContainer;
    /** The lesson scroll view, under the name the lesson screen's listeners read. */
    @NonNull
    public final LessonScrollView lessonContent;

    /**
     * Takes fifteen views in lookup order, with the root first; lessonContent has no parameter and
     * is copied from lessonScroll.
     */
    public LessonBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull AudioPlayerView audioPlayer, @NonNull Button actionButton, @NonNull EmptyDataView emptyView, @NonNull ProgressBar progressBar, @NonNull LottieAnimationView animationView, @NonNull LinearLayout contentLayout, @NonNull TextView titleText, @NonNull LessonScrollView lessonScroll, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout, @NonNull MathJaxWebView mathJaxView, @NonNull FrameLayout fragmentContainer) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.audioPlayer = audioPlayer;
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.lessonScroll = lessonScroll;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.mathJaxView = mathJaxView;
        this.fragmentContainer = fragmentContainer;
        // Assigned from the same argument as lessonScroll, so lessonContent == lessonScroll holds
        // for every instance; there is no separate lookup for it.
        this.lessonContent = lessonScroll;
    }

    /** The full-screen video holder, under the name the video page reads. */
    @NonNull
    public FrameLayout getVideoFullScreenContainer() {
        return fragmentContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Detached inflate with no parent: no parent layout params and no attach.
     */
    @NonNull
    public static LessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the root is attached below only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonBinding bind(@NonNull View rootView) {
        // id always holds the ID looked up last, so after a break it names the missing view.
        int id;
        missingId: {
            // Lookups stop at the first null: a tree missing both audioPlayer and mathJaxView
            // reports audioPlayer, the earlier one.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.audioPlayer;
            AudioPlayerView audioPlayer = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayer == null) {
                break missingId;
            }

            // Typed as Button; findChildViewById's result is cast to the declared type on
            // assignment, so a layout view that is not a Button throws ClassCastException here,
            // not a NullPointerException.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.emptyView;
            EmptyDataView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Found once; the constructor stores it under both lessonScroll and lessonContent.
            id = R.id.lessonScroll;
            LessonScrollView lessonScroll = ViewBindings.findChildViewById(rootView, id);
            if (lessonScroll == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // ViewPager2 and TabLayout are found independently; nothing here links the tabs to the
            // pager.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.mathJaxView;
            MathJaxWebView mathJaxView = ViewBindings.findChildViewById(rootView, id);
            if (mathJaxView == null) {
                break missingId;
            }

            // The last lookup; its FrameLayout becomes both fragmentContainer and, through
            // getVideoFullScreenContainer, the video holder.
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Fourteen children plus the cast root; the constructor fills lessonContent itself, so
            // it has no argument here.
            return new LessonBinding((ConstraintLayout) rootView, appBar, audioPlayer, actionButton, emptyView, progressBar, animationView, contentLayout, titleText, lessonScroll, toolbar, viewPager, tabLayout, mathJaxView, fragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
