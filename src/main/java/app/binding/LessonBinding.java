package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.garrino.education.community.mathjax.MathJaxWebView;
import com.garrino.education.community.revision.lesson.LessonScrollView;
import com.garrino.education.community.view.AudioPlayerView;
import com.garrino.education.community.view.EmptyDataView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the fifteen views of a lesson screen under a ConstraintLayout root. These are an app bar,
 * toolbar and tabs, a ViewPager2, a LessonScrollView, a MathJaxWebView, an audio player, a Lottie
 * animation, an empty view, a progress bar and a FrameLayout for fragments.
 */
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
    @NonNull
    public final MathJaxWebView mathJaxView;
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Arguments are assigned in declaration order with no checks. Adding a view means updating the
     * field list, this fifteen-parameter signature and every caller together.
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
    }
}
