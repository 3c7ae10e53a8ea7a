/*
 * Keeps a synchronized list of text entries. addEntry appends a name, an integer and a long joined
 * by dots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLog {

    public final List<String> entries = Collections.synchronizedList(new ArrayList<>());

    public final TimeSource clock;

    public EventLog(TimeSource timeSource) {
        this.clock = timeSource;
    }

    public static void addEntry(EventLog eventLog, String str, int i, long j) {
        // Capacity 33 covers two dots, up to 11 characters for an int and 20 for a long. For
        // example, ("load", 2, 500) gives "load.2.500", and a null name becomes "null".
        eventLog.entries.add(new StringBuilder(String.valueOf(str).length() + 33).append(str).append(".").append(i).append(".").append(j).toString());
    }
}
