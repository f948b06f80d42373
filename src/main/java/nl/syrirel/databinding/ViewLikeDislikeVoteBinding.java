/*
 * Gives typed access to the four views of the like/dislike vote layout: two image buttons and the
 * two text views that show their counts. Callers get an instance from one of the static inflate
 * overloads, or from bind on a view already inflated from that layout. The overloads without a
 * component argument fill in the default binding component and delegate to the versions that take
 * one. The class holds no bindable variables, only the view references set once in the
 * constructor.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ViewLikeDislikeVoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton dislikeButton;

  @NonNull
  public final TextView dislikeCount;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final TextView likeCount;

  /**
   * Passes 0 to the superclass as the number of observed local fields, since nothing here is
   * observable. The views must be passed in this order: dislike button, dislike count, like
   * button, like count.
   */
  public ViewLikeDislikeVoteBinding(Object _bindingComponent, View _root,
      ImageButton dislikeButton, TextView dislikeCount, ImageButton likeButton,
      TextView likeCount) {
    super(_bindingComponent, _root, 0);
    this.dislikeButton = dislikeButton;
    this.dislikeCount = dislikeCount;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
  }

  @NonNull
  public static ViewLikeDislikeVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.view_like_dislike_vote under root. When attachToRoot is false, root supplies
   * only layout parameters and the new view is not added to it.
   */
  @Deprecated
  @NonNull
  public static ViewLikeDislikeVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLikeDislikeVoteBinding>inflateInternal(inflater, R.layout.view_like_dislike_vote, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLikeDislikeVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static ViewLikeDislikeVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLikeDislikeVoteBinding>inflateInternal(inflater, R.layout.view_like_dislike_vote, null, false, component);
  }

  public static ViewLikeDislikeVoteBinding bind(@NonNull View view) {
    // The view is expected to be the root of R.layout.view_like_dislike_vote, because the lookup
    // is keyed on that layout id before the result is cast.
    return (ViewLikeDislikeVoteBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_like_dislike_vote);
  }
}
