package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

public object BrandShapes {
    /**
     * Corner radii double at each step from 2 dp up to 16 dp, then lg is 24 dp.
     */
    public val shapes: ThemeShapes = ThemeShapes(
        xxs = RoundedCornerShape(2.dp),
        xs = RoundedCornerShape(4.dp),
        sm = RoundedCornerShape(8.dp),
        md = RoundedCornerShape(16.dp),
        lg = RoundedCornerShape(24.dp)
    )
}
