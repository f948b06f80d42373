/*
 * An ApiCallback implementation that declares no members of its own.
 */
package app.support

import app.api.ApiCallback

class NoOpImpl : ApiCallback
