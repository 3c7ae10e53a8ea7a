/*
 * Builder holding an AdClient; its deprecated withRequest only rejects a null source with a
 * NullPointerException and returns the builder unchanged.
 */
package unnamed;

public final class RequestBuilder2 {
  public RequestListener listener;
  public RequestDispatcher dispatcher;
  public final AdClient client;

  public RequestBuilder2(AdClient client, ClientOptions options) {
    this.client = client;
  }

  @Deprecated
  public final RequestBuilder2 withRequest(ModuleSource source) {
    if (source == null) {
      throw new NullPointerException();
    } else {
      return this;
    }
  }
}
