/*
 * Encodes a string into a Data Matrix BitMatrix using zxing types. encode checks its arguments and
 * reads shape and size hints. It then runs the text through a chain of mode encoders sharing one
 * EncoderContext, pads to the symbol's capacity and adds ECC 200 error correction.
 * DefaultPlacement lays the codeword bits out diagonally, and each data region is framed with
 * solid and alternating border rows and columns. The four-argument overload forwards with no
 * hints, and the result is sized to the chosen symbol in modules, not to width or height.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Map;

public final class DataMatrixWriter implements Writer {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> map) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }
        // Only negative sizes are rejected; zero passes, and width and height play no further part
        // in the result.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + "" + height);
        }
        // With no hints there is no forced shape and no size bound; hint values are cast, so a
        // value of the wrong type in the map throws ClassCastException.
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension maxSize = null;
        Dimension minSize;
        if (map != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) map.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            minSize = (Dimension) map.get(EncodeHintType.MIN_SIZE);
            if (minSize == null) {
                minSize = null;
            }
            Dimension requestedMaxSize = (Dimension) map.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        } else {
            minSize = null;
        }
        // An encoder's array position is the mode number requested through context.newEncoding: 0
        // is ASCII, 5 is Base256, and encoding starts in mode 0.
        Encoder[] encoders = {new ASCIIEncoder(), new C40Encoder(), new TextEncoder(), new X12Encoder(), new EdifactEncoder(), new Base256Encoder()};
        EncoderContext context = new EncoderContext(contents);
        context.shape = shape;
        context.minSize = minSize;
        context.maxSize = maxSize;
        // A macro header becomes a single codeword; header and trailer are skipped
        if (contents.startsWith("") && contents.endsWith("")) {
            context.codewords.append('\u00ec');
            context.setSkipAtEnd(2);
            context.pos += 7;
        } else if (contents.startsWith("") && contents.endsWith("")) {
            context.codewords.append('\u00ed');
            context.setSkipAtEnd(2);
            context.pos += 7;
        }
        int encodingMode = 0;
        // Each encoder consumes characters from context.pos onward and may request a switch by
        // setting newEncoding to an index; resetting it to -1 applies the switch once, and later
        // passes stay in the new mode.
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context);
            int newEncoding = context.newEncoding;
            if (newEncoding >= 0) {
                context.newEncoding = -1;
                encodingMode = newEncoding;
            }
        }
        // The count is taken before updateSymbolInfo, which sets the symbolInfo whose data
        // capacity bounds all padding below.
        int codewordCount = context.getCodewordCount();
        context.updateSymbolInfo();
        int capacity = context.symbolInfo.getDataCapacity();
        // Unlatch unless the last mode was ASCII or Base256
        if (codewordCount < capacity && encodingMode != 0 && encodingMode != 5) {
            context.codewords.append('\u00fe');
        }
        StringBuilder codewords = context.getCodewords();
        // The first free slot, if any, gets a plain pad codeword; only the slots after it are
        // randomized.
        if (codewords.length() < capacity) {
            codewords.append('\u0081');
        }
        // Fill the remaining capacity with pseudo-random padding codewords
        while (codewords.length() < capacity) {
            // Worked example: with 10 codewords present, 11 * 149 = 1639 and 1639 % 253 = 121, so
            // 121 + 1 + 129 = 251 is appended; with 2 present, 3 * 149 % 253 = 194 gives 324,
            // which is above 254, so 70 is appended.
            int padding = (codewords.length() + 1) * 149 % 253 + 1 + 129;
            if (padding > 254) {
                padding -= 254;
            }
            codewords.append((char) padding);
        }
        String message = context.getCodewords().toString();
        // The symbol is looked up again for the final length; with fail set to true, zxing throws
        // IllegalArgumentException when no symbol within the shape and size hints can hold the
        // message.
        SymbolInfo symbolInfo = SymbolInfo.lookup(message.length(), shape, minSize, maxSize, true);
        String encoded = ErrorCorrection.encodeECC200(message, symbolInfo);
        // Placement covers only the data area, without the border modules added later.
        DefaultPlacement placement = new DefaultPlacement(encoded, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        // The walk starts at row 4, column 0; pos counts the codewords placed, and each utah call
        // or corner block sets the eight modules of codeword pos.
        int row = 4;
        int col = 0;
        int pos = 0;
        // Place the codewords diagonally, handling the four corner cases
        while (true) {
            if (row == placement.numrows && col == 0) {
                placement.module(placement.numrows - 1, 0, pos, 1);
                placement.module(placement.numrows - 1, 1, pos, 2);
                placement.module(placement.numrows - 1, 2, pos, 3);
                placement.module(0, placement.numcols - 2, pos, 4);
                placement.module(0, placement.numcols - 1, pos, 5);
                placement.module(1, placement.numcols - 1, pos, 6);
                placement.module(2, placement.numcols - 1, pos, 7);
                placement.module(3, placement.numcols - 1, pos, 8);
                pos++;
            }
            if (row == placement.numrows - 2 && col == 0 && placement.numcols % 4 != 0) {
                placement.module(placement.numrows - 3, 0, pos, 1);
                placement.module(placement.numrows - 2, 0, pos, 2);
                placement.module(placement.numrows - 1, 0, pos, 3);
                placement.module(0, placement.numcols - 4, pos, 4);
                placement.module(0, placement.numcols - 3, pos, 5);
                placement.module(0, placement.numcols - 2, pos, 6);
                placement.module(0, placement.numcols - 1, pos, 7);
                placement.module(1, placement.numcols - 1, pos, 8);
                pos++;
            }
            if (row == placement.numrows - 2 && col == 0 && placement.numcols % 8 == 4) {
                placement.module(placement.numrows - 3, 0, pos, 1);
                placement.module(placement.numrows - 2, 0, pos, 2);
                placement.module(placement.numrows - 1, 0, pos, 3);
                placement.module(0, placement.numcols - 2, pos, 4);
                placement.module(0, placement.numcols - 1, pos, 5);
                placement.module(1, placement.numcols - 1, pos, 6);
                placement.module(2, placement.numcols - 1, pos, 7);
                placement.module(3, placement.numcols - 1, pos, 8);
                pos++;
            }
            if (row == placement.numrows + 4 && col == 2 && placement.numcols % 8 == 0) {
                placement.module(placement.numrows - 1, 0, pos, 1);
                placement.module(placement.numrows - 1, placement.numcols - 1, pos, 2);
                placement.module(0, placement.numcols - 3, pos, 3);
                placement.module(0, placement.numcols - 2, pos, 4);
                placement.module(0, placement.numcols - 1, pos, 5);
                placement.module(1, placement.numcols - 3, pos, 6);
                placement.module(1, placement.numcols - 2, pos, 7);
                placement.module(1, placement.numcols - 1, pos, 8);
                pos++;
            }
            // Up-right sweep: move two rows up and two columns right, placing a codeword wherever
            // the anchor is in range and not yet filled; hasBit takes the column first, then the
            // row.
            do {
                if (row < placement.numrows && col >= 0 && !placement.hasBit(col, row)) {
                    placement.utah(row, col, pos);
                    pos++;
                }
                row -= 2;
                col += 2;
            } while (row >= 0 && col < placement.numcols);
            row++;
            col += 3;
            do {
                if (row >= 0 && col < placement.numcols && !placement.hasBit(col, row)) {
                    placement.utah(row, col, pos);
                    pos++;
                }
                row += 2;
                col -= 2;
            } while (row < placement.numrows && col >= 0);
            // Move to the next diagonal; the walk ends once both row and column have run past the
            // data area.
            row += 3;
            col++;
            if (row >= placement.numrows && col >= placement.numcols) {
                break;
            }
        }
        // If the bottom-right module was never reached, it and the module diagonally up-left of it
        // are set dark as a fixed corner pattern.
        if (!placement.hasBit(placement.numcols - 1, placement.numrows - 1)) {
            placement.setBit(placement.numcols - 1, placement.numrows - 1, true);
            placement.setBit(placement.numcols - 2, placement.numrows - 2, true);
        }
        int dataWidth = symbolInfo.getSymbolDataWidth();
        int dataHeight = symbolInfo.getSymbolDataHeight();
        int symbolWidth = symbolInfo.getSymbolWidth();
        int symbolHeight = symbolInfo.getSymbolHeight();
        // matrix holds one byte per symbol module, with 1 for dark; matrixY and matrixX track
        // where the next module goes.
        byte[][] matrix = new byte[symbolHeight][symbolWidth];
        // Surround each data region with its finder and timing patterns
        int matrixY = 0;
        for (int y = 0; y < dataHeight; y++) {
            // At the first row of each region band, a full-width row alternating dark and light,
            // dark at even x, is written above the data.
            if (y % symbolInfo.matrixHeight == 0) {
                int matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix[matrixY][matrixX] = (byte) (x % 2 == 0 ? 1 : 0);
                    matrixX++;
                }
                matrixY++;
            }
            int matrixX = 0;
            for (int x = 0; x < dataWidth; x++) {
                // Worked example with region width 8: data columns 0 to 7 land at matrix columns 1
                // to 8, with a solid dark module at column 0 and at column 9 one that is dark on
                // even data rows.
                if (x % symbolInfo.matrixWidth == 0) {
                    matrix[matrixY][matrixX] = (byte) 1;
                    matrixX++;
                }
                // bits is row-major with numcols entries per row, and only the value 1 counts as
                // dark.
                matrix[matrixY][matrixX] = (byte) (placement.bits[placement.numcols * y + x] == 1 ? 1 : 0);
                matrixX++;
                int matrixWidth = symbolInfo.matrixWidth;
                if (x % matrixWidth == matrixWidth - 1) {
                    matrix[matrixY][matrixX] = (byte) (y % 2 == 0 ? 1 : 0);
                    matrixX++;
                }
            }
            matrixY++;
            int matrixHeight = symbolInfo.matrixHeight;
            // After the last data row of a region band, a full-width solid dark row closes it.
            if (y % matrixHeight == matrixHeight - 1) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix[matrixY][matrixX] = (byte) 1;
                    matrixX++;
                }
                matrixY++;
            }
        }
        // Copies the dark modules into a BitMatrix of symbol size; matrix is indexed [y][x], while
        // BitMatrix.set takes x first.
        BitMatrix bitMatrix = new BitMatrix(symbolWidth, symbolHeight);
        bitMatrix.clear();
        for (int x = 0; x < symbolWidth; x++) {
            for (int y = 0; y < symbolHeight; y++) {
                if (matrix[y][x] == 1) {
                    bitMatrix.set(x, y);
                }
            }
        }
        return bitMatrix;
    }
}
