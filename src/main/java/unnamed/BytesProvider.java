/*
 * Builds a new AL on each call from the wrapped fwa's cwa, a new dwa over the stored bytes, and
 * the length of those bytes.
 */
package unnamed;

public final class BytesProvider implements fwa {
  @Override
  public final cwa a() {
    fwa provider = this.provider;
    byte[] bytes = this.bytes;

    cwa source = provider.a();

    dwa pair = new dwa(bytes);

    return new AL(pair, bytes.length, source);
  }
  public BytesProvider(fwa provider, byte[] data) {
    this.provider = provider;
    this.bytes = data;
  }
  public final fwa provider;
  public final byte[] bytes;
}
