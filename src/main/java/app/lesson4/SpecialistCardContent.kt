package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import specialist.SpecialistCard
import app.specialist.SpecialistUIModel

/**
 * Wraps SpecialistCard. onClick takes a SpecialistUIModel and is forwarded as given.
 */
@Composable
fun SpecialistCardContent(
    specialist: SpecialistUIModel,
    onClick: (SpecialistUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    SpecialistCard(
        specialist = specialist,
        onClick = onClick,
        modifier = modifier,
    )
}
