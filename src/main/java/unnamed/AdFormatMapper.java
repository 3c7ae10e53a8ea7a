/*
 * Maps the configured ad format name to an integer code in two steps. The name first becomes an
 * ordinal from 1 to 4, or 0 when unknown, and that ordinal is then turned into the returned code.
 */
package unnamed;

public final class AdFormatMapper implements ValueFactory {

    public final AdFormatConfig config;

    public AdFormatMapper(AdFormatConfig adFormatConfig) {
        this.config = adFormatConfig;
    }

    @Override
    public final Object get() {
        int code;
        String adFormat = this.config.format;
        // Matching is exact and case-sensitive, so "banner" gives 0. A null format throws
        // NullPointerException, because switching on a String calls hashCode on it.
        switch (adFormat) {
            case "BANNER":
                code = 1;
                break;
            case "INTERSTITIAL":
                code = 2;
                break;
            case "NATIVE":
                code = 3;
                break;
            case "REWARDED":
                code = 4;
                break;
            default:
                code = 0;
                break;
        }

        // Ordinals 1, 2, 3 and 4 become 1, 3, 6 and 7. For example, "NATIVE" gives 3 and then 6,
        // and an unknown name stays 0.
        switch(code) {
            case 1:
                code = 1;
                break;
            case 2:
                code = 3;
                break;
            case 3:
                code = 6;
                break;
            case 4:
                code = 7;
                break;
            default:
                code = 0;
                break;
        }
        return code;
    }
}
