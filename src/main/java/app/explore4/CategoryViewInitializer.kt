/*
 * Given a view, looks up two sibling views by id in its parent when that parent is a FrameLayout.
 * It then passes all three views, with the stored category, to the listener's action.
 */
package app.explore4

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

class CategoryViewInitializer(
    val listener: CategoryCallbacks,
    val mainCategory: MainCategoryUIModel
) : (View?) -> Unit {
    override fun invoke(found: View?): Unit {
        val parent = found?.parent
        val frameLayout = parent as? FrameLayout
        val categoryName = frameLayout?.findViewById<View>(2131362881)
        val categoryImage = frameLayout?.findViewById<ImageView>(2131361949)
        // If the view is null, its parent is not a FrameLayout, or either id is missing, the
        // action is skipped without error.
        if (found != null && categoryName != null && categoryImage != null) {
            listener.action.invoke(
                found,
                categoryName,
                categoryImage,
                mainCategory
            )
        }
    }
}
