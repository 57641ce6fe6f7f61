package app.utils

import android.util.Base64

object SecureUtil {
    /**
     * Base64 of the UTF-8 bytes, without line breaks.
     */
    fun encode(s: String): String {
        return Base64.encodeToString(s.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
