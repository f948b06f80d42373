package app.feedback2

/**
 * A compliment option of class feedback, held as the raw value its toggle button reports
 * (see ClassFeedbackLayout.bindItems).
 */
typealias Compliment = String

/**
 * An improvement option of class feedback, held as the raw value its toggle button reports.
 */
typealias Improvement = String
