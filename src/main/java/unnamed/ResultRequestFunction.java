/*
 * Function that puts the configured headers under /result on the incoming request and starts its
 * runner. The handler goes in four slots, a Metadata carries the client id, and the same request
 * is returned.
 */
package unnamed;

public final class ResultRequestFunction implements ObjectFunction {
  
  public final RequestConfig config;
  
  public ResultRequestFunction(RequestConfig config) {
    this.config = config;
  }
  
  @Override
  public final Object apply(Object o) {
    RequestConfig requestConfig = this.config;
    FallbackPolicy request = (FallbackPolicy) o;
    request.put("/result", requestConfig.headers);
    RequestRunner requestRunner = request.runner();
    requestRunner.execute(null, requestConfig.handler,
            requestConfig.handler, requestConfig.handler,
            requestConfig.handler, false, null,
            new Metadata(requestConfig.clientId,
                    null, null), null, null
    );
    
    return request;
  }
}
