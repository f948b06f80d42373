/*
 * Declares an empty class with no members, which the video service takes in its constructor.
 */
package video

class VideoConstants
