/*
 * Moves its tLa owner from a previous uLa to the current one. It may first pass the old owner.c to
 * tLa.a. When the screen changed, it sends a Bundle of current and previous values to o().a with
 * "auto". Last, it stores current as owner.c and passes a new GLa to q().a.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenEventTask implements Runnable {
  public final tLa owner;
  public final boolean force;
  public final uLa previous;
  public final uLa current;

  public ScreenEventTask(tLa owner, boolean force, uLa previous, uLa current) {
    this.owner = owner;
    this.force = force;
    this.previous = previous;
    this.current = current;
  }

  @Override
  public final void run() {
    boolean sendScreenView;
    boolean screenChanged;
    zMa config = this.owner.a_3.h;
    FJa appInfo = this.owner.p();
    appInfo.v();
    // sendScreenView ends true only if config.q accepts appInfo.c and force is set with a non-null
    // owner.c; otherwise force still triggers tLa.a but the flag stays false.
    if (config.q(appInfo.c)) {
      sendScreenView = this.force && this.owner.c != null;
      if (sendScreenView) {
        tLa.a(this.owner, this.owner.c, true);
      }
    } else {
      if (this.force && this.owner.c != null) {
        tLa.a(this.owner, this.owner.c, true);
      }
      sendScreenView = false;
    }
    // A null previous always counts as a change; otherwise c is compared with != and b and a with
    // sMa.e, and any mismatch counts as changed.
    if (this.previous == null
        || this.previous.c != this.current.c
        || !sMa.e(this.previous.b, this.current.b)
        || !sMa.e(this.previous.a, this.current.a)) {
      screenChanged = true;
    } else {
      screenChanged = false;
    }
    if (screenChanged) {
      Bundle bundle = new Bundle();
      tLa.a(this.current, bundle, true);
      if (this.previous != null) {
        String str = this.previous.a;
        if (str != null) {
          bundle.putString("", str);
        }
        bundle.putString("", this.previous.b);
        bundle.putLong("", this.previous.c);
      }
      zMa config2 = this.owner.a_3.h;
      FJa appInfo2 = this.owner.p();
      appInfo2.v();
      // The time from t().z() is added only if the q check passes again, sendScreenView was set
      // and the time is positive; zero or negative adds nothing.
      if (config2.q(appInfo2.c) && sendScreenView) {
        long time = this.owner.t().z();
        if (time > 0) {
          this.owner.k().a(bundle, time);
        }
      }
      WKa eventLogger = this.owner.o();
      yMa worker = eventLogger.a_3.g;
      eventLogger.h();
      eventLogger.a("auto", "", ((Mz) eventLogger.a_3.o).a(), bundle);
    }
    tLa target = this.owner;
    target.c = this.current;
    yLa service = target.q();
    uLa screen = this.current;
    service.h();
    service.v();
    service.a(new GLa(service, screen));
  }
}
