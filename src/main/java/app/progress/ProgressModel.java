/*
 * Holds one snapshot of transfer progress: three float progress values and two BigDecimal speeds,
 * with value-based equals, hashCode and toString over all five public fields.
 */
package app.progress;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressModel {

    public float progressTotal;
    public float progressDownload;
    public float progressUpload;
    public BigDecimal uploadSpeed;
    public BigDecimal downloadSpeed;

    /**
     * Floats are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ;
     * speeds compare null-safely, so two null speeds match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ProgressModel) && Float.compare(this.progressTotal, ((ProgressModel) obj).progressTotal) == 0 && Float.compare(this.progressDownload, ((ProgressModel) obj).progressDownload) == 0 && Float.compare(this.progressUpload, ((ProgressModel) obj).progressUpload) == 0 && Intrinsics.areEqual(this.uploadSpeed, ((ProgressModel) obj).uploadSpeed) && Intrinsics.areEqual(this.downloadSpeed, ((ProgressModel) obj).downloadSpeed)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        BigDecimal upload = this.uploadSpeed;
        // Float.floatToIntBits follows the same rules as Float.compare, which keeps hashes
        // consistent with equals, and a null speed adds 0. The fields are public and mutable, so
        // changing one after storing the object in a hashed collection strands it there.
        int hashCode = ((((((Float.floatToIntBits(this.progressTotal) * 31) + Float.floatToIntBits(this.progressDownload)) * 31) + Float.floatToIntBits(this.progressUpload)) * 31) + (upload != null ? upload.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.downloadSpeed;
        return hashCode + (bigDecimal != null ? bigDecimal.hashCode() : 0);
    }

    public String toString() {
        return "ProgressionModel(progressTotal=" + this.progressTotal + ", progressDownload=" + this.progressDownload + ", progressUpload=" + this.progressUpload + ", uploadSpeed=" + this.uploadSpeed + ", downloadSpeed=" + this.downloadSpeed + ')';
    }
}
