package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import specialist.SpecialistCard
import app.specialist.SpecialistUIModel

/**
 * Wraps SpecialistCard. onClick takes a SpecialistUIModel; the card's tap hands it this specialist.
 */
@Composable
fun SpecialistCardContent(
    specialist: SpecialistUIModel,
    onClick: (SpecialistUIModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    SpecialistCard(
        specialist = specialist,
        onClick = { onClick(specialist) },
        modifier = modifier,
    )
}
