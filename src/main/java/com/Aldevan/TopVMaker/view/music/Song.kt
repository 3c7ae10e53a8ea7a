/*
 * Holds one device song plus the chosen play range, and writes and reads it through a Parcel in a
 * fixed field order. copyWith builds a new Song, taking each field from either the original or an
 * argument according to a bit mask.
 */
package com.Aldevan.TopVMaker.view.music

import android.os.Parcel
import android.os.Parcelable

/** A device song; startMs..endMs is the chosen range, durationMs its length. */
data class Song(
    val id: String,
    val albumArt: String?,
    val artist: String,
    val title: String,
    @JvmField val path: String,
    val displayName: String,
    val durationMs: Long,
    var startMs: Long,
    var endMs: Long,
    var selected: Boolean,
    var edited: Boolean
) : Parcelable {

    /**
     * The order here must match the reads in createFromParcel. The booleans go out as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(albumArt)
        dest.writeString(artist)
        dest.writeString(title)
        dest.writeString(path)
        dest.writeString(displayName)
        dest.writeLong(durationMs)
        dest.writeLong(startMs)
        dest.writeLong(endMs)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (edited) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Song> {
            // Any field other than albumArt throws if its string comes back null.
            override fun createFromParcel(p: Parcel) = Song(
                p.readString()!!, p.readString(), p.readString()!!, p.readString()!!, p.readString()!!,
                p.readString()!!, p.readLong(), p.readLong(), p.readLong(), p.readInt() != 0, p.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Song>(size)
        }

        /** Data-class copy: a set bit i of mask keeps the song's own value for argument i. */
        @JvmStatic
        fun copyWith(
            song: Song, id: String?, albumArt: String?, artist: String?, title: String?, path: String?,
            displayName: String?, durationMs: Long, startMs: Long, endMs: Long, selected: Boolean,
            edited: Boolean, mask: Int
        ): Song {
            // With mask 6 (bits 1 and 2) the album art and artist are kept and every other field
            // comes from the arguments; 0x7FF keeps all eleven. A string argument that is not kept
            // must be non-null or !! throws.
            fun keep(i: Int) = mask and (1 shl i) != 0
            return Song(
                if (keep(0)) song.id else id!!, if (keep(1)) song.albumArt else albumArt,
                if (keep(2)) song.artist else artist!!, if (keep(3)) song.title else title!!,
                if (keep(4)) song.path else path!!, if (keep(5)) song.displayName else displayName!!,
                if (keep(6)) song.durationMs else durationMs, if (keep(7)) song.startMs else startMs,
                if (keep(8)) song.endMs else endMs, if (keep(9)) song.selected else selected,
                if (keep(10)) song.edited else edited
            )
        }
    }
}
