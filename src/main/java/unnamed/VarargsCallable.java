package unnamed;

public interface VarargsCallable<R> extends FunctionType {
   /**
    * Takes any number of untyped arguments; callers must pass the expected types.
    */
   R invoke(Object... args);
}
