package app.base

import network.IResult

open class BaseRepository {
    /**
     * A successful result gives its data; any other result throws with the server's message.
     */
    suspend fun <T> apiCall(call: suspend () -> IResult<T>): T {
        val result = call()
        if (result.isSuccess()) {
            return result.data()
        }
        throw RuntimeException(result.msg())
    }
}
