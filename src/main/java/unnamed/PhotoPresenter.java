package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Holds the effects screen's frames, read from the frames folder. */
public final class PhotoPresenter extends ViewPresenter<EffectView> {
    public final ArrayList<Photo> photos = new ArrayList<>();
    public final String folderPath = FileUtils.getTempFolderPath();

    public void attachView(EffectView view) {
        attach(view);
    }

    public void detachView() {
        if (viewRef != null) viewRef.clear();
        viewRef = null;
    }

    /** Hands the frames loaded before to the view again, once it is back on the main thread. */
    public final class LoadTask {
        private final ArrayList<Photo> frames;

        public LoadTask(ArrayList<Photo> frames) {
            this.frames = new ArrayList<>(frames);
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(() -> {
                EffectView view = getView();
                if (view instanceof EffectVideoFragment) {
                    ((EffectVideoFragment) view).onFramesLoaded(frames, folderPath);
                }
            });
        }
    }
}
