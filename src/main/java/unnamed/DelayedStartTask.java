package unnamed;

/**
 * Runnable that can be posted anywhere, so the owner's state change and advance both happen on
 * whichever thread runs it.
 */
public final class DelayedStartTask implements Runnable {
    public final StatefulLoader owner;

    public DelayedStartTask(StatefulLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Moves the owner into state 4 and lets it continue from there.
        this.owner.state = 4;
        this.owner.advance();
    }
}
