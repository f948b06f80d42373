/*
 * Holds ready-made composable lambdas for the class details bottom sheet. Five are content
 * sections, and each draws nothing when its input is null or false. The rest call
 * BottomSheetContent with fixed sample state and no-op callbacks. Each sheet lambda first
 * remembers its own ModalBottomSheetState, which opens fully expanded and skips the half-expanded
 * stop. Where it has data, it also remembers a UiState.ListStateImpl around one
 * LessonDetailsUIModel. The sheets differ only in UiState kind, booking status, ScheduleOrigin,
 * the bookable/editable flags, the bottomPadding flag and whether the modifier fills the width or
 * the whole size. No state is shared between the lambdas.
 */
package app.classes.details

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.agepicker.DetailsContent
import app.agepicker.Description
import app.agepicker.RemoteImage
import app.agepicker.StatusLabel
import app.error.ErrorCause
import app.graph.GraphEntryUiModel
import app.home.ui.ShowBackgroundSpacer
import kotlinx.collections.immutable.toImmutableList as asPersistentList
import uistate.UiState
import app.ui.text.UiText
import app.theme2.Spacing
import app.ui.model2.ActivityDetailsUIModel
import app.ui.model2.BookingStatus
import java.util.UUID
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/**
 * Shared composable lambdas of the class details bottom sheet: the animated
 * content sections and the sheet in its preview states.
 */
object ClassSheetPreviews {

    /**
     * Emits no UI at all, for a sheet slot that must be filled but should stay blank.
     */
    val emptySheet: @Composable () -> Unit = {}

    /**
     * The non-null title is passed unchanged to RemoteImage. A null title emits nothing, so when
     * the animated target becomes null the slot is left empty.
     */
    val animatedTitle: @Composable AnimatedContentScope.(String?) -> Unit = { title ->
        title?.let {
            // Uses `it`, the smart-cast non-null String, rather than the nullable parameter.
            RemoteImage(it)
        }
    }

    /**
     * The AnimatedContentScope receiver matches the content lambda of AnimatedContent, where the
     * parameter is the current target state. A null ActivityDetailsUIModel emits nothing, so the
     * whole block, spacers included, disappears.
     */
    val tagsContent: @Composable AnimatedContentScope.(ActivityDetailsUIModel?) -> Unit = { activity ->
        activity?.let {
            // Stacks the three children from the top and aligns them to the start edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only this opening spacer gets the spacing24 top padding, which separates the
                // block from what is above it. The closing spacer has none.
                ShowBackgroundSpacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.spacing24)
                )

                // Receives the smart-cast non-null model `it`, so DetailsContent never sees null.
                DetailsContent(
                    it,
                    modifier = Modifier.fillMaxWidth()
                )

                // Closing spacer with no padding, placed directly under the details.
                ShowBackgroundSpacer(
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * With booked false nothing is emitted, so no gap is left. With true, one full-width spacer
     * with spacing24 top padding is emitted.
     */
    val spacingContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { booked ->
        if (booked) {
            // Same spacer and padding as the opening spacer in tagsContent, so both sections
            // produce a matching gap.
            ShowBackgroundSpacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.spacing24)
            )
        }
    }

    /**
     * Shows the status label only when booked is true. False emits nothing.
     */
    val footerContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { booked ->
        if (booked) {
            // The two padding calls accumulate, giving spacing16 on both sides and spacing24
            // above.
            StatusLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16)
                    .padding(top = Spacing.spacing24)
            )
        }
    }

    /**
     * A null UiText emits nothing, and a non-null one is shown through Description with spacing24
     * above it.
     */
    val infoContent: @Composable AnimatedContentScope.(UiText?) -> Unit = { message ->
        message?.let {
            // Gets the smart-cast non-null message, so Description always receives a value.
            Description(
                message = it,
                modifier = Modifier.padding(top = Spacing.spacing24)
            )
        }
    }

    /**
     * The sheet in an error state. It carries ErrorCause.Unknown and no lesson model, uses origin
     * Tab and bottomPadding false. The sheet state starts Expanded, and skipHalfExpanded true
     * stops the sheet from resting half open. The single-parameter callbacks are written as {}
     * because a lambda without a parameter list can still take one implicit parameter.
     */
    val unknownStateSheet: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        BottomSheetContent(
            uiState = UiState.ErrorState(
                ErrorCause.Unknown
            ),
            bottomPadding = false,
            modalSheetState = sheetState,
            origin = ScheduleOrigin.Tab,
            setShowTrial = {},
            onVideoClick = {},
            openBarrierTooltip = { _, _ -> },
            addBooking = { _, _ -> },
            buyPackage = {},
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * The sheet in the loading state. It is the only sheet here with bottomPadding true, and it
     * uses origin Home. The callbacks are explicit no-op lambdas with their parameters ignored.
     */
    val loadingSheet: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        BottomSheetContent(
            uiState = UiState.UiLoading,
            bottomPadding = true,
            modalSheetState = sheetState,
            origin = ScheduleOrigin.Home,
            setShowTrial = { _ -> },
            onVideoClick = { _ -> },
            openBarrierTooltip = { _, _ -> },
            addBooking = { _, _ -> },
            buyPackage = { _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * A fully filled booked lesson opened from Recommendations, with check-in time, location and
     * activity details present. It has bookable and editable false and canCancel true, and the
     * modifier fills only the width.
     */
    val recommendationsSheet: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        val state = remember {
            // Built inside remember, so the random UUIDs and the graph list are created once while
            // the composable stays in composition, not on every recomposition. The 17 crowd values
            // map by index to hours 6 through 22: index 0 gives hour 6 with a null measurement,
            // and index 16 gives hour 22 with 0.55. Only index 6, hour 12 with value 0.35, has
            // selected true. The list is converted to an immutable list before it is stored.
            UiState.ListStateImpl(
                LessonDetailsUIModel(
                    id = UUID.randomUUID().toString(),
                    thumbnail = "https://club.example/Api/v2/Files/File/416808/EB4BBE1C9CEB92A8DC957ACBB6EFC989E807E65165A29FD951B11A93BD21F89B",
                    title = UiText.DynamicString("BBB"),
                    dateTime = UiText.DynamicString("woensdag 25 aug, 15:30 - 16:30"),
                    checkInTime = UiText.DynamicString("Check-in tussen 15:00 - 15:30"),
                    bookingStatus = BookingStatus.Booked,
                    location = UiText.DynamicString("Hoorn, Groepsleszaal"),
                    instructor = UiText.DynamicString("Instructeur Lotte"),
                    waitingList = null,
                    capacity = UUID.randomUUID().toString(),
                    activityName = ActivityDetailsUIModel(
                        activity = UiText.DynamicString("Strength"),
                        intensity = UiText.DynamicString("Endurance"),
                        duration = UiText.DynamicString("60 min")
                    ),
                    description = UiText.DynamicString("Tijdens een Benen Billen Buik workout werk je op plezierige wijze aan onderdelen als kracht, balans, vitaliteit en conditie. Door het gebruik van diverse materialen train je altijd op een gevarieerde manier en door het toevoegen van weerstand aan de oefeningen word je net iets meer uitgedaagd. Naast krachtoefeningen bevat iedere BBB les ook een aantal cardio (conditie)oefeningen. Deze oefeningen geven je lichaam een extra boost om maximaal calorie\u00ebn te verbranden!"),
                    edit = UiText.DynamicString("Booked"),
                    requiredPackage = UUID.randomUUID().toString(),
                    videoId = null,
                    openingHours = UiText.DynamicString("Open from 12:00 until 22:00"),
                    crowd = UiText.DynamicString("Geschatte drukte Amsterdam Voorbeeldlaan"),
                    credits = null,
                    crowdRanges = listOf(null, .40f, .45f, .90f, .90f, .50f, .35f, .50f, .40f, .40f, .35f, .65f, .75f, 1f, 1f, .95f, .55f).mapIndexed { index, value ->
                        GraphEntryUiModel(
                            time = (index + 6),
                            label = (index + 6),
                            measurement = value,
                            selected = index + 6 == 12,
                        )
                    }.asPersistentList(),
                    bookable = false,
                    editable = false,
                    canCancel = true,
                )
            )
        }
        BottomSheetContent(
            uiState = state,
            bottomPadding = false,
            modalSheetState = sheetState,
            origin = ScheduleOrigin.Recommendations,
            setShowTrial = {},
            onVideoClick = { _ -> },
            openBarrierTooltip = { _, _ -> },
            addBooking = { _, _ -> },
            buyPackage = { _ -> },
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * A cancelled lesson opened from Tab, with isMobileCancelled true. Check-in time, location and
     * activityName are null, so the sections fed by those values get null input. The sheet fills
     * the whole size instead of only the width.
     */
    val tabSheet: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        val state = remember {
            // Uses the same hourly crowd values and the same hour-12 selection as the other
            // sheets, so graph rendering stays identical across them.
            UiState.ListStateImpl(
                LessonDetailsUIModel(
                    id = UUID.randomUUID().toString(),
                    thumbnail = "https://club.example/Api/v2/Files/File/416808/EB4BBE1C9CEB92A8DC957ACBB6EFC989E807E65165A29FD951B11A93BD21F89B",
                    title = UiText.DynamicString("BBB"),
                    dateTime = UiText.DynamicString("woensdag 25 aug, 15:30 - 16:30"),
                    checkInTime = null,
                    bookingStatus = BookingStatus.Cancelled(
                        isMobileCancelled = true
                    ),
                    location = null,
                    instructor = UiText.DynamicString("Instructeur Lotte"),
                    waitingList = null,
                    capacity = UUID.randomUUID().toString(),
                    activityName = null,
                    description = UiText.DynamicString("Tijdens een Benen Billen Buik workout werk je op plezierige wijze aan onderdelen als kracht, balans, vitaliteit en conditie. Door het gebruik van diverse materialen train je altijd op een gevarieerde manier en door het toevoegen van weerstand aan de oefeningen word je net iets meer uitgedaagd. Naast krachtoefeningen bevat iedere BBB les ook een aantal cardio (conditie)oefeningen. Deze oefeningen geven je lichaam een extra boost om maximaal calorie\u00ebn te verbranden!"),
                    edit = UiText.DynamicString("Cancelled"),
                    requiredPackage = UUID.randomUUID().toString(),
                    videoId = null,
                    openingHours = UiText.DynamicString("Open from 07:00 until 20:00"),
                    crowd = UiText.DynamicString("Geschatte drukte Amsterdam Voorbeeldlaan"),
                    credits = null,
                    crowdRanges =
                        listOf(null, .40f, .45f, .90f, .90f, .50f, .35f, .50f, .40f, .40f, .35f, .65f, .75f, 1f, 1f, .95f, .55f).mapIndexed { index, value ->
                            GraphEntryUiModel(
                                time = (index + 6),
                                label = (index + 6),
                                measurement = value,
                                selected = index + 6 == 12,
                            )
                        }.asPersistentList(),
                    bookable = false,
                    editable = false,
                    canCancel = true,
                )
            )
        }
        BottomSheetContent(
            uiState = state,
            bottomPadding = false,
            modalSheetState = sheetState,
            origin = ScheduleOrigin.Tab,
            setShowTrial = {},
            onVideoClick = { _ -> },
            openBarrierTooltip = { _, _ -> },
            addBooking = { _, _ -> },
            buyPackage = { _ -> },
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * Identical to tabSheet except that bookable is true, which puts the same cancelled,
     * origin-Tab lesson in its bookable variant.
     */
    val tabSheetPreview: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        val state = remember {
            // Only bookable differs from tabSheet's model. The crowd list is spelled out one value
            // per line but has the same 17 values, so hour 12 is again the selected entry.
            UiState.ListStateImpl(
                LessonDetailsUIModel(
                    id = UUID.randomUUID().toString(),
                    thumbnail = "https://club.example/Api/v2/Files/File/416808/EB4BBE1C9CEB92A8DC957ACBB6EFC989E807E65165A29FD951B11A93BD21F89B",
                    title = UiText.DynamicString("BBB"),
                    dateTime = UiText.DynamicString("woensdag 25 aug, 15:30 - 16:30"),
                    checkInTime = null,
                    bookingStatus = BookingStatus.Cancelled(
                        isMobileCancelled = true
                    ),
                    location = null,
                    instructor = UiText.DynamicString("Instructeur Lotte"),
                    waitingList = null,
                    capacity = UUID.randomUUID().toString(),
                    activityName = null,
                    description = UiText.DynamicString("Tijdens een Benen Billen Buik workout werk je op plezierige wijze aan onderdelen als kracht, balans, vitaliteit en conditie. Door het gebruik van diverse materialen train je altijd op een gevarieerde manier en door het toevoegen van weerstand aan de oefeningen word je net iets meer uitgedaagd. Naast krachtoefeningen bevat iedere BBB les ook een aantal cardio (conditie)oefeningen. Deze oefeningen geven je lichaam een extra boost om maximaal calorie\u00ebn te verbranden!"),
                    edit = UiText.DynamicString("Cancelled"),
                    requiredPackage = UUID.randomUUID().toString(),
                    videoId = null,
                    openingHours = UiText.DynamicString("Open from 07:00 until 20:00"),
                    crowd = UiText.DynamicString("Geschatte drukte Amsterdam Voorbeeldlaan"),
                    credits = null,
                    crowdRanges = listOf(
                        null,
                        .40f,
                        .45f,
                        .90f,
                        .90f,
                        .50f,
                        .35f,
                        .50f,
                        .40f,
                        .40f,
                        .35f,
                        .65f,
                        .75f,
                        1f,
                        1f,
                        .95f,
                        .55f
                    ).mapIndexed { index, value ->
                        GraphEntryUiModel(
                            time = (index + 6),
                            label = (index + 6),
                            measurement = value,
                            selected = index + 6 == 12,
                        )
                    }.asPersistentList(),
                    bookable = true,
                    editable = false,
                    canCancel = true,
                )
            )
        }

        BottomSheetContent(
            uiState = state,
            bottomPadding = false,
            modalSheetState = sheetState,
            origin = ScheduleOrigin.Tab,
            setShowTrial = {},
            onVideoClick = { _ -> },
            openBarrierTooltip = { _, _ -> },
            addBooking = { _, _ -> },
            buyPackage = { _ -> },
            modifier = Modifier.fillMaxSize()
        )
    }

    /**
     * A planned lesson opened from Home, with a waiting-list text, activity details, and bookable
     * and editable both true. It fills the whole size, and like every data sheet here it uses
     * bottomPadding false.
     */
    val homeSheet: @Composable () -> Unit = {
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )
        val state = remember {
            // Remembered like the other models, so the random ids stay stable across
            // recompositions. This is the only model here with editable true and a non-null
            // waitingList.
            UiState.ListStateImpl(
                LessonDetailsUIModel(
                    id = UUID.randomUUID().toString(),
                    thumbnail = "https://club.example/Api/v2/Files/File/416808/EB4BBE1C9CEB92A8DC957ACBB6EFC989E807E65165A29FD951B11A93BD21F89B",
                    title = UiText.DynamicString("BBB"),
                    dateTime = UiText.DynamicString("woensdag 25 aug, 15:30 - 16:30"),
                    checkInTime = null,
                    bookingStatus = BookingStatus.Planned,
                    location = UiText.DynamicString("Hoorn, Groepsleszaal"),
                    instructor = UiText.DynamicString("Instructeur Lotte"),
                    waitingList = UiText.DynamicString("Veel plekken vrij"),
                    capacity = UUID.randomUUID().toString(),
                    activityName = ActivityDetailsUIModel(
                        activity = UiText.DynamicString("Strength"),
                        intensity = UiText.DynamicString("Endurance"),
                        duration = UiText.DynamicString("60 min")
                    ),
                    description = UiText.DynamicString("Tijdens een Benen Billen Buik workout werk je op plezierige wijze aan onderdelen als kracht, balans, vitaliteit en conditie. Door het gebruik van diverse materialen train je altijd op een gevarieerde manier en door het toevoegen van weerstand aan de oefeningen word je net iets meer uitgedaagd. Naast krachtoefeningen bevat iedere BBB les ook een aantal cardio (conditie)oefeningen. Deze oefeningen geven je lichaam een extra boost om maximaal calorie\u00ebn te verbranden!"),
                    edit = UiText.DynamicString("Wijzig"),
                    requiredPackage = UUID.randomUUID().toString(),
                    videoId = null,
                    openingHours = UiText.DynamicString("Open from 06:00 until 23:00"),
                    crowd = UiText.DynamicString("Geschatte drukte Amsterdam Voorbeeldlaan"),
                    credits = null,
                    crowdRanges = listOf(
                        null,
                        .40f,
                        .45f,
                        .90f,
                        .90f,
                        .50f,
                        .35f,
                        .50f,
                        .40f,
                        .40f,
                        .35f,
                        .65f,
                        .75f,
                        1f,
                        1f,
                        .95f,
                        .55f
                    ).mapIndexed { index, value ->
                        GraphEntryUiModel(
                            time = (index + 6),
                            label = (index + 6),
                            measurement = value,
                            selected = index + 6 == 12,
                        )
                    }.asPersistentList(),
                    bookable = true,
                    editable = true,
                    canCancel = true,
                )
            )
        }
        BottomSheetContent(
            uiState = state,
            bottomPadding = false,
            modalSheetState = sheetState,
            origin = ScheduleOrigin.Home,
            setShowTrial = { _ -> },
            onVideoClick = { _ -> },
            openBarrierTooltip = { _, _ -> },
            addBooking = { _, _ -> },
            buyPackage = { _ -> },
            modifier = Modifier.fillMaxSize()
        )
    }
}
