package app.training.content

/** One row of the popular trainings list: a content block or the results header. */
interface ListItem
