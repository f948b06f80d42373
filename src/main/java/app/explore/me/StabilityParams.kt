/*
 * An empty class with no members, held by ExploreMeItemFactory as stability.
 */
package app.explore.me

class StabilityParams
