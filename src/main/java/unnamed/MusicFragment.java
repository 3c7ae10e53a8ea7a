/*
 * Lists the device's music files and lets the user preview a range of one and pick it.
 * bindListeners queries MediaStore through the presenter, keeps only rows whose file exists and
 * fills the adapter. playSong loads a song into the single MediaPlayer, and playRange or
 * playSegment play between startPosition and endPosition. While a range plays, a Handler polls
 * every 200 ms through updateProgress. returnSelectedSong sends the chosen song to the target
 * fragment as an activity result and leaves the screen. The lifecycle callbacks pause, stop and
 * release the shared player.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Aldevan.TopVMaker.R;
import com.Aldevan.TopVMaker.SlideShowApplication;
import com.Aldevan.TopVMaker.common.BaseHeaderView;
import com.Aldevan.TopVMaker.view.music.Song;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;

/**
 * The fragment is itself the player's completion and prepared listener. initViews must register it
 * before playSong, or onPrepared never starts playback.
 */
public final class MusicFragment extends BaseMvpFragment implements MusicView, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MessageReceiver, BannerAdScreen {
    /**
     * One player is reused for every song. playSong resets it before each new source, and
     * onDestroy releases it, after which it must not be used.
     */
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final ArrayList<Song> songs = new ArrayList<>();
    public final SongAdapter adapter = new SongAdapter(this);
    /**
     * Together with endPosition this is the playback range in MediaPlayer milliseconds;
     * updateProgress pauses once the position reaches endPosition.
     */
    public int startPosition;

    /**
     * onDataReady copies this path into the song it returns.
     */
    public String outputPath = "";
    /** True once the current song's asynchronous load has completed. */
    public boolean prepared;

    public static final MusicFragment newInstance(String path) {
        MusicFragment fragment = new MusicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int endPosition;
    /**
     * The Handler is bound to the constructing thread's looper. Each
     * removeCallbacksAndMessages(null) on it cancels the pending range check along with anything
     * else posted to it.
     */
    public final Handler rangeHandler = new Handler();
    public final Runnable progressRunnable = new RangeCheckRunnable(this);
    public FFmpegRunner runner;
    public ArrayList<FFmpegRunner> runners = new ArrayList<>();
    public Song currentSong;
    /**
     * Created lazily by findCachedView and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public BasePresenter createPresenter() {
        return new MusicPresenterImpl();
    }

    @Override
    public void initData() {
        BaseHeaderView searchHeader = getHeader();
        if (searchHeader != null) {
            searchHeader.setRightAction(R.drawable.ic_search_white_24dp, new ShowKeyboardTask(searchHeader, this));
        }
        BaseHeaderView backHeader = getHeader();
        if (backHeader != null) {
            backHeader.setLeftAction(() -> { requireActivity().onBackPressed(); return Unit.INSTANCE; });
        }
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIdResources.rcv_music);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void bindListeners() {
        // The presenter's list is cleared first, so a repeated call rebuilds it instead of
        // appending duplicates.
        MusicPresenter presenter = (MusicPresenter) getPresenter();
        if (presenter != null) {
            MusicPresenterImpl presenterImpl = (MusicPresenterImpl) presenter;
            presenterImpl.songs.clear();
            // The loop reads columns by index 0 to 5, so this order must stay: id, artist, title,
            // path, display name, duration.
            String[] projection = {"_id", "artist", "title", "_data", "_display_name", "duration"};
            // Only rows flagged as music are returned. A null cursor skips the whole refresh and
            // leaves the current list as it was.
            Cursor cursor = SlideShowApplication.Companion.getInstance().getContentResolver()
                    .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "is_music != 0", null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Rows whose file no longer exists on disk are skipped.
                    if (new File(cursor.getString(3)).exists()) {
                        ArrayList<Song> foundSongs = presenterImpl.songs;
                        String id = cursor.getString(0);
                        String artistValue = cursor.getString(1);
                        String artist = artistValue != null ? artistValue : "";
                        String titleValue = cursor.getString(2);
                        String title = titleValue != null ? titleValue : "";
                        String dataValue = cursor.getString(3);
                        String data = dataValue != null ? dataValue : "";
                        String displayNameValue = cursor.getString(4);
                        String displayName = displayNameValue != null ? displayNameValue : "";
                        String durationValue = cursor.getString(5);
                        // A missing duration becomes 0, and a non-numeric string throws
                        // NumberFormatException out of this method.
                        long duration = durationValue != null ? Long.parseLong(durationValue) : 0L;
                        long fullDuration;
                        // Both lengths start as the queried duration, for example 180000 for each
                        // when the column holds "180000".
                        long trimmedDuration = fullDuration = duration;
                        foundSongs.add(new Song(id, null, artist, title, data, displayName, fullDuration, 0L, trimmedDuration, false, false));
                    }
                }
                cursor.close();
                MusicView view = presenterImpl.getView();
                if (view != null) {
                    ArrayList<Song> foundSongs = presenterImpl.songs;
                    // The cast requires the presenter's view to be a MusicFragment. The fragment
                    // keeps its own copy of the list for the adapter.
                    MusicFragment fragment = (MusicFragment) view;
                    fragment.songs.clear();
                    fragment.songs.addAll(foundSongs);
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(ViewIdResources.rcv_music);
                    recyclerView.setAdapter(fragment.adapter);
                    fragment.adapter.setItems(fragment.songs);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_music;
    }

    @Override
    public boolean showsBannerAd() {
        return false;
    }

    @Override
    public void onDataReady() {
        // outputPath and the range length go into the copy. For example, start 15000 and end 45000
        // give 30000.
        Song song = this.currentSong != null ? Song.copyWith(this.currentSong, null, null, null, null, this.outputPath, null, this.endPosition - this.startPosition, 0L, 0L, false, false, 1967) : null;
        if (song != null) {
            returnSelectedSong(song);
            return;
        }
        // With no song chosen there is nothing to return, so this throws NullPointerException.
        throw new NullPointerException();
    }

    @Override
    public String getScreenName() {
        return getString(R.string.music);
    }

    public static final SongAdapter getAdapter(MusicFragment fragment) {
        return fragment.adapter;
    }

    public static final ArrayList getSongs(MusicFragment fragment) {
        return fragment.songs;
    }

    public void returnSelectedSong(Song song) {
        // Cancels the pending range check before leaving, so no polling runs against the closing
        // screen.
        this.rangeHandler.removeCallbacksAndMessages(null);
        FragmentActivity activity = getActivity();
        // A missing activity or a service of an unexpected type leaves inputManager null, and the
        // keyboard is then left alone.
        Object service = activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
        if (!(service instanceof InputMethodManager)) {
            service = null;
        }
        InputMethodManager inputManager = (InputMethodManager) service;
        View view = activity != null ? activity.getCurrentFocus() : null;
        if (view != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        this.currentSong = song;
        if (song != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("key_music", song);
            intent.putExtra("key_extract", bundle);
            // The song travels in a bundle under key_music, nested in the intent under
            // key_extract, with request code 1. Without a target fragment the song is not
            // delivered.
            Fragment target = getTargetFragment();
            if (target != null) {
                target.onActivityResult(1, Activity.RESULT_OK, intent);
            }
        }
        // Back navigation runs even when song is null, so the screen closes without a result.
        FragmentActivity act = getActivity();
        if (act != null) {
            act.onBackPressed();
        }
    }

    @Override
    public void initViews() {
        this.mediaPlayer.setOnCompletionListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // On a miss the view is looked up from the root and cached even when it is null, so a null
        // entry is searched again next time. Before the view exists this returns null and caches
        // nothing.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Pauses only an active playback and cancels the range check; a paused player is left as it
     * is.
     */
    public void pauseIfPlaying(Number start, Number end) {
        if (this.mediaPlayer.isPlaying()) {
            this.rangeHandler.removeCallbacksAndMessages(null);
            this.mediaPlayer.pause();
        }
    }

    /**
     * Does nothing until a song has been chosen. The longs are narrowed to int, so positions above
     * Integer.MAX_VALUE wrap. The first range check runs 200 ms after start.
     */
    public void playRange(long start, long end) {
        if (this.currentSong != null) {
            this.startPosition = (int) start;
            this.endPosition = (int) end;
            this.mediaPlayer.seekTo(this.startPosition);
            this.mediaPlayer.start();
            this.rangeHandler.postDelayed(this.progressRunnable, 200L);
        }
    }

    /**
     * Behaves like playRange but takes boxed numbers, and ignores the call when either bound is
     * null.
     */
    public void playSegment(Number start, Number end) {
        if (!(start == null || end == null) && this.currentSong != null) {
            this.startPosition = start.intValue();
            this.endPosition = end.intValue();
            this.mediaPlayer.seekTo(this.startPosition);
            this.mediaPlayer.start();
            this.rangeHandler.postDelayed(this.progressRunnable, 200L);
        }
    }

    public void playSong(Song song) {
        // The range is reset to the whole song. The same, loaded path toggles pause and play; a new
        // path, or one not loaded yet, loads asynchronously and onPrepared starts it.
        this.endPosition = (int) song.getDurationMs();
        this.startPosition = 0;
        Song playing = this.currentSong;
        if (this.prepared && Objects.equals(playing != null ? playing.path : null, song.path)) {
            if (this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            } else {
                this.mediaPlayer.start();
            }
        } else {
            try {
                this.mediaPlayer.reset();
                // Cleared before the new source is set, so the toggle branch stays closed until
                // onPrepared fires for this path.
                this.prepared = false;
                this.mediaPlayer.setDataSource(song.path);
                this.mediaPlayer.prepareAsync();
            } catch (IOException e) {
                String message = getString(R.string.file_not_found);
                Context context = getContext();
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                // getView() can return null for text toasts on newer platforms. In that case the
                // message keeps its default layout.
                TextView messageView = toast.getView() != null ? (TextView) toast.getView().findViewById(android.R.id.message) : null;
                if (messageView != null) {
                    messageView.setGravity(Gravity.CENTER);
                    ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    messageView.setLayoutParams(layoutParams);
                    messageView.setPadding(100, 10, 100, 10);
                    messageView.requestLayout();
                }
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set even when loading failed; the next tap on the same path loads it again.
        this.currentSong = song;
    }

    // Stops at the end of the selected range, otherwise checks again shortly.
    public static final void updateProgress(MusicFragment fragment) {
        // For a 30000 to 45000 range, a position of 45200 pauses and rewinds to 30000. An earlier
        // position posts another check 200 ms later.
        if (fragment.mediaPlayer.getCurrentPosition() >= fragment.endPosition) {
            fragment.mediaPlayer.pause();
            fragment.mediaPlayer.seekTo(fragment.startPosition);
            fragment.rangeHandler.removeCallbacksAndMessages(null);
        } else {
            fragment.rangeHandler.postDelayed(fragment.progressRunnable, 200L);
        }
    }

    @Override
    public void onStop() {
        // Pausing and cancelling the check keep audio and polling from continuing while the screen
        // is not visible.
        this.mediaPlayer.pause();
        this.rangeHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle _bundle_arg) {
        super.onCreate(_bundle_arg);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("key_path");
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Once the track ends, further range checks are cancelled, so nothing polls a finished
        // player.
        if (mp != null) {
            mp.pause();
        }
        this.rangeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        // stop() is called only on an active player; the player is released later, in onDestroy.
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        FragmentActivity activity = getActivity();
        Object service = activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null;
        if (!(service instanceof InputMethodManager)) {
            service = null;
        }
        InputMethodManager inputManager = (InputMethodManager) service;
        View view = activity != null ? activity.getCurrentFocus() : null;
        if (view != null && inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Every runner in the list is cancelled before the view goes away; null entries are
        // skipped.
        for (FFmpegRunner task : this.runners) {
            if (task != null) {
                task.cancel();
            }
        }
        this.rangeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // The cache is emptied after super, so views from the destroyed hierarchy are not reused
        // if the view is recreated.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Release is final for this player. It runs after onDestroyView has already stopped any
        // playback.
        this.mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Shows the message as a centred long toast and then leaves through the activity's back
     * handling. A null message is shown as the text "null".
     */
    @Override
    public void onMessage(String mes) {
        String message = String.valueOf(mes);
        Context context = getContext();
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        TextView messageView = toast.getView() != null ? (TextView) toast.getView().findViewById(android.R.id.message) : null;
        if (messageView != null) {
            messageView.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams layoutParams = messageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            messageView.setLayoutParams(layoutParams);
            messageView.setPadding(100, 10, 100, 10);
            messageView.requestLayout();
        }
        toast.show();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the loaded path as ready, so a later playSong on the same path toggles instead of
        // reloading. It then starts playback and begins the 200 ms range polling.
        this.prepared = true;
        if (mp != null) {
            mp.start();
        }
        this.rangeHandler.postDelayed(this.progressRunnable, 200L);
    }
}
