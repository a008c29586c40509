// Stand-in name for media3's Util (SDK_INT, scaleLargeValue) under the shrunk build's name.
package media;

import androidx.media3.common.util.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MediaUtil {
    public static final int API_LEVEL = Util.SDK_INT;

    public static long scaleValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier)).divide(BigDecimal.valueOf(divisor), 0, mode).longValue();
    }
}
