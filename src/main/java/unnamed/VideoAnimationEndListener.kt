/*
 * When a slide's animation ends, starts loading the image two positions ahead into its view and
 * posts ImageResetRunnable for the view of the slide that just ended. The code maps slide position
 * p to child childCount - 1 - p of video_container. The load runs through Glide with
 * SlideImageLoader, and the reset needs a non-null activity to run.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.FrameLayout
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.SlideImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class VideoAnimationEndListener(
    private val fragment: VideoSlideshowFragment,
    private val position: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // With 5 children and position 1, the target index is 5 - 1 - 1 - 2 = 1, so child 1 gets
        // videoPaths[3]. With position 3 it is -1, so no load starts.
        if ((fragment.requireView().findViewById<FrameLayout>(R.id.video_container).childCount - 1) - position - 2 >= 0) {
            (fragment.requireView().findViewById<FrameLayout>(R.id.video_container)
                .getChildAt(fragment.requireView()
                    .findViewById<FrameLayout>(R.id.video_container).childCount - 1 - position - 2) as SlideImageView).let { view ->
                val url = fragment.videoPaths[position + 2]
                val glideListener = SlideImageLoader(fragment, view)
                // With both caches off, each load is fetched fresh and is not kept. The result
                // arrives asynchronously through ImageLoadListener.
                Glide.with(SlideShowApplication.getContext()).asBitmap()
                    .load(url)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .addListener(ImageLoadListener(glideListener))
                    .submit()
            }
        }

        (fragment.requireView().findViewById<FrameLayout>(R.id.video_container)
            .getChildAt(fragment.requireView().findViewById<FrameLayout>(R.id.video_container).childCount - 1 - position) as SlideImageView).let { view ->
            fragment.activity?.runOnUiThread(ImageResetRunnable(view))
        }
    }
}
