/*
 * Mutable record of a URL, multi-valued headers, a status code and a timestamp.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CacheEntry {

  public String url;

  public Map<String, List<String>> headers;

  public int statusCode;

  public long timestamp;


}
