/*
 * Holds ready-made composable lambdas with fixed sample content for previews. Three take a
 * LazyItemScope receiver so they fit lazy-list item slots, and one renders a full specialist
 * detail screen from hard-coded values. As vals of an object, each lambda is created once and
 * every caller shares that instance.
 */
package app.compose.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.collections.readOnlyListOf
import app.compose.spacer.ShowBackgroundSpacer
import specialist2.SpecialistDetailsUIModel
import app.ui.text.UiText
import app.theme2.Spacing

object PreviewLambdas {

    /**
     * The LazyItemScope receiver is what makes fillParentMaxWidth available, sizing the spacer to
     * the list's parent width rather than the item's own, with spacing24 above and below.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        ShowBackgroundSpacer(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(vertical = Spacing.spacing24)
        )
    }

    /**
     * Same layout as spacerItemLambda: parent-width fill and spacing24 vertical padding.
     */
    val secondSpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        ShowBackgroundSpacer(
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(vertical = Spacing.spacing24)
        )
    }

    /**
     * Unlike the spacers, the width is not stretched to the parent; only spacing16 horizontal
     * padding surrounds BarSelectAction.
     */
    val paddedItemLambda: @Composable LazyItemScope.() -> Unit = {
        BarSelectAction(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16),
        )
    }

    /**
     * Arguments are positional, so their order must match the SpecialistDetailsUIModel
     * constructor; texts are wrapped in UiText.GreetingState, four tags go in a read-only list,
     * and onBack does nothing.
     */
    val detailsPreviewLambda: @Composable () -> Unit = {
        SpecialistDetailContent(
            specialist = SpecialistDetailsUIModel(
                "Details",
                UiText.GreetingState("Specialist Details"),
                UiText.GreetingState("Personal Coach"),
                UiText.GreetingState("Voorbeeldstad Voorbeeldlaan"),
                readOnlyListOf(
                    UiText.GreetingState("Tag 1"),
                    UiText.GreetingState("Tag 2"),
                    UiText.GreetingState("Tag 3"),
                    UiText.GreetingState("Tag 4")
                ),
                UiText.GreetingState("Once you see results, it becomes an addiction!"),
                UiText.GreetingState("Als personal trainer heb ik een enorme invloed op de fysieke- en mentale gezondheid \u00e9n de levensduur van mijn cli\u00ebnten. Het is mijn passie om mijn klanten een betere kwaliteit van leven te geven en het lichaam dat ze verdienen. Met die reden is mijn coaching gebaseerd op een integrale combinatie van mobiliteit, krachttraining, voeding en suppletie.\n\nHoewel vetverlies en spiermassa vaak de belangrijkste doelen zijn en de basis vormen voor de meeste trainingstrajecten, hebben de tools die ik inzet om deze te bereiken effecten die verder gaan dan alleen de \u2018looks\u2019 en prestaties. Voeding en lichaamsbeweging be\u00efnvloeden het hele welzijn van een persoon en niet alleen of zij vet verbranden of spieren opbouwen.\n\nWil je aan de slag met o.a. krachttraining, mobiliteit (vrij bewegen) en/of voeding (afvallen/spiermassa), neem dan contact met mij op via de ExampleGym app. "),
                "https://play-lh.googleusercontent.com/A_70-UpkH-HrnTb3txRD0qEd5oq85X49rcI-JqWDz5EIhJzzs5-ImFd1L9U6cihMrg"
            ),
            onBack = {}
        )
    }

}
