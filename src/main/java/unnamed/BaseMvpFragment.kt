package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Base fragment for screens with a presenter.
 * Creates the presenter, attaches it while the view exists and routes
 * loading and progress updates to the overlays of BaseProgressFragment.
 */
abstract class BaseMvpFragment : BaseProgressFragment(), ProgressView {

    var presenter: BasePresenter? = null

    protected abstract fun createPresenter(): BasePresenter?

    /**
     * Loading and progress callbacks from the presenter.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) startProgressAnimation() else hideLinearLoading()
    }

    override fun onProgress(value: Int) {
        // Values above 100 are dropped. Lower values are dropped by setProgress.
        if (value <= 100) setProgress(value)
    }

    /**
     * Lifecycle (attach/detach of the presenter).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The presenter is created once and reused when the view is recreated. It is attached
        // again each time.
        if (presenter == null) presenter = createPresenter()
        presenter?.let { (it as ViewPresenter<Any>).attach(this) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter?.let {
            val basePresenter = it as ViewPresenter<Any>
            // Detaches the presenter from this fragment once its view is gone.
            basePresenter.viewRef?.clear()
            basePresenter.viewRef = null
        }
        super.onDestroyView()
        clearViewCache()
    }
}
