/*
 * Gives the media content and aspect ratio of an ad built from AdData, with an ordered chain of
 * fallbacks. A content override and the video ratio lookup only apply when their config flags,
 * read from AdsSingletons, are on.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public final class AdMediaContent extends MediaContentStub {
    public MediaContent mediaContent;
    public final AdData adData;

    public AdMediaContent(AdData adData) {
        this.adData = adData;
    }

    /**
     * Uses the drawable's intrinsic width over its height, where −1 means no intrinsic size and
     * gives 0; 1600×900 gives about 1.78.
     */
    public static float aspectRatioOf(MediaContent content) {
        float ratio = 0.0f;
        if (content == null) {
            return 0.0f;
        }
        Drawable drawable = (Drawable) MediaContentImpl.unwrap(content);
        return drawable != null && drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1
                ? (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : ratio;
    }

    public final void setMediaContent(MediaContent content) {
        ConfigFlag<Boolean> flag = ConfigFlags.MEDIA_CONTENT_OVERRIDE_ENABLED;
        // With the flag off, the override is not stored and getMediaContent keeps using the ad
        // image.
        if (AdsSingletons.instance.flagValues.get(flag).booleanValue()) {
            this.mediaContent = content;
        }
    }

    @Override
    public final MediaContent getMediaContent() {
        // A stored override comes first, then the drawable of the ad's image, then null.
        MediaContent content = this.mediaContent;
        if (content != null) {
            return content;
        }
        NativeImage image = this.adData.getImage();
        if (image == null) {
            return null;
        }
        return image.getWrappedDrawable();
    }

    /**
     * The order is: 0 with the flag off, then the ad's own ratio, then the video controller, then
     * the override content, then the image's size, then the image's drawable.
     */
    public final float getVideoAspectRatio() {
        ConfigFlag<Boolean> flag = ConfigFlags.VIDEO_ASPECT_RATIO_ENABLED;
        boolean enabled = AdsSingletons.instance.flagValues.get(flag).booleanValue();
        float ratio = 0.0f;
        if (!enabled) {
            return 0.0f;
        }
        if (this.adData.getMediaAspectRatio() != 0.0f) {
            return this.adData.getMediaAspectRatio();
        }
        if (this.adData.getVideoController() != null) {
            try {
                // lets the compiler accept the RemoteException handler
                if (false) {
                    throw (RemoteException) null;
                }
                ratio = this.adData.getVideoController().getAspectRatio();
            } catch (RemoteException e) {
                AdsUtils.logException("Remote exception getting video controller aspect ratio.", e);
            }
            // Once a controller exists, its ratio is returned even when it is 0 or the call
            // failed, so the image fallbacks are never reached.
            return ratio;
        }
        MediaContent content = this.mediaContent;
        if (content != null) {
            return aspectRatioOf(content);
        }
        NativeImage image = this.adData.getImage();
        if (image == null) {
            return 0.0f;
        }
        // A 1200×628 image gives about 1.91; an unknown side gives 0 and falls through to the
        // drawable.
        float aspectRatio = (image.getWidth() == -1 || image.getHeight() == -1) ? 0.0f : (float) image.getWidth() / image.getHeight();
        if (aspectRatio != 0.0f) {
            return aspectRatio;
        }
        return aspectRatioOf(image.getWrappedDrawable());
    }
}
