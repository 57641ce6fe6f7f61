/*
 * Declares a result envelope with a status code, a success check, a message and a payload of type
 * T.
 */
package network

interface IResult<T> {
    fun code(): Int

    fun isSuccess(): Boolean

    fun msg(): String

    fun data(): T
}
