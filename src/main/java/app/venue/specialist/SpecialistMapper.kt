/*
 * Runs one of three callbacks picked by kind, casting both the captured target and the incoming
 * value for that branch. Kind 0 maps a cursor row to seven arguments for a factory such as
 * SpecialistFactory. Kind 1 sets Ktor default request values. Any other kind asks a friend
 * listener to confirm removing the target friend.
 */
package app.venue.specialist

import app.cash.sqldelight.db.SqlCursor
import evribex.FriendActionListener
import app.friends.FriendUIModel
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.userAgent
import app.client.KtorCreator

class SpecialistMapper(private val target: Any?, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val cursor = value as SqlCursor
                val mapper = target as (String, String, String, String?, String, String, String) -> Any?
                val s1 = cursor.getString(0)!!
                val s2 = cursor.getString(1)!!
                val s3 = cursor.getString(2)!!
                // Column 3 is the only one read without !!, so a null imageUrl passes through. A
                // null in any other column throws NullPointerException.
                val s4 = cursor.getString(3)
                val s5 = cursor.getString(4)!!
                val s6 = cursor.getString(5)!!
                val s7 = cursor.getString(6)!!
                mapper(s1, s2, s3, s4, s5, s6, s7)
            }
            1 -> {
                val builder = value as DefaultRequest.DefaultRequestBuilder
                val ktorCreator = target as KtorCreator
                // Requests built with these defaults get the configured base URL, a JSON content
                // type and the user agent taken from the creator's headers.
                builder.url(ktorCreator.config.url)
                builder.contentType(ContentType.Application.Json)
                builder.userAgent(ktorCreator.headers.content)
                Unit
            }
            else -> {
                val listener = value as FriendActionListener
                listener.showRemoveFriendConfirm(target as FriendUIModel)
                Unit
            }
        }
    }

}
