package com.Aldevan.TopVMaker.model

/** One photo of a folder; count is how many times it sits in the selected strip. */
class Bucket(@JvmField var path: String, @JvmField var nameImage: String? = null) {
    @JvmField var count = 0
    @JvmField var selected = false
    @JvmField val bitmapUrl = path

    fun isSelected() = selected

    /** One copy left the selected strip. */
    fun updateSelection() {
        if (count > 0) count--
        selected = count > 0
    }
}
