/*
 * Implements RemoteSender by passing the payload to fetchProfile as the user id.
 */
package app.tracking

class RemoteSenderImpl(
    private val dataSource: AccountDataSource,
) : RemoteSender {

    override suspend fun send(data: String) {
        dataSource.fetchProfile(data)
    }
}
