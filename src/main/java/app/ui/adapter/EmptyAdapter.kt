/*
 * Implements WorkoutRepository without adding any members of its own.
 */
package app.ui.adapter

import app.holder.WorkoutRepository

class EmptyAdapter : WorkoutRepository
