package unnamed;

/** One extracted frame of the effects screen: the file it is read from, or a url when it has one. */
public final class Photo {
    public final String path;
    public String url;

    public Photo(String path) {
        this.path = path;
    }
}
