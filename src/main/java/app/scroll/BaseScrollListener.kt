/*
 * Declares an empty abstract RecyclerView scroll listener for subclasses to extend.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView

abstract class BaseScrollListener : RecyclerView.OnScrollListener()
