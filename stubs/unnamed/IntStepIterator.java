package unnamed;

/** Stand-in for an ads SDK internal. */
public class IntStepIterator extends RangeIterator {
    public boolean hasMore;
    public int last;
    public int nextValue;
    public int step;

    @Override
    public boolean hasNext() { return hasMore; }
}
