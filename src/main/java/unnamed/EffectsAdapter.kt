/*
 * Binds each EffectItem in listEffects to an item_effects row: a thumbnail, plus a border and name
 * color that reflect isSelected, and the item's name. The thumbnail bitmap is not loaded into a
 * view here. It is handed to EffectThumbnailListener together with the row and the holder. Taps go
 * to EffectClickListener with the holder and the item. Rows read the item's state on every bind,
 * so changes appear only after the adapter is notified.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.common.GTextView
import com.Aldevan.TopVMaker.view.editor.BorderImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class EffectsAdapter (val listEffects: ArrayList<EffectItem>, val callback: (Int)-> Unit) :
    RecyclerView.Adapter<EffectsAdapter.EffectHolder>() {


    // KHỞI TẠO GIAO DIỆN
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_effects, parent, false)

        val holder = EffectHolder(v)
        return holder
    }



    override fun onBindViewHolder(holder: EffectHolder, position: Int) {


        val item = listEffects[position]




        holder.itemView.apply {
            // The ALL strategy keeps both the source data and the decoded result in Glide's disk
            // cache, unlike the uncached loads of user files in this code.
            val requestOption = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

            // set img over view
            Glide.with(context).asBitmap().load(item.thumbnailRes).apply(
                requestOption
            ).addListener(
                EffectThumbnailListener(
                    this,
                    holder,
                    item
                )
            )
                .submit()







            // set border img
            findViewById<BorderImageView>(R.id.img_effects).setBorder(item.isSelected)

            // set tv text color
            if (item.isSelected){
                // Selected effects use the same pink as the brush toolbar highlight, and all
                // others use black.
                findViewById<GTextView>(R.id.tvNameEffects).setTextColor(ContextCompat.getColor(this.context, R.color.background_pink))
            }else{
                findViewById<GTextView>(R.id.tvNameEffects).setTextColor(Color.BLACK)
            }


            // set tên
            findViewById<GTextView>(R.id.tvNameEffects).text = item.getName()

            setOnClickListener(
                EffectClickListener(
                    holder,
                    item
                )
            )

        }
    }



    // SIZE
    override fun getItemCount(): Int = listEffects.size


    /**
     * ViewHolder
     */
    inner class EffectHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
