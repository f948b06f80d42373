/*
 * Declares no members, and RemoteErrorHandler takes an instance as its logger argument.
 */
package app.client

class EmptyHolder
