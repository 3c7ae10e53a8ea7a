/*
 * Encodes a run of characters in mode 5 into codewords. It copies characters until
 * HighLevelEncoder.lookAheadTest picks another mode, which it stores in state.newEncoding. It then
 * fills in a one- or two-character length prefix when needed and writes each character shifted by
 * a position-dependent value.
 */
package unnamed;

public final class MessageEncoder implements CharEncoder {
    @Override
    public void encode(EncodingState state) {
        StringBuilder sb = new StringBuilder();
        // Placeholder for the length prefix, filled in below.
        sb.append('\0');
        while (state.hasMoreCharacters()) {
            char c = state.getCurrentChar();
            state.position++;
            sb.append(c);
            int newMode = HighLevelEncoder.lookAheadTest(state.message, state.position, 5);
            if (newMode != 5) {
                state.newEncoding = newMode;
                break;
            }
        }
        int length = sb.length() - 1;
        int total = (state.getCodewordCount() + length) + 1;

        state.updateSymbolInfo(total);
        Object padding = state.symbolInfo.getDataCapacity() - total > 0 ? 1 : null;
        // The prefix is set only when characters remain or the symbol has capacity left beyond
        // total; otherwise the leading placeholder stays as it is.
        if (state.hasMoreCharacters() || padding != null) {
            if (length <= 249) {
                sb.setCharAt(0, (char) length);
            } else if (length <= 1555) {
                sb.setCharAt(0, (char) ((length / 250) + 249));
                sb.insert(1, (char) (length % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + length);
            }
        }
        int fullLength = sb.length();
        for (int i = 0; i < fullLength; i++) {
            char charAt = sb.charAt(i);
            // For a codeword count of 0, (1*149)%255 is 149 and adding 1 gives 150; a character of
            // 120 then gives 270, which wraps to 14.
            total = ((state.getCodewordCount() + 1) * 149) % 255;

            total = (total + 1) + charAt;

            if (total > 255) {
                total -= 256;
            }
            state.codewords.append((char) total);
        }
    }
}
