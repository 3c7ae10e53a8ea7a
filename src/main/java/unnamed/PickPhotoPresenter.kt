package unnamed

/** Holds the folders that PickPhotoFragment reads from MediaStore. */
class PickPhotoPresenter : BasePresenter2<ProgressView>() {
    val albums = arrayListOf<Album>()
}
