// Stand-in for androidx.media's AudioAttributesImplApi21 (package-private in the library): only the constructor the merged code calls.
package mediacompat;

import android.media.AudioAttributes;

public class AudioAttributesImpl {
    public AudioAttributesImpl(AudioAttributes attributes) {
    }
}
