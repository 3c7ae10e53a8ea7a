// Stands for the obfuscated mobile-ffmpeg entry zk.a() = com.arthenica.mobileffmpeg.FFmpeg.cancel().
package unnamed;

import com.arthenica.mobileffmpeg.FFmpeg;

public final class zk {
    public static void a() {
        FFmpeg.cancel();
    }
}
