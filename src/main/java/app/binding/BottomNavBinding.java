package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds a LinearLayout root and its BottomNavigationView. Both are set once and never reassigned.
 */
public final class BottomNavBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final BottomNavigationView bottomNavigation;

    public BottomNavBinding(@NonNull LinearLayout rootLayout, @NonNull BottomNavigationView bottomNavigation) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }
}
