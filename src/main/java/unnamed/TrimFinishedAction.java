/*
 * A callback that takes a success flag and a string. On success it starts two FFmpeg jobs for the
 * TrimPresenter it holds: an FFmpegRunner for audioCommand, and a CommandRunner for ids with
 * delayMillis. Each job reports to a CommandListener tagged 0 or 1 that is given this action. On
 * failure it starts nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TrimFinishedAction extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
    public final String[] audioCommand;
    public final TrimPresenter loader;
    public final String[] ids;
    public final long delayMillis;
    public final String audioPath;


    public TrimFinishedAction(TrimPresenter presenter, String[] audioCommand, String audioPath, String[] ids, long delayMillis) {
        // The value 2 gives the Lambda its arity, matching the two parameters of Function2.
        super(2);
        this.loader = presenter;
        this.audioCommand = audioCommand;
        this.audioPath = audioPath;
        this.ids = ids;
        this.delayMillis = delayMillis;
    }

    @Override
    public Unit invoke(Boolean obj, String str) {
        // The flag is unboxed here, so a null obj throws NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String videoKey = (String) str;
        if (booleanValue) {
            // The new runner replaces loader.currentItem before it is started.
            loader.currentItem = (new FFmpegRunner((new FFmpegRunner.Builder(this.loader.getContext(), this.audioCommand, 0L, false, new CommandListener(0, this)))));
            FFmpegRunner eventLogger = this.loader.currentItem;
            if (eventLogger != null) {
                eventLogger.start();
            }
            // Starts whether or not the first runner did. It is then kept in loader.items.
            CommandRunner commandRunner = new CommandRunner(this.loader.getContext(), this.ids, this.delayMillis, false, true, false, 1, new CommandListener(1, this));
            commandRunner.start();
            this.loader.items.add(commandRunner);
        }
        return Unit.INSTANCE;
    }
}
