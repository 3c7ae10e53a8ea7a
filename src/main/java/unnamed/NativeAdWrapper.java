/*
 * Adapts an AdData and a TokenSource to the NativeAdBase contract. Text, image, media and extras
 * getters read straight from the AdData. Lifecycle calls go to the TokenSource: destroy, pause,
 * impression recording and the video-ready check. Video info comes from the TokenSource's
 * videoInfoSource. The ad unit id is stored but not read by any method shown here.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

public final class NativeAdWrapper extends NativeAdBase {
    public final String adUnitId;
    public final TokenSource adLoader;
    public final AdData adData;

    public NativeAdWrapper(final String string, TokenSource adLoader, AdData adUnifiedData) {
        this.adUnitId = string;
        this.adLoader = adLoader;
        this.adData = adUnifiedData;
    }

    @Override
    public final String getTitle() {
        return this.adData.getTitle();
    }

    @Override
    public final List<?> getItems() {
        return this.adData.getItems();
    }

    @Override
    public final String getDescription() {
        return this.adData.getDescription();
    }

    @Override
    public final Image getImage() {
        return this.adData.getImage();
    }

    @Override
    public final String getCaption() {
        return this.adData.getCaption();
    }

    @Override
    public final double getScore() {
        return this.adData.getScore();
    }

    @Override
    public final String getBody() {
        return this.adData.getBody();
    }

    @Override
    public final String getSubtitle() {
        return this.adData.getSubtitle();
    }

    @Override
    public final String getLabel() {
        return this.adData.getLabel();
    }

    public final Bundle getExtras() {
        return this.adData.getExtras();
    }

    @Override
    public final void destroy() {
        this.adLoader.destroy();
    }

    @Override
    public final VideoController getVideoController() {
        return this.adData.getVideoController();
    }

    /**
     * The given bundle is passed to the loader, and the loader's boolean result is returned
     * unchanged.
     */
    public final boolean recordImpression(Bundle bundle) {
        return this.adLoader.recordImpression(bundle);
    }

    public final void onPause() {
        this.adLoader.pause();
    }

    @Override
    public final MediaView2 getMediaView() {
        return this.adData.getMediaView();
    }

    public final boolean isVideoReady() {
        return this.adLoader.isVideoReady();
    }

    @Override
    public final MediaContent getContent() {
        return this.adData.getContent();
    }

    @Override
    public final List<?> getImages() {
        // An empty list is returned when there are no images or the image data is null, so callers
        // get images only when image data is present as well.
        if (this.adData.getImages().isEmpty() || this.adData.getImageData() == null) {
            return Collections.emptyList();
        }
        return this.adData.getImages();
    }

    @Override
    public final MediaContent getMediaContent() {
        // A new MediaContentImpl wraps the loader on every call, unlike getContent, which returns
        // the AdData's own object.
        return new MediaContentImpl<>(this.adLoader);
    }

    public final VideoInfo getVideoInfo() {
        return this.adLoader.videoInfoSource.getVideoInfo();
    }
}
