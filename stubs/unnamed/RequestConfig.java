package unnamed;

/** Stand-in for an ads SDK internal. */
public class RequestConfig {
    public Object clientId;
    public Object handler;
    public Object headers;
}
