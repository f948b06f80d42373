package app.training.content

/**
 * A row of the popular trainings list: a header or a training content block.
 */
interface ListItem
