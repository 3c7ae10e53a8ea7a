package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdFormatConfig {
    public String format;
}
