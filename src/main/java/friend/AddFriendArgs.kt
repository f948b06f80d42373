/*
 * Carries a nullable id and name used as arguments for adding a friend.
 */
package friend

data class AddFriendArgs(val id: String?, val name: String?)
