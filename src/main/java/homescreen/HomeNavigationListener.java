package homescreen;

import com.garrino.education.community.home.HomeActivity;

import quiz.GetQuiz;

/**
 * Keeps a reference to the HomeActivity passed at construction.
 */
public final class HomeNavigationListener
implements GetQuiz.Listener {
    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
