package nl.syrirel.app.generic.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows its text turned a quarter to the left, read from bottom to top: it is
 * measured with width and height swapped and its canvas is rotated before the text is drawn.
 */
class VerticalTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// The text runs along the height, so the height spec is offered as the width.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec)
		setMeasuredDimension(measuredHeight, measuredWidth)
	}

	override fun onDraw(canvas: Canvas) {
		val textPaint = paint
		textPaint.color = currentTextColor
		textPaint.drawableState = drawableState
		canvas.save()
		// Moving to the bottom edge first makes the 270-degree turn run the text upward.
		canvas.translate(0f, height.toFloat())
		canvas.rotate(-90f)
		canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
		layout?.draw(canvas)
		canvas.restore()
	}
}
