package unnamed

/** Holds the folders that PickPhotoFragment reads from MediaStore. */
class PickPhotoPresenter : ViewPresenter<ProgressView>() {
    val albums = arrayListOf<Album>()
}
