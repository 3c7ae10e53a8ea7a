/*
 * Two-argument callback run when a save finishes. It first notifies the preview fragment whatever
 * the outcome. On success it makes the new file the fragment's video, asks the media scanner to
 * index it, starts playback and shows the path in a toast. On failure it only logs the message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.Aldevan.TopVMaker.SlideShowApplication;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Completion callback for saving: saved is the success flag and errorMessage the error message.
 */
public final class AddMusicCallback extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final PreviewFragment fragment;
    public final String path;

    public AddMusicCallback(PreviewFragment previewFragment, String path) {
        super(2);
        this.fragment = previewFragment;
        this.path = path;
    }

    @Override
    public Unit invoke(Boolean saved, String errorMessage) {

        // Called before the outcome is checked, so it runs for both success and failure.
        fragment.onSaveFinished();
        // Unboxing the Boolean means a null flag throws NullPointerException.
        if (saved) {
            // The path is stored before it is read back below, so the scan, playback and toast all
            // use the new file.
            PreviewFragment.setVideoPath(fragment, path);
            // getActivity returns null once the fragment is detached, and then the scan request is
            // skipped.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                // This broadcast asks the system media scanner to index the saved file, using a
                // file: URI.
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(new File(PreviewFragment.getVideoPath(fragment))))
                );
            }

            // Playback uses a URI parsed from the raw path string, not a file: URI.
            Uri parse = Uri.parse(PreviewFragment.getVideoPath(fragment));
            Intrinsics.checkExpressionValueIsNotNull(parse, "Uri.parse(path)");
            PreviewFragment.playVideo(fragment, parse);

            // This local shadows the field. A null stored path shows an empty toast.
            String path = PreviewFragment.getVideoPath(fragment);
            if (path == null) {
                path = "";
            }

            Toast toast = Toast.makeText(SlideShowApplication.getContext(), path, Toast.LENGTH_LONG);
            Intrinsics.checkExpressionValueIsNotNull(toast, "toast");
            View view = toast.getView();
            // getView can return null for text toasts on newer Android versions, so the message
            // view is looked up defensively and the styling is skipped when it is missing.
            TextView viewById = view != null ? (TextView) view.findViewById(android.R.id.message) : null;
            if (viewById != null) {
                viewById.setGravity(Gravity.CENTER);
                ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
                // Stretching the message view to full width lets centre gravity centre a long path
                // across the toast. The 100-pixel side padding keeps it off the edges.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                viewById.setLayoutParams(layoutParams);
                viewById.setPadding(100, 10, 100, 10);
                viewById.requestLayout();
            }
            toast.show();

        } else {
            // String.valueOf turns a null message into "null", so the logger never receives null.
            Logger.INSTANCE.log(String.valueOf(errorMessage));
        }
        return Unit.INSTANCE;
    }
}
