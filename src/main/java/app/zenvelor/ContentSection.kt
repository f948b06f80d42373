/*
 * Content sections are a headline, filters, or templates; the template list may be null.
 */
package app.zenvelor

import app.filter2.Filter

sealed class ContentSection {
  data class Headline(val title: String) : ContentSection()
  data class BraviVelTemplates(val templates: List<BraviVelItem.BraviVelUIModel>?) : ContentSection()
  data class Filters(val filters: List<Filter>) : ContentSection()
}
