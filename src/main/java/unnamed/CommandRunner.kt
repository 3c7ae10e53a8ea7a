/*
 * Runs one FFmpeg command on an AsyncTask and reports the outcome through a (success, message)
 * callback. CommandRunner builds a new CommandTask on each start and passes isRunning and cancel
 * through to it. The task holds a partial wake lock for the whole run and turns FFmpeg's time= log
 * lines into percentages for the ProgressView. When the command ends it invokes the callback; on a
 * failure that is not a cancel, it also hides loading and toasts the last FFmpeg output. Only the
 * first command of a chain (isFirst) switches loading on and shows 5 percent.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.PowerManager
import android.widget.Toast
import com.Aldevan.TopVMaker.SlideShowApplication
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

@SuppressLint("StaticFieldLeak")
@Suppress("DEPRECATION")
class CommandRunner(private val processor: ProgressView?, private val commands: Array<String>, private val duration: Long, private val isFirst: Boolean, private val showSuccessToast: Boolean, private val isEnd: Boolean, private val maxConcurrent: Int, private val callback: (Boolean, String?) -> Unit) {
    private var task: CommandTask? = null
    /**
     * An AsyncTask instance can execute only once, so each start builds a new CommandTask. The
     * previous task can then no longer be reached through isRunning or cancel.
     */
    fun start() {
        task = CommandTask(processor, commands, duration, isFirst, showSuccessToast, isEnd, maxConcurrent, callback)
        task?.execute()
    }
    fun isRunning(): Boolean {
        // False before start, while task is null, and also after the task ends, when its status is
        // FINISHED.
        return task?.status == AsyncTask.Status.RUNNING
    }
    fun cancel() {
        // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the callback is
        // not invoked.
        task?.cancel(true)
    }

    @SuppressLint("StaticFieldLeak")
    @Suppress("DEPRECATION")
    class CommandTask(
        private val listener: ProgressView?,
        private val cmd: Array<String>,
        private val duration: Long,
        private val isFirst: Boolean,
        private val showSuccessToast: Boolean,
        private val isEnd: Boolean,
        sizesCount: Int,
        private val callBack: (Boolean, String?) -> Unit
    ) :
        AsyncTask<Void?, Int?, Int?>() {
        private val pm: PowerManager = SlideShowApplication.getContext().getSystemService(
            Context.POWER_SERVICE
        ) as PowerManager
        /**
         * A partial wake lock keeps the CPU running while the command runs with the screen off; it
         * is held from onPreExecute to onPostExecute, or to onCancelled.
         */
        private val wl: PowerManager.WakeLock = this.pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "My Lock"
        )
        /**
         * Scale from elapsed output milliseconds to percent: with sizesCount 2 it is 4/10 = 0.4.
         */
        private var percent = 4 / (5f * sizesCount)
        private var finished = false

        init {
            Logger.INSTANCE.log("percent = $percent")
        }

        override fun doInBackground(vararg params: Void?): Int {
            Config.enableLogCallback { s ->
                if (this.listener is ProgressReporter) {
                    // FFmpeg statistics lines carry time=HH:MM:SS.ss; for example 00:01:05.50
                    // becomes 65.5 s, then 65500 ms.
                    var value = Regex("time=(\\d+:\\d+:\\d+.\\d+)")
                        .find(s.text, 0)?.groupValues?.get(1)
                    var out = 0.0
                    if (value != null) {
                        val list = value.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        out =
                            list[0].toDouble() * 60 * 60 + list[1].toDouble() * 60 + list[2].toDouble()
                        out *= 1000
                    }
                    // With percent 0.4 and 65500 ms, (65500*0.4+20)/1000 = 26.22, truncated to 26.
                    // A line without time= gives (0+20)/1000, which is 0.
                    val progress: Int = ((out.toInt() * percent + 20) / 1000).toInt()
                    Logger.INSTANCE.log(
                        "$progress%  ${s.text ?: ""}"
                    )
                    // After onPostExecute sets finished, log lines are still logged but are no
                    // longer published as progress.
                    if (finished) {
                        return@enableLogCallback
                    }
                    publishProgress(progress)
                }
            }
            return FFmpeg.execute(cmd)
        }

        @Suppress("DEPRECATION")
        override fun onPreExecute() {
            super.onPreExecute()
            wl.acquire()
            if (isFirst) {
                listener?.setLoading(true)
                listener?.onProgress(5)
            }
            for (s in cmd) {
                Logger.INSTANCE.log(s)
            }
        }

        override fun onPostExecute(s: Int?) {
            super.onPostExecute(s)
            finished = true
            // A cancel and any other failure both report false with a null message. Only the other
            // failures hide loading and toast the last command output.
            if (s == Config.RETURN_CODE_SUCCESS) {
                callBack.invoke(true, null)
            } else if (s == Config.RETURN_CODE_CANCEL) {
                callBack.invoke(false, null)
            } else {
                callBack.invoke(false, null)
                listener?.setLoading(false)
                val op = Config.getLastCommandOutput()
                Logger.INSTANCE.log(op)
                Toast.makeText(SlideShowApplication.getContext(), op, Toast.LENGTH_LONG).show()
            }
            wl.release()
        }

        override fun onCancelled(result: Int?) {
            super.onCancelled(result)
            wl.release()
        }

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            val v = values[0]
            if (v != null) {
                listener?.onProgress(v)
            }
        }
    }
}
