/*
 * SeekBar listener that scrubs the owner's frame preview. A user drag stops the playback timer,
 * maps the bar to a frame index, and seeks and pauses the media player at the matching time. It
 * then leaves the fragment paused with its image and play icon refreshed. Changes made in code,
 * and start and stop tracking events, are ignored.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import java.util.Timer;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final EffectVideoFragment owner;

  public ProgressSeekListener(EffectVideoFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      // The timer is cancelled and cleared before moving, so no scheduled tick advances the
      // position during the drag.
      Timer timer = EffectVideoFragment.getTimer(owner);
      if (timer != null) {
        timer.cancel();
      }

      EffectVideoFragment.setTimer(owner, null);
      int currentPosition = 0;
      if (seekBar != null) {
        currentPosition = seekBar.getProgress();
      }

      // Clamp to the last frame and move the thumb to the end
      if (currentPosition >= this.owner.bitmaps.size() - 1) {
        currentPosition = this.owner.bitmaps.size() - 1;
        if (seekBar != null) {
          seekBar.setProgress(seekBar.getMax());
        }
      }

      EffectVideoFragment.setCurrentPosition(owner, currentPosition);
      MediaPlayer player = EffectVideoFragment.getMediaPlayer(this.owner);
      if (player != null) {
        // The time is the frame's share of the last index, multiplied by the duration. With 11
        // frames, index 5 and a duration of 8000, seekTo gets 5 / 10 * 8000 = 4000; the float cast
        // avoids integer division.
        player.seekTo((int) ((float) EffectVideoFragment.getCurrentPosition(this.owner) / (this.owner.bitmaps.size() - 1) * EffectVideoFragment.getDuration(this.owner)));
      }

      // The player is fetched again and paused after seeking, so playback stays stopped at the new
      // spot.
      MediaPlayer pausedPlayer = EffectVideoFragment.getMediaPlayer(this.owner);
      if (pausedPlayer != null) {
        pausedPlayer.pause();
      }

      EffectVideoFragment.updateImage(this.owner);
      EffectVideoFragment.setPlaying(this.owner, false);
      EffectVideoFragment.updatePlayIcon(this.owner);
    }

  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }
}
