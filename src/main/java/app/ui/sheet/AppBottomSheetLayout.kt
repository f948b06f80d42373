package app.ui.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeLocals
import app.ui.modifier.topCornersOnly

/**
 * The app's modal bottom sheet: [sheetContent] slides over [content] with the theme's rounded top
 * corners and sheet colour; tapping the scrim hides it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) = ModalBottomSheetLayout(
    sheetContent = sheetContent,
    modifier = modifier,
    sheetState = sheetState,
    sheetShape = ThemeLocals.shapesLocal.current.lg.topCornersOnly(),
    sheetBackgroundColor = ThemeLocals.dimensLocal.current.cardBackground,
    scrimColor = scrimColor,
    content = content,
)
