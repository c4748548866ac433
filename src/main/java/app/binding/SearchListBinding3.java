package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Search screen binding with a toolbar, an EditText, a RecyclerView, and two ImageViews named
 * iconImage and closeImage.
 */
public final class SearchListBinding3 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeImage;

  /**
   * closeImage is the last parameter while iconImage is the second. Both are ImageView, so
   * swapping them compiles unnoticed.
   */
  public SearchListBinding3(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEditText, @NonNull Toolbar toolbar, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.closeImage = closeImage;
  }

}
