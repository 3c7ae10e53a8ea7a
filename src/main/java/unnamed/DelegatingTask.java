/*
 * Task that holds a request, a responder and a callback, and when run hands all three to the
 * owner's channel dispatch; a VideoControllerException from dispatch reaches run's caller.
 */
package unnamed;

public final class DelegatingTask implements ExecutableTask {

  public final Service owner;
  public final ChannelRequest request;
  public final Responder listener;
  public final ResultCallback callback;


  public DelegatingTask(Service owner, ChannelRequest request, Responder listener, ResultCallback callback) {
    this.owner = owner;
    this.request = request;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public final void run() throws VideoControllerException {
    this.owner.channel.dispatch(this.request,this.listener,this.callback);
  }

}
