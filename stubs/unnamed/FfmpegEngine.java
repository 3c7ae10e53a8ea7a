// Stands for mobile-ffmpeg's FFmpeg entry points as the app calls them: execute (FFmpeg.execute)
// and the last command's output (Config.getLastCommandOutput), also given as the error message.
package unnamed;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

public final class FfmpegEngine {
    public static int execute(String[] command) {
        return FFmpeg.execute(command);
    }

    public static String lastCommandOutput() {
        return Config.getLastCommandOutput();
    }

    public static String lastErrorMessage() {
        return Config.getLastCommandOutput();
    }
}
