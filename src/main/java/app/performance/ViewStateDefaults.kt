/*
 * Empty class with no members; PerformanceViewModel takes one as a constructor argument.
 */
package app.performance

class ViewStateDefaults
