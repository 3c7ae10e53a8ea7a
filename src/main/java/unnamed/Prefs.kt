/*
 * Keeps int and long settings in one private SharedPreferences file named after the package plus
 * "_preferences"; writes go through apply, so they reach disk asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.Aldevan.TopVMaker.SlideShowApplication

/** The app's settings: the rate-dialog keys and the start counter. */
class Prefs private constructor(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    companion object {
        // Each read builds a new Prefs, but Android returns the same SharedPreferences for the
        // same name, so all instances share values.
        @get:JvmName("instance")
        val instance: Prefs
            get() = Prefs(SlideShowApplication.getContext())

        @JvmStatic
        fun getInstance(): Prefs = instance
    }
}
