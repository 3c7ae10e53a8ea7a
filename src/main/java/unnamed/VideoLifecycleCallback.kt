package unnamed

import com.google.android.gms.ads.VideoController

/** Attached to a native ad that has video; the app reacts to none of its events. */
class VideoLifecycleCallback : VideoController.VideoLifecycleCallbacks()
