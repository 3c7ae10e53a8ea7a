/*
 * Abstract component exposing a session's current state and its request.
 */
package unnamed;

public abstract class BaseSession extends ComponentBase {
   public abstract SessionState getState();
   public abstract SessionRequest getRequest();
}
