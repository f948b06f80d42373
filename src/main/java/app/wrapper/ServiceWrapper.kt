/*
 * Exposes a single entry repository as a public property.
 */
package app.wrapper

import entries.EntryRepository

class ServiceWrapper(val service: EntryRepository)
