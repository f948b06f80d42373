package explore.maincategory

import app.training.ui.TrainingUiMapper

/**
 * Holds the theme provider and training UI mapper together; neither can be reassigned.
 */
class MainCategoryDependencies(
    val themeProvider: ThemeProvider,
    val dataMapper: TrainingUiMapper
)
