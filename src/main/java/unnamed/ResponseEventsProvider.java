/*
 * Shared singleton whose get builds a new AY from the three response-processing cya constants
 * (will process, did process, failed to process, in that order) and returns it after a non-null
 * check.
 */
package unnamed;

public final class ResponseEventsProvider implements asa {
  public static final ResponseEventsProvider INSTANCE = new ResponseEventsProvider();

  @Override
  public final Object get() {
    final cya REQUEST_WILL_PROCESS_RESPONSE = cya.REQUEST_WILL_PROCESS_RESPONSE;
    final cya REQUEST_DID_PROCESS_RESPONSE = cya.REQUEST_DID_PROCESS_RESPONSE;
    final cya REQUEST_FAILED_TO_PROCESS_RESPONSE = cya.REQUEST_FAILED_TO_PROCESS_RESPONSE;

    AY instance =
        new AY(REQUEST_WILL_PROCESS_RESPONSE, REQUEST_DID_PROCESS_RESPONSE,
            REQUEST_FAILED_TO_PROCESS_RESPONSE);
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
