package app.viewmodel

import app.result.Tagged

/**
 * Generic marker class without members.
 */
@Tagged
internal class Scoped<T>
