package unnamed;

import com.Aldevan.TopVMaker.view.music.Song;

import java.util.ArrayList;

/** Holds the songs found on the device for the music screen. */
public final class MusicPresenterImpl extends ViewPresenter<MusicView> implements MusicPresenter {
    public final ArrayList<Song> songs = new ArrayList<>();
}
