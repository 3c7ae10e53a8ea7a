package unnamed

import com.Aldevan.TopVMaker.model.Bucket

/** A photo folder: its display name and its photos. */
class Album(val name: String?, @JvmField val buckets: ArrayList<Bucket>)
