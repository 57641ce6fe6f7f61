/*
 * Converts dp to pixels using the system display density, rounding positive values to the nearest
 * pixel.
 */
package util

import android.content.res.Resources

object DimenUtil {
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
