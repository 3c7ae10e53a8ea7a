package unnamed;

/**
 * Gives access to a video controller.
 */
public interface VideoControllerOwner {

  /**
   * Gets the video controller.
   */
  VideoController getVideoController() throws VideoControllerException;
}
