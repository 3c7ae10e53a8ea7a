package com.Aldevan.TopVMaker.view.video.model

import android.os.Parcel
import android.os.Parcelable

/** One video file: its path, a path to draw its thumbnail from, its length in ms and its folder's name. */
class VideoModel(
    var path: String,
    var thumbPath: String,
    var duration: Long,
    var folderName: String
) : Parcelable {
    var isSelected = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(thumbPath)
        dest.writeLong(duration)
        dest.writeString(folderName)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoModel> {
            override fun createFromParcel(source: Parcel) =
                VideoModel(source.readString()!!, source.readString()!!, source.readLong(), source.readString()!!)
                    .apply { isSelected = source.readInt() == 1 }

            override fun newArray(size: Int) = arrayOfNulls<VideoModel>(size)
        }
    }
}
