/*
 * Builds, creates and cleans storage folders, and writes, copies, renames and deletes files for
 * the app. Public folders sit under DCIM in one app folder. Private folders come from
 * Context.getDir on the application instance, and the temp, work and bitmap paths nest under
 * getMainDirectory, so that instance must exist first. Cache paths are built from a passed
 * Context, and the delete and scan helpers broadcast media scanner intents so the gallery reflects
 * changed files.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.Aldevan.TopVMaker.SlideShowApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {
    public static final String ROOT_PATH = "/greensoft";

    public static final FileUtils INSTANCE = null;

    /**
     * This value is not final, and getMainDirectory reads it on every call, so changing it moves
     * every later private path.
     */
    public static String mainFolderName = "greensoft";

    public static String iconFolderName = "slideicon";

    static {
        String videoEffectPath = ROOT_PATH + "/video_effect";
    }

    /**
     * Each DCIM getter joins the public DCIM directory with a fixed subpath and creates any
     * missing parents with mkdirs. It then returns the absolute path; the result of mkdirs is not
     * checked, so the path comes back even when the folder could not be made.
     */
    public static final String getImagesEffectFolder() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Greensoft/images_effect");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "folder.absolutePath");
        return absolutePath;
    }

    public static final String getVideosSubFolder() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Greensoft/videos_sub");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static final String getAppFolder() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Greensoft");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static final String getVideosTrimFolder() {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Greensoft/videos_trim");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * getDir creates the directory in app-private storage if
     * needed. This needs the application instance to exist already.
     */
    public static final String getIconDirectory() {
        ContextWrapper contextWrapper = new ContextWrapper(SlideShowApplication.Companion.getInstance());
        // With MODE_PRIVATE, the platform creates the folder with an app_ prefix inside the app's
        // own data directory.
        File dir = contextWrapper.getDir(iconFolderName, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(dir, "directory");
        return dir.getAbsolutePath();
    }

    public static final String getMainDirectory() {
        ContextWrapper contextWrapper = new ContextWrapper(SlideShowApplication.Companion.getInstance());
        File dir = contextWrapper.getDir(mainFolderName, Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(dir, "directory");
        return dir.getAbsolutePath();
    }

    public static final String getIconFolderName() {
        return iconFolderName;
    }

    public static final String getMainFolderName() {
        return mainFolderName;
    }

    /**
     * The target comes first and the source second. The result is the one from File.renameTo,
     * which is false when the move fails.
     */
    public static final boolean renameFile(String newPath, String oldPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    /**
     * Works depth first: children go before their directory, since File.delete fails on a
     * non-empty directory. Null, missing or read-only entries are left alone. When listFiles
     * returns null, the loop is skipped and only the entry itself is deleted.
     */
    public static final void deleteRecursive(File file) {
        File[] fileArr;
        if (file != null && file.canWrite() && file.exists()) {
            if (file.isDirectory() && (fileArr = file.listFiles()) != null) {
                for (File fileToRecursDel : fileArr) {
                    deleteRecursive(fileToRecursDel);
                }
            }
            file.delete();
        }
    }

    /**
     * Returns the cache copy of the Custom.mp4 asset. The copy is made only when the cache file is
     * missing, so later calls reuse the earlier copy.
     */
    public static final String getCustomVideoPath(Context context) {
        InputStream inputStream = null;
        String absolutePath;
        File cacheDir = context != null ? context.getCacheDir() : null;
        if (cacheDir != null) {
            absolutePath = cacheDir.getAbsolutePath();
        } else {
            absolutePath = null;
        }
        File file = new File(Intrinsics.stringPlus(absolutePath, "/Custom.mp4"));
        if (!file.exists()) {
            try {
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        AssetManager assets = resources.getAssets();
                        if (assets != null) {
                            inputStream = assets.open("Custom.mp4");
                        }
                    }
                }
                // available() sets the buffer size and a single read() fills it. With no stream
                // the length is zero, so an empty Custom.mp4 is written, and later calls see it as
                // existing.
                byte[] buffer = new byte[(inputStream != null ? inputStream.available() : 0)];
                if (inputStream != null) {
                    inputStream.read(buffer);
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(buffer);
                fileOutputStream.close();
            } catch (Exception e) {
                // A partial copy is removed, so the next call copies again.
                file.delete();
            }
        }
        String filePath = file.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(filePath, "file.absolutePath");
        return filePath;
    }

    /**
     * Builds the path without touching the disk: for example, cache dir /x/cache and name a.jpg
     * give /x/cache/a.jpg.
     */
    public static final String getCacheFilePath(Context context, String fileName) {
        String absolutePath;
        if (fileName != null) {
            File cacheDir = context != null ? context.getCacheDir() : null;
            if (cacheDir != null) {
                absolutePath = cacheDir.getAbsolutePath();
            } else {
                absolutePath = null;
            }
            File file = new File(Intrinsics.stringPlus(absolutePath, "/" + fileName));
            String filePath = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(filePath, "file.absolutePath");
            return filePath;
        }
        Intrinsics.throwParameterIsNullException("fileName");
        throw null;
    }

    // The path argument is only null-checked; the image is written into the main directory.
    public static final String saveBitmap(Bitmap bitmap, String name, String path) {
        FileOutputStream fileOutputStream = null;
        if (name == null) {
            Intrinsics.throwParameterIsNullException("name");
            throw null;
        } else if (path != null) {
            File file = new File(getMainDirectory(), name);
            try {
                fileOutputStream = new FileOutputStream(file);
                if (bitmap != null) {
                    // JPEG at quality 80. The stream is opened before the null check, so a null
                    // bitmap still leaves an empty file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                }
            } catch (Exception e) {
                // Failures are only logged and the path is returned either way, so callers cannot
                // tell a written file from a missing or partial one.
                Logger.INSTANCE.log("save exception: " + e.getMessage());
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(absolutePath, "mypath.absolutePath");
            return absolutePath;
        } else {
            Intrinsics.throwParameterIsNullException("path");
            throw null;
        }
    }

    /**
     * Writes a PNG through a 4096-byte buffer; the platform ignores the quality value for this
     * lossless format. An IOException makes the method return null, while null arguments throw
     * IllegalArgumentException, which this catch does not take.
     */
    public static final File saveBitmapAsPng(Bitmap bitmap, String filePath) {
        try {
            if (bitmap == null) {
                throw new IllegalArgumentException("Image should not be null");
            }
            if (filePath == null) {
                throw new IllegalArgumentException("File path should not be null");
            }
            File file = new File(filePath);
            if (!file.exists()) {
                // createNewFile needs the parent folder to exist; if it is missing, the
                // IOException ends in a null return.
                file.createNewFile();
            }
            FileOutputStream fOut = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fOut, 4096);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            // Closing the buffered stream first flushes its buffer into the file stream before
            // that stream closes.
            bos.close();
            fOut.close();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes JPEG at quality 100 to exactly this path and returns the same path, or null when
     * opening or writing fails.
     */
    public static final String saveBitmapToPath(String path, Bitmap bitmap) {
        FileOutputStream fileOutputStream;
        if (path != null) {
            try {
                fileOutputStream = new FileOutputStream(new File(path));
                // A null bitmap still returns the path, with an empty file left there.
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                return path;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            Intrinsics.throwParameterIsNullException("path");
            throw null;
        }
    }

    // Deletes the children of a non-empty folder, otherwise the file itself, and tells the media scanner.
    public static final void deleteFolderContents(File file, Activity activity) {
        // Only direct children are deleted. A child that is itself a non-empty folder stays, yet
        // still gets a scan broadcast, and the parent is kept whenever it had children.
        if (file != null && file.canWrite() && file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (File child : listFiles) {
                    child.delete();
                    if (activity != null) {
                        activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(child)));
                    }
                }
            } else {
                file.delete();
                if (activity != null) {
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                }
            }
        }
    }

    /** The app-private folder for intermediate files, created when missing. */
    public static final String getTempFolderPath() {
        File dir = new File(getMainDirectory(), "temp");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The app-private folder for the segment videos of one export, created when missing. */
    public static final String getWorkFolderPath() {
        File dir = new File(getMainDirectory(), "work");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static final String getCacheFolderPath() {
        // Uses the application-wide context rather than a Context passed in.
        return SlideShowApplication.getContext().getCacheDir().getAbsolutePath();
    }

    /** Tells the media scanner about each file of the folder. */
    public static final void scanFolder(File folder, Context context) {
        // Only direct children are broadcast. listFiles gives null for a non-directory or an
        // unreadable folder, and then nothing is sent; a null folder throws NullPointerException.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            }
        }
    }
}
