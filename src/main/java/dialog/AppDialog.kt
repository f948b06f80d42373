/*
 * Shows a dialog inflated from a view binding and fills in the title, message and up to two
 * buttons at show time, not at construction. The init block installs the binding and makes the
 * window full width with a transparent background. Both show paths run bindViews before the
 * platform show: bindAndShow lets the caller reveal the icon, and plain show hides it. A button
 * click runs its callback, then dismisses the dialog.
 */
package dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.bindings.setOnDebouncedClick
import app.ui.util.ViewUtils
import nl.syrirel.R
import nl.syrirel.databinding.DialogAppBinding

/**
 * Generic reusable dialog class that can be customized with title, body, and up to two buttons.
 * Optionally shows an icon.
 */
class AppDialog(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val positiveText: String?,
    private val negativeText: String?,
    private val onPositiveClick: (() -> Unit)?,
    private val onNegativeClick: (() -> Unit)?,
    private val positiveTextColor: ColorStateList? = null,
    private val negativeTextColor: ColorStateList? = null,
) : AppCompatDialog(context) {

    /**
     * This must stay above the init block, because property initializers and init blocks run in
     * declaration order.
     */
    private val binding = DialogAppBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)

        // Make dialog background transparent
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * This value is never null, so the icon branch in bindViews always runs.
     */
    private val iconRes: Int? = R.drawable.progress_circular_indeterminate_small

    fun bindAndShow(isIconVisible: Boolean) {
        bindViews(isIconVisible = isIconVisible)
        super.show()
    }

    override fun show() {
        bindViews(isIconVisible = false)
        super.show()
    }

    private fun bindViews(isIconVisible: Boolean) {
        // Configure icon - setup but let ViewUtils handle visibility
        iconRes?.let { iconResId ->
            binding.iconImage.setImageResource(iconResId)
            if (isIconVisible) {
                ViewUtils.show(binding.iconImage)
            } else {
                ViewUtils.hide(binding.iconImage)
            }
        }

        // Configure title
        binding.titleText.text = title

        // Configure message
        binding.messageText.text = message

        // Configure positive button
        binding.primaryButton.run {
            // A button gets text and a click handler only when its callback is non-null; otherwise
            // it keeps the layout's defaults.
            onPositiveClick?.let {
                text = positiveText
                setOnDebouncedClick(PositiveButtonAction(it, this@AppDialog))
            }
        }

        // Configure negative button
        binding.secondaryButton.run {
            onNegativeClick?.let {
                text = negativeText
                setOnDebouncedClick(NegativeButtonAction(it, this@AppDialog))
            }
        }
        // Configure text colors
        positiveTextColor?.let { binding.primaryButton.setTextColor(it) }
        // The colors are applied even when the matching callback is null.
        negativeTextColor?.let { binding.secondaryButton.setTextColor(it) }

        // Configure close button
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
