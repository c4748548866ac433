package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters take toolbar before pager, while the fields declare pager first. Their types
     * differ, so a misordered call fails to compile.
     */
    public PagerBinding(@NonNull LinearLayout rootLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.toolbar = toolbar;
    }
}
