/*
 * Runs one FFmpeg command on a background AsyncTask while holding a partial wake lock, forwards
 * progress percentages to an optional ProgressView and reports the outcome to a callback. A
 * Builder gathers the settings, the runner copies them into its fields, and start creates a fresh
 * FFmpegTask and executes it. The task acquires the lock and logs each argument before running,
 * and it executes the command synchronously in doInBackground. Back on the main thread it maps the
 * return code to callBack(true, null) on success or callBack(false, last command output)
 * otherwise. Because each start replaces task, isRunning and cancel only reach the latest run.
 */
package unnamed

import android.content.Context
import android.os.AsyncTask
import android.os.PowerManager

import com.Aldevan.TopVMaker.SlideShowApplication
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

import java.util.Arrays

class FFmpegRunner(builder: Builder) {

    val listener: ProgressView? = builder.view
    val command: Array<String> = builder.command
    val totalDuration: Long = builder.totalDuration
    val showProgress: Boolean = builder.showProgress
    val callBack: (Boolean, String?) -> Unit = builder.callBack

    /**
     * Null until start is called; each start overwrites it with a new task.
     */
    var task: FFmpegTask? = null

    fun start() {
        task = FFmpegTask(listener, command, totalDuration, showProgress, callBack)
        task?.execute()
    }

    /**
     * False before start, and false whenever the latest task is still pending or has finished.
     */
    val isRunning: Boolean
        get() = task != null && task!!.status == AsyncTask.Status.RUNNING

    fun cancel() {
        if (task != null) {
            // After cancellation AsyncTask calls onCancelled instead of onPostExecute, so callBack
            // is not invoked for that run; onCancelled releases the wake lock.
            task!!.cancel(true)
        }
    }

    class FFmpegTask(val listener: ProgressView?, val command: Array<String>, val totalDuration: Long, val showProgress: Boolean, val callBack: (Boolean, String?) -> Unit) : AsyncTask<Void, Int, Int>() {

        val pm = SlideShowApplication.instance.getSystemService(Context.POWER_SERVICE) as PowerManager

        /**
         * The partial wake lock keeps the CPU running while FFmpeg works with the screen off. It
         * is acquired in onPreExecute and released in onPostExecute, or in onCancelled.
         */
        val wl: PowerManager.WakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Lock")
        var finished = true

        override fun doInBackground(vararg param: Void?): Int? {
            // The statistics listener is set through the static Config, and progress is published
            // only when showProgress is true.
            Config.enableStatisticsCallback { statistics ->
                if (showProgress) {
                    // Elapsed time as a percentage of totalDuration, in the same unit: time 1500
                    // with totalDuration 6000 gives 1500 * 100 / 6000 = 25.
                    publishProgress((statistics.time * 100f / totalDuration).toInt())
                    finished = false
                }
            }
            // Blocks this background thread until the command ends; its return code becomes
            // onPostExecute's result.
            return FFmpeg.execute(this.command)
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            finished = true
            // 0 means success, 255 means the command was cancelled
            when (result) {
                Config.RETURN_CODE_SUCCESS -> {
                    callBack(true, null)
                }
                Config.RETURN_CODE_CANCEL -> {
                    Logger.INSTANCE.log("cancel")
                    val message = Config.getLastCommandOutput()
                    callBack(false, message)
                }
                else -> {
                    listener?.setLoading(false)
                    Logger.INSTANCE.log("faild")
                    val message = Config.getLastCommandOutput()
                    callBack(false, message)
                }
            }
            wl.release()
        }

        override fun onCancelled(result: Int?) {
            super.onCancelled(result)
            wl.release()
        }

        override fun onPreExecute() {
            super.onPreExecute()
            // Acquired without a timeout, so the lock stays held until onPostExecute or
            // onCancelled releases it.
            wl.acquire()
            if (showProgress) {
                listener?.setLoading(true)
            }
            for (x in command) {
                Logger.INSTANCE.log(x)
            }

        }

        /**
         * Lets code outside doInBackground push values through publishProgress, which delivers
         * them to onProgressUpdate on the main thread.
         */
        fun publish(values: Array<Int?>) = publishProgress(*values)

        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            // Only the first value is used, and a null value is ignored.
            if (values[0] != null) {
                listener?.onProgress(values[0]!!.toInt())
            }
        }

    }

    /**
     * Only command and callBack must be given; view, totalDuration and showProgress have defaults.
     */
    class Builder(val view: ProgressView? = null, val command: Array<String>, val totalDuration: Long = 1, val showProgress: Boolean = true, val callBack: (Boolean, String?) -> Unit) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Builder) return false

            if (view != other.view) return false
            // Arrays compare by identity by default, so command is compared element by element,
            // and hashCode uses Arrays.hashCode to stay consistent with this.
            if (!command.contentEquals(other.command)) return false
            if (totalDuration != other.totalDuration) return false
            if (showProgress != other.showProgress) return false
            if (callBack != other.callBack) return false

            return true
        }

        override fun hashCode(): Int {
            var result = view?.hashCode() ?: 0
            result = 31 * result + Arrays.hashCode(command)
            result = 31 * result + totalDuration.hashCode()
            result = 31 * result + (if (showProgress) 1 else 0)
            result = 31 * result + callBack.hashCode()
            return result
        }

        override fun toString(): String {
            return "FFmpegBuilder(view=$view, cmd=${Arrays.toString(command)}, totalDuration=$totalDuration, isShowProgress=$showProgress, callBack=$callBack)"
        }
    }

    /** A callBack given as an object: onDone gets the run's result. */
    abstract class Callback : (Boolean, String?) -> Unit {
        abstract fun onDone(status: Boolean?, message: String?)

        /**
         * Adapts the function-type call to onDone, so a Callback subclass can be passed wherever
         * callBack is expected.
         */
        override fun invoke(status: Boolean, message: String?) = onDone(status, message)
    }
}
