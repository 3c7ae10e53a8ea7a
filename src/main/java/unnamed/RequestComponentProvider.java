package unnamed;

/**
 * Supplies a request component.
 */
public interface RequestComponentProvider<RequestComponentT> {

  /** Returns the request component. */
  RequestComponentT getComponent();
}
