package unnamed;

import java.util.List;

/** Stand-in for an ads SDK internal. */
public class NativeAdBase {
    public void destroy() { }
    public String getBody() { return null; }
    public String getCaption() { return null; }
    public MediaContent getContent() { return null; }
    public String getDescription() { return null; }
    public Image getImage() { return null; }
    public List<?> getImages() { return null; }
    public List<?> getItems() { return null; }
    public String getLabel() { return null; }
    public MediaContent getMediaContent() { return null; }
    public MediaView2 getMediaView() { return null; }
    public double getScore() { return 0; }
    public String getSubtitle() { return null; }
    public String getTitle() { return null; }
    public VideoController getVideoController() { return null; }
}
