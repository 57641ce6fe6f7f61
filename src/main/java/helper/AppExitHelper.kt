package helper

import android.app.Activity

/**
 * Keeps the activities that are alive, so the app can finish them all at once.
 */
object AppExitHelper {
    private val activities = mutableListOf<Activity>()

    fun add(activity: Activity) {
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    fun exitApp() {
        // A copy is walked, because finishing leads to remove() on the list.
        activities.toList().forEach {
            it.finish()
        }
    }
}
