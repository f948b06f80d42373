/*
 * A vertical text block that collapses to maxLines lines and adds an underlined link below for
 * expanding and collapsing. The constructor builds both TextViews in code, lays out the link at
 * the end side with a top margin and padding, then lets ExpandableTextViewBinder read the XML
 * attributes. Every change to expanded, maxLines or either link text, every text edit, and the
 * first global layout go through updateContentState, which picks the line limit and the link's
 * label and visibility. The link's click listener gets this view.
 */
package nl.syrirel.app.generic.view

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import app.generic.widget.ExpandToggleClickListener
import app.generic.widget.ExpandableTextViewBinder
import app.ui.margin.setTopMarginPx
import app.ui.view.setPaddingTop
import app.ui.util.ViewUtils
import nl.syrirel.R

@StabilityInferred(parameters = 0)
class ExpandableTextView : LinearLayout {

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		contentView = TextView(context)
		readMoreView = TextView(context)

		layoutParams = LayoutParams(
			LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT
		)

		orientation = LinearLayout.VERTICAL

		contentView.ellipsize = TextUtils.TruncateAt.END
		val readMoreViewLayoutParams = LayoutParams(
			LayoutParams.WRAP_CONTENT,
			LayoutParams.WRAP_CONTENT
		)
		readMoreViewLayoutParams.gravity = Gravity.END
		val defaultMarginValue = readMoreView.resources.getDimensionPixelSize(R.dimen.margin)

		with(readMoreViewLayoutParams) {
			setMargins(
				leftMargin,
				readMoreTopMargin ?: defaultMarginValue,
				rightMargin,
				bottomMargin
			)
		}
		readMoreView.layoutParams = readMoreViewLayoutParams

		setPaddingTop(readMoreTopPadding ?: readMoreView.resources.getDimensionPixelSize(R.dimen.margin), readMoreView)

		readMoreView.paintFlags = readMoreView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

		addView(contentView)
		addView(readMoreView)

		// Runs only after both children exist and are added, since the setters it may reach touch
		// them.
		ExpandableTextViewBinder(this).apply(attrs)

		readMoreView.setOnClickListener(ExpandToggleClickListener(this))
		// lineCount is 0 until the text has been laid out. This one-shot listener settles the
		// first state after layout and then removes itself, so later layouts don't trigger it.
		viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener())
		contentView.addTextChangedListener(TextChangeWatcher())
	}

	@Px
	var readMoreTopMargin: Int? = null
		set(value) {
			if (value != null) {
				setTopMarginPx(value, readMoreView)
			}
			field = value
		}

	@Px
	var readMoreTopPadding: Int? = null
		set(value) {
			value?.let {
				setPaddingTop(it, readMoreView)
			}
			field = value
		}

	var expanded = false
		set(expanded) {
			field = expanded
			updateContentState()
		}

	internal val contentView: TextView
	internal val readMoreView: TextView

	var maxLines = 4
		set(value) {
			field = value
			updateContentState()
		}

	var readMoreText = ""
		set(value) {
			field = value
			updateContentState()
		}

	var readLessText = ""
		set(value) {
			field = value
			updateContentState()
		}

	/**
	 * Expanded always lifts the limit and shows the link with readLessText. Collapsed with
	 * maxLines 4: a text of 6 lines is cut to 4 and the link shows readMoreText, while a text of 3
	 * lines stays unlimited and the link is hidden.
	 */
	fun updateContentState() {
		if (expanded) {
			contentView.maxLines = Int.MAX_VALUE
			ViewUtils.show(readMoreView)
			readMoreView.text = readLessText
		} else {
			if (contentView.lineCount > maxLines) {
				contentView.maxLines = maxLines
				ViewUtils.show(readMoreView)
				readMoreView.text = readMoreText
			} else {
				contentView.maxLines = Int.MAX_VALUE
				ViewUtils.hide(readMoreView)
			}
		}
	}

	fun getText(): CharSequence? {
		return contentView.text
	}

	fun setText(text: CharSequence?) {
		contentView.text = text
	}

	private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

		override fun onGlobalLayout() {
			viewTreeObserver.removeOnGlobalLayoutListener(this)
			updateContentState()
		}
	}

	private inner class TextChangeWatcher : TextWatcher {

		override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
			/* do nothing */
		}

		override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
			/* do nothing */
		}

		override fun afterTextChanged(editable: Editable) {
			updateContentState()
		}
	}
}
