package explore.maincategory

import app.training.ui.TrainingUiMapper

/**
 * Holds the count labels and training UI mapper together; neither can be reassigned.
 */
class MainCategoryDependencies(
    val themeProvider: SummaryStrings,
    val dataMapper: TrainingUiMapper
)
