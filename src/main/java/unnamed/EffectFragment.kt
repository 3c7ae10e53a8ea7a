package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R

/**
 * Effects entry: lists the device's videos; choosing one opens TrimVideoFragment on it.
 */
class EffectFragment : BaseProgressFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): EffectFragment = EffectFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_effect

    override fun getScreenName(): String = getString(R.string.select_video)

    override fun initData() {
        header?.setLeftAction { activity?.onBackPressed() }
        requireView().findViewById<RecyclerView>(R.id.rcv_video).layoutManager = GridLayoutManager(context, 3)
    }

    override fun initViews() {}

    override fun bindListeners() {}
}
