/*
 * Every getter returns null or zero, whatever the ad.
 */
package unnamed;

import android.os.Bundle;
import java.util.List;

/** Stand-in for an ads SDK internal. */
public class AdData {
    public String getBody() { return null; }
    public String getCaption() { return null; }
    public MediaContent getContent() { return null; }
    public String getDescription() { return null; }
    public Bundle getExtras() { return null; }
    public AdEventSink getFallbackSink() { return null; }
    public NativeImage getImage() { return null; }
    public Object getImageData() { return null; }
    public List<?> getImages() { return null; }
    public List<?> getItems() { return null; }
    public String getLabel() { return null; }
    public float getMediaAspectRatio() { return 0; }
    public MediaView2 getMediaView() { return null; }
    public AdEventSink getPrimarySink() { return null; }
    public double getScore() { return 0; }
    public Object getSource() { return null; }
    public String getSubtitle() { return null; }
    public String getTitle() { return null; }
    public VideoController getVideoController() { return null; }
}
