package app.ui.schedule

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
     * Сдвигает объект влево на 224/995 его ширины, умноженной на масштаб.
     *
     * Масштаб - целая часть отношения высоты контейнера к высоте объекта.
     */
    object ScaledEndAlignment : Alignment {
        override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
            val contentWidth = size.width // Ширина контента
            // A space shorter than the object gives 0, so nothing shifts; a zero height throws.
            val scaleFactor = space.height / size.height // Масштаб (целочисленное деление)
            // Width 100 at scale 3: 100*3*224/995 ≈ 67.5, rounded to 68 and shifted left.
            val leftIndent = ((contentWidth) * scaleFactor) * 224f / 995f
            return IntOffset(
                x = -(leftIndent.roundToInt()),
                y = 0
            )
        }
    }
