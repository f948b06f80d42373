/*
 * Draws a rating slider from 0 to max with a tick line and number above each step. Before a rating
 * is set it shows a title; afterwards it shows the value text instead. Assigning rating clamps it
 * and refreshes the display through updateDisplay. User drags come back through SeekBarListener
 * into rating, and lowering max pulls an out-of-range rating down. updateDisplay also forwards the
 * rating to the list-item binding of a RatingSliderListener set as onRatingChanged.
 */
package nl.syrirel.app.feedback.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.feedback.holders.RatingSliderViewHolder
import listeners.RatingSliderListener
import nl.syrirel.R
import nl.syrirel.databinding.ListNpsRatingItemBindingImpl
import nl.syrirel.databinding.ViewRatingSliderBinding

@StabilityInferred(parameters = 0)
class RatingSliderView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * The layout is inflated and attached in a property initializer, so the slider children
     * already exist when init runs.
     */
    private val binding: ViewRatingSliderBinding = ViewRatingSliderBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * This buffer is reused by every onDraw call to hold the slider's position in the window.
     */
    private val location = IntArray(2)

    private val textPaint: TextPaint = TextPaint().apply {
        color = ContextCompat.getColor(context, R.color.ratingSliderTextColor)
        typeface = ResourcesCompat.getFont(
            context, TypedValue().also {
                context.theme.resolveAttribute(R.attr.fontMedium, it, true)
            }.resourceId
        )
        textSize = resources.getDimensionPixelSize(R.dimen.ratingSliderTextSize).toFloat()
    }

    private val linePaint: Paint = Paint().apply {
        strokeWidth = resources.getDimensionPixelSize(R.dimen.ratingSliderStrokeWidth).toFloat()
    }

    private val lineLength = resources.getDimensionPixelSize(R.dimen.ratingSliderLineLength)

    var onRatingChanged: RatingChangeListener? = null

    var rating: Int? = null
        set(value) {
            // With max 10, assigning 14 stores 10 and assigning -3 stores 0; null stays null and
            // brings back the title.
            field = value?.coerceIn(0, max)
            // updateDisplay sets the SeekBar progress, which reaches onProgressChanged with
            // fromUser false and so does not assign rating again.
            updateDisplay(field)
        }

    var max: Int = 10
        set(value) {
            field = value
            binding.ratingSlider.max = value
            // Lowering max from 10 to 6 with rating 8 reassigns rating to 6 through the clamping
            // setter, which also refreshes the display.
            rating?.let {
                if (it > value) {
                    rating = value
                }
            }
        }

    init {
        setWillNotDraw(false)
        orientation = VERTICAL

        binding.apply {

            ratingSlider.setOnSeekBarChangeListener(SeekBarListener())
            this@RatingSliderView.rating?.let {
                ratingSlider.progress = it
            }

            // With no rating yet, this shows the title, hides the value text and puts the thumb at
            // progress 5.
            updateDisplay(this@RatingSliderView.rating)
            ratingSlider.max = max
            if (this@RatingSliderView.rating != null && this@RatingSliderView.rating!! > max) {
                this@RatingSliderView.rating = max
            }
        }

        RatingSliderViewHolder(this).apply(attrs)
    }

    private fun updateDisplay(rating: Int?) {
        binding.apply {

            ratingSlider.progress = rating ?: 5
            // A null rating keeps the value text INVISIBLE rather than GONE, so it still takes up
            // its space.
            titleText.visibility = if (rating == null) View.VISIBLE else View.GONE

            valueText.apply {
                visibility = if (rating == null) View.INVISIBLE else View.VISIBLE
                text = rating?.toString()
            }

            // The listener forwards the rating to the callback of its list item binding
            onRatingChanged?.let {
                ((it as RatingSliderListener).binding as ListNpsRatingItemBindingImpl).ratingListener?.invoke(rating)
            }
        }
    }

    /**
     * Steps are spaced as (slider width - paddingStart - paddingEnd - 10) / (max + 1). A 560px
     * slider with 24px padding on each side and max 10 gives (560 - 58) / 11, about 45.6px per
     * step. Each line is shifted left by a quarter of the thumb's intrinsic width.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        binding.apply {

            val startX: Float = ratingSlider.paddingStart.toFloat()
            val endX: Float = ratingSlider.paddingEnd + startX + 10
            val items: Int = ratingSlider.max + 1
            val width: Float = (ratingSlider.width - endX) / items
            val offset: Float = ratingSlider.thumb.intrinsicWidth / 4.toFloat()

            // Lines start half the slider's height above this view's bottom edge and rise by
            // lineLength.
            val startY: Float = (height) - (ratingSlider.height.toFloat() / 2)
            val endY: Float = startY - lineLength

            ratingSlider.getLocationInWindow(location)
            // The gradient runs from y 0 to endY between the two line colours and mirrors beyond
            // that range.
            linePaint.shader = LinearGradient(
                0f,
                0f,
                0f,
                endY,
                ContextCompat.getColor(context, R.color.ratingLine1Color),
                ContextCompat.getColor(context, R.color.ratingLine2Color),
                Shader.TileMode.MIRROR
            )

            // The loop covers 0 to items, so max 10 draws 12 lines but labels only 0 to 10; the
            // last line has no number.
            for (i in 0..items) {
                val currentX: Float = i * width + (location[0] + startX)

                canvas.drawLine(currentX - offset, startY, currentX - offset, endY, linePaint)

                if (i != items) {
                    // Labels sit halfway up their line. Two-digit labels are shifted 20px left and
                    // single-digit labels 10px.
                    val textMargin = if (i.toString().length > 1) 20f else 10f
                    canvas.drawText(
                        i.toString(), 0, i.toString().length,
                        currentX - textMargin, startY - lineLength / 2, textPaint
                    )
                }
            }
        }
    }

    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags update rating; progress set from code is ignored here.
            if (fromUser) {
                rating = progress
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * updateDisplay casts the listener to RatingSliderListener and its binding to
     * ListNpsRatingItemBindingImpl. Any other implementation assigned to onRatingChanged therefore
     * throws ClassCastException when a rating is displayed.
     */
    interface RatingChangeListener
}
