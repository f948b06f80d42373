/*
 * Gives typed access to the two views of the web view layout, a WebView and a ProgressBar. Callers
 * get an instance from the inflate overloads or from bind. The overloads without a component use
 * the default binding component and delegate to those that take one, which inflate
 * R.layout.view_sc_web_view. There are no bindable variables, so the class only stores the view
 * references passed to its constructor.
 */
package nl.syrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.R;

public abstract class ViewScWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final WebView webView;

  /**
   * Passes 0 observed local fields to the superclass. The progress bar comes before the web view
   * in the argument list.
   */
  public ViewScWebViewBinding(Object _bindingComponent, View _root, ProgressBar loadingProgress,
      WebView webView) {
    super(_bindingComponent, _root, 0);
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @NonNull
  public static ViewScWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root and adds the result to root only if attachToRoot is true; root may be
   * null.
   */
  @Deprecated
  @NonNull
  public static ViewScWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewScWebViewBinding>inflateInternal(inflater, R.layout.view_sc_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewScWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the caller must place the returned root view.
   */
  @Deprecated
  @NonNull
  public static ViewScWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewScWebViewBinding>inflateInternal(inflater, R.layout.view_sc_web_view, null, false, component);
  }

  /**
   * Expects a view that is the root of R.layout.view_sc_web_view and returns its binding through
   * the default component.
   */
  public static ViewScWebViewBinding bind(@NonNull View view) {
    return (ViewScWebViewBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sc_web_view);
  }
}
