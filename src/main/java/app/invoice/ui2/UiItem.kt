/*
 * Root list item type with guest-mode and headline item subtypes.
 */
package app.invoice.ui2

sealed interface UiItem {
    sealed interface GuestModeItem : UiItem
    sealed interface HeadlineItem : UiItem

}
