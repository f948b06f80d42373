package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

public object BrandShapes {
    /**
     * Corner radii double at each step from 2 dp up to 16 dp, then extraLarge is 24 dp.
     */
    public val shapes: ThemeShapes = ThemeShapes(
        extraSmall = RoundedCornerShape(2.dp),
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(8.dp),
        large = RoundedCornerShape(16.dp),
        extraLarge = RoundedCornerShape(24.dp)
    )
}
