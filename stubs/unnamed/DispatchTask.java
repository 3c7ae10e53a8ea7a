package unnamed;

import java.util.Map;

/** Stand-in for an ads SDK internal. */
public class DispatchTask {
    public DispatchTask(WebEngineController p0, String p1, Map p2) {}
}
