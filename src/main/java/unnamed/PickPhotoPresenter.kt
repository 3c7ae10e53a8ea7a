package unnamed

/** Holds the folders that PickPhotoFragment reads from MediaStore. */
class PickPhotoPresenter : ViewPresenter<ExportProcessor>() {
    val albums = arrayListOf<Album>()
}
