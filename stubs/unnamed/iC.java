package unnamed;

import java.util.Map;

/** Stand-in for an ads SDK internal. */
public interface iC {
    void a(Object p0, Map p1);
}
