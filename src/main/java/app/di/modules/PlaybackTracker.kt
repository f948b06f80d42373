/*
 * Declares a class with no members, which VideoPlayerViewModel takes as tracker.
 */
package app.di.modules

class PlaybackTracker
