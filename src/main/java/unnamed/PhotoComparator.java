package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders frames by the number in their file name (%d.jpg), so 2.jpg comes before 10.jpg. */
public final class PhotoComparator implements Comparator<Photo> {
    @Override
    public int compare(Photo a, Photo b) {
        return Long.compare(frameNumber(a), frameNumber(b));
    }

    private static long frameNumber(Photo photo) {
        String name = new File(photo.path).getName();
        int dot = name.lastIndexOf('.');
        try {
            return Long.parseLong(dot < 0 ? name : name.substring(0, dot));
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }
}
