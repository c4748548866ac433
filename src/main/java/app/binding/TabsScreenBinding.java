/*
 * Inflates the tabs_screen layout and binds its CoordinatorLayout root with six plain child views
 * and two nested bindings. bind looks up each child by ID in order; for headerBinding and
 * contentBinding it finds the included view and wraps it at once with TabHeaderBinding.bind or
 * ContentTypeEnum.bind before moving on. Only after the last lookup, toolbar, does it cast the
 * root and call the constructor; the first ID not found is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.garrino.education.community.R;

public final class TabsScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding object rather than a view, built over the view under the headerBinding ID; the views
   * inside it are reached through it.
   */
  @NonNull
  public final TabHeaderBinding headerBinding;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Also a nested binding, produced by ContentTypeEnum.bind from the view under the contentBinding
   * ID.
   */
  @NonNull
  public final ContentTypeEnum contentBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  public TabsScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TabHeaderBinding headerBinding, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager2 viewPager, @NonNull ProgressBar progressBar,
      @NonNull ContentTypeEnum contentBinding, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerBinding = headerBinding;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.contentBinding = contentBinding;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes the root's layout params; addView below attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tabs_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsScreenBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it names the missing view.
    int id;
    missingId: {
      // Eight IDs are looked up; id always names the latest, so with both viewPager and toolbar
      // missing the message names viewPager.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header view is found, before the remaining lookups;
      // anything it throws passes straight out of this method, and its result is dropped if a
      // later lookup breaks.
      TabHeaderBinding binding_headerBinding = TabHeaderBinding.bind(headerBinding);
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // Same pattern as the header: the view is found above, wrapped here at once, and the wrapper
      // is what the constructor receives.
      ContentTypeEnum binding_contentBinding = ContentTypeEnum.bind(contentBinding);
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The root is cast to CoordinatorLayout only after all eight lookups, throwing
      // ClassCastException for any other type.
      return new TabsScreenBinding((CoordinatorLayout) rootView, recyclerView,
          binding_headerBinding, appBarLayout, viewPager, progressBar, binding_contentBinding,
          tabLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
