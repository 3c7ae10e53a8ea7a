package unnamed;

/** Stand-in for an ads SDK internal. */
public class AdComponentImpl extends AdComponent {
    public Provider2<RewardEmitter> rewardEmitterProvider;
}
