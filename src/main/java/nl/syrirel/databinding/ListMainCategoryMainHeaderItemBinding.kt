package nl.syrirel.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding

/**
 * Binding of list_main_category_main_header: the category's header image.
 */
abstract class ListMainCategoryMainHeaderItemBinding(
    bindingComponent: Any?,
    root: View,
    @JvmField val headerImage: ImageView,
) : ViewDataBinding(bindingComponent, root, 0)
