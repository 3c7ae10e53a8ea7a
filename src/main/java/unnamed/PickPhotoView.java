package unnamed;

/** The photo picker screen as its adapters see it: a ProgressView with no more methods. */
public interface PickPhotoView extends ProgressView {
}
