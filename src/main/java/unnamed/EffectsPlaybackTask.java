/*
 * Runs one playback tick for EffectVideoFragment. Before the last bitmap it advances the frame
 * index; at the last one it rewinds and stops playback. While video mode is on, it then grows a
 * colored highlight across the effects view. All state lives in the fragment and is read and
 * written through its static accessors; this task keeps only the fragment reference. Each
 * highlight is a RectF paired with a Paint in the fragment's rect list, and that list is handed to
 * EffectsView at the end of every video-mode tick.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import com.Aldevan.TopVMaker.view.video.EffectsView;

import java.util.ArrayList;

public final class EffectsPlaybackTask implements Runnable {
    public final EffectVideoFragment fragment;

    public EffectsPlaybackTask(EffectVideoFragment effectVideoFragment) {
        this.fragment = effectVideoFragment;
    }

    @Override
    public final void run() {
        // The last index is size - 1, so with 5 bitmaps position 4 triggers the reset and
        // positions 0 to 3 just advance.
        if (EffectVideoFragment.getCurrentPosition(this.fragment) == this.fragment.bitmaps.size() - 1) {
            MediaPlayer mediaPlayer;
            // Resetting turns off video mode and clears the current rect, so the highlight block
            // below is skipped on this tick and the next highlight starts fresh.
            EffectVideoFragment.setCurrentPosition(this.fragment, 0);
            EffectVideoFragment.setPlaying(this.fragment, false);
            EffectVideoFragment.setVideoMode(this.fragment, false);
            EffectVideoFragment.setRect(this.fragment, null);
            VideoEffectItem selectedItem = EffectVideoFragment.getSelectedItem(this.fragment);
            if (selectedItem != null) {
                FrameEffect effect = selectedItem.effect;
                if (effect != null) {
                    effect.stop();
                }
            }
            mediaPlayer = EffectVideoFragment.getMediaPlayer(this.fragment);
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            // The player is fetched again and null-checked before each call, so without a player
            // the pause and seek are skipped.
            mediaPlayer = EffectVideoFragment.getMediaPlayer(this.fragment);
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
            }
            EffectVideoFragment.updateImage(this.fragment);
            EffectVideoFragment.updatePlayIcon(this.fragment);
        } else {
            EffectVideoFragment videoFragment = this.fragment;
            EffectVideoFragment.setCurrentPosition(videoFragment, EffectVideoFragment.getCurrentPosition(videoFragment) + 1);
            EffectVideoFragment.updateImage(this.fragment);
            EffectVideoFragment.refreshPlayback(this.fragment);
        }
        if (EffectVideoFragment.isVideoMode(this.fragment)) {
            // With no current rect, a new one starts at the seekbar position: left and right are
            // both progress / max times the screen width, so it begins with zero width.
            if (EffectVideoFragment.getRect(this.fragment) == null) {
                EffectVideoFragment videoFragment = this.fragment;
                SeekBar seekbar = (SeekBar) videoFragment.findCachedView(ViewIdResources.seekbar);
                Intrinsics.a(seekbar, "seekbar");
                // progress is held as a float so the division is fractional; with progress 50 of
                // max 200 on a 1080-pixel-wide screen, 50 / 200 * 1080 gives 270.
                float progress = seekbar.getProgress();
                SeekBar seekbar2 = (SeekBar) this.fragment.findCachedView(ViewIdResources.seekbar);
                Intrinsics.a(seekbar2, "seekbar");
                float left = progress / seekbar2.getMax() * this.fragment.getResources().getDisplayMetrics().widthPixels;
                SeekBar seekbar3 = (SeekBar) this.fragment.findCachedView(ViewIdResources.seekbar);
                Intrinsics.a(seekbar3, "seekbar");
                float progress2 = seekbar3.getProgress();
                SeekBar seekbar4 = (SeekBar) this.fragment.findCachedView(ViewIdResources.seekbar);
                Intrinsics.a(seekbar4, "seekbar");
                float right = progress2 / seekbar4.getMax() * this.fragment.getResources().getDisplayMetrics().widthPixels;
                View effectsView = (EffectsView) this.fragment.findCachedView(ViewIdResources.effectsView);
                Intrinsics.a(effectsView, "effectsView");
                // The rect spans the full height of the effects view, starting at top 0.
                float bottom = effectsView.getHeight();
                EffectVideoFragment.setRect(videoFragment, new RectF(left, 0.0f, right, bottom));
                // Each new rect gets its own Paint, so earlier highlights keep their colors when a
                // different item is selected.
                EffectVideoFragment.setPaint(this.fragment, new Paint(Paint.ANTI_ALIAS_FLAG));
                Paint paint = EffectVideoFragment.getPaint(this.fragment);
                if (paint != null) {
                    paint.setStyle(Paint.Style.FILL);
                }
                paint = EffectVideoFragment.getPaint(this.fragment);
                if (paint != null) {
                    VideoEffectItem selectedItem2 = EffectVideoFragment.getSelectedItem(this.fragment);
                    paint.setColor(Color.parseColor(String.valueOf(selectedItem2 != null ? selectedItem2.color : null)));
                }
                paint = EffectVideoFragment.getPaint(this.fragment);
                if (paint != null) {
                    // Alpha 100 of 255 makes the fill roughly 39 percent opaque.
                    paint.setAlpha(100);
                }
                ArrayList rectPaints = EffectVideoFragment.getRectPaints(this.fragment);
                RectF rect = EffectVideoFragment.getRect(this.fragment);
                if (rect == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The rect added is the same object kept as the current rect, so widening
                // rect.right on later ticks resizes the entry already in the list.
                rectPaints.add(new RectPaint(rect, EffectVideoFragment.getPaint(this.fragment)));
            } else {
                // On later ticks only the right edge follows the seekbar, stretching the highlight
                // from where it started to the current position.
                RectF rect = EffectVideoFragment.getRect(this.fragment);
                if (rect != null) {
                    SeekBar seekbar5 = (SeekBar) this.fragment.findCachedView(ViewIdResources.seekbar);
                    Intrinsics.a(seekbar5, "seekbar");
                    float progress = seekbar5.getProgress();
                    SeekBar seekbar6 = (SeekBar) this.fragment.findCachedView(ViewIdResources.seekbar);
                    Intrinsics.a(seekbar6, "seekbar");
                    rect.right = progress / seekbar6.getMax() * this.fragment.getResources().getDisplayMetrics().widthPixels;
                }
            }
            ((EffectsView) this.fragment.findCachedView(ViewIdResources.effectsView)).updateRects(EffectVideoFragment.getRectPaints(this.fragment));
        }
    }
}
