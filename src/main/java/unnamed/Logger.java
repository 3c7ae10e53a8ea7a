/*
 * Writes the string form of any object at debug level, with null written as "null".
 */
package unnamed;

import android.util.Log;

/** The app's debug log. */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    public void log(Object message) {
        Log.d("TopVMaker", String.valueOf(message));
    }
}
