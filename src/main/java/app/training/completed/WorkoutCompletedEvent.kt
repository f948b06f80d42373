/*
 * Declares no members of its own beyond those inherited from Listener.
 */
package app.training.completed

import app.awards.Listener

interface WorkoutCompletedEvent : Listener
