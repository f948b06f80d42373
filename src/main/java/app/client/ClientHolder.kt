/*
 * Holds a RetryAction that is assigned after construction, and reading config before that
 * assignment throws.
 */
package app.client

class ClientHolder {
    lateinit var config: RetryAction
}
