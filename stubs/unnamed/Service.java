package unnamed;

/** Stand-in for an ads SDK internal. */
public class Service {
    public Channel channel;
    public static class Channel {
        public void dispatch(ChannelRequest p0, Responder p1, ResultCallback p2) { }
    }
}
