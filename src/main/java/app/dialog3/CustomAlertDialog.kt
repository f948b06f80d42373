/*
 * Alert dialog built from a view-binding layout, with an optional title, a message that may
 * contain tappable links, and a positive and a negative button. The constructor only inflates and
 * installs the layout. All text, margins, button actions and styles are applied inside show(),
 * just before the platform show, so constructor values take effect only when the dialog is shown.
 */
package app.dialog3

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatDialog
import app.bindings.setOnDebouncedClick
import app.ui.util.setCustomAttribute
import app.ui.util.setUpButton
import app.ui.margin.setMarginEndPx
import app.ui.margin.setMarginStartPx
import app.ui.margin.setTopMarginPx
import nl.syrirel.databinding.DialogCustomAlertBinding

class CustomAlertDialog(
    context: Context,
    private val title: String?,
    private val message: CharSequence,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
    private val positiveAction: (() -> Unit)?,
    private val negativeAction: (() -> Unit)?,

    private val positiveStyle: Int?,
    private val negativeStyle: Int?,
    @DimenRes private val marginTopRes: Int,
    @DimenRes private val marginBottomRes: Int
) : AppCompatDialog(context) {

    /**
     * Initialized before the init block runs, so the layout already exists when it is installed as
     * the content view.
     */
    private val binding = DialogCustomAlertBinding.inflate(layoutInflater)
    init {
        setContentView(binding.root)
        // The transparent window background lets the layout's own background define what is
        // visible. MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the window
        // width and only as tall as its content.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {

        // Read before any margin is changed, so the title's original top margin can be handed to
        // the message container when the title is hidden.
        val contentScrollTopMargin = (binding.titleText.layoutParams as ViewGroup.MarginLayoutParams).topMargin

        // Both dimension resources are converted to pixels and applied as the start and end
        // margins of the root view.
        setMarginStartPx(context.resources.getDimensionPixelSize(marginTopRes), binding.root)
        setMarginEndPx(context.resources.getDimensionPixelSize(marginBottomRes), binding.root)

        // Null, empty and whitespace-only titles all count as missing; a title of three spaces,
        // for example, hides the title view and moves its top margin onto contentScroll.
        val hasTitle = !title.isNullOrBlank()

        if (!hasTitle) {
            // no title: the message container takes over the title's top margin
            setTopMarginPx(contentScrollTopMargin, binding.contentScroll)
        }

        binding.messageText.text = message
        // Makes link spans inside the message respond to taps; plain text is unaffected.
        binding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.apply {
            visibility = if (hasTitle) View.VISIBLE else View.GONE
            text = title
        }

        binding.positiveButton.apply {
            setUpButton()
            text = positiveButtonText
            // Clicks are debounced. The optional action runs before dismiss, and the dialog closes
            // even when no action was given.
            setOnDebouncedClick {
                positiveAction?.invoke()
                dismiss()
            }
            
            // A null style keeps the defaults from setUpButton; a style resource is applied both
            // through setCustomAttribute and as the text appearance.
            positiveStyle?.let { style ->
                setCustomAttribute(this,style)
                setTextAppearance(style)
            }
        }
        binding.negativeButton.apply {
            setUpButton()
            text = negativeButtonText
            setOnDebouncedClick {
                negativeAction?.invoke()
                dismiss()
            }
            
            negativeStyle?.let { style ->
                setCustomAttribute(this,style)
                setTextAppearance(style)
            }
        }
        // Called last so the dialog appears only after every view above is configured.
        super.show()
    }
}
