package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders segment files by the number in their name: 2.mp4 before 10.mp4. */
public final class NameComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return Integer.compare(number(a), number(b));
    }

    private static int number(String path) {
        String name = new File(path).getName();
        int dot = name.indexOf('.');
        return Integer.parseInt(dot < 0 ? name : name.substring(0, dot));
    }
}
