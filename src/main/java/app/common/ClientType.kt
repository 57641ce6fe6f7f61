/*
 * Supplies the fixed client-type string "android" through a static-callable method.
 */
package app.common

object ClientType {
    @JvmStatic
    fun getType(): String = "android"
}
