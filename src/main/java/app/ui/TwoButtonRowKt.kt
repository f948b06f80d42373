package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.livedata.UiState
import app.theme2.Spacing
import performance.ui.ElroRenUIModel
import performance.ui.UserPerformanceUIModel

@Composable
fun TwoButtonRow(
    performance: UserPerformanceUIModel?,
    state: UiState,
    onFirstClick: (ElroRenUIModel?) -> Unit,
    onSecondClick: (ElroRenUIModel?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each URL is recomputed only when elroRen changes. A null performance or null muscles
    // gives an empty URL instead of null.
    val frontImageUrl = remember(performance?.elroRen) {
        performance?.elroRen?.frontImageUrl.orEmpty()
    }
    val backImageUrl = remember(performance?.elroRen) {
        performance?.elroRen?.backImageUrl.orEmpty()
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Both cards take weight 1f, so they split the row width evenly. Padding only on the inner
        // sides leaves the gap between them. Each click passes the current elroRen, which
        // may be null.
        TrainCard(
            stringResource(R.string.all_training_what_you_did),
            frontImageUrl,
            state,
            Modifier
                .height(Dimens.cardHeight)
                .weight(1f)
                .padding(end = Spacing.spacing8),
            { onFirstClick(performance?.elroRen) },
            null,
            null
        )
        TrainCard(
            stringResource(R.string.all_training_how_to_train),
            backImageUrl,
            state,
            Modifier
                .height(Dimens.cardHeight)
                .weight(1f)
                .padding(start = Spacing.spacing8),
            { onSecondClick(performance?.elroRen) },
            null,
            null
        )
    }
}
