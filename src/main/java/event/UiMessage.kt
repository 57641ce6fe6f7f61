/*
 * Pairs an integer code with a message that may be null.
 */
package event

data class UiMessage(
    val code: Int,
    val msg: String?
)
