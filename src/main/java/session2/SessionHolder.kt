/*
 * Holds one SessionConfigSource, giving read access to its previous-lesson config flow.
 */
package session2

class SessionHolder(
    val service: SessionConfigSource,
)
