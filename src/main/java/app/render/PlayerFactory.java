/*
 * Builds the media3 parts a player needs and styles its subtitles from the system caption
 * settings; each static method stands alone, so callers combine the extractor, renderer and track
 * selector themselves.
 */
package app.render;

import android.app.Activity;
import android.content.Context;
import android.view.accessibility.CaptioningManager;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import java.util.Locale;

/**
 * Shared parts of every player the app builds: extractors, renderers (hardware or software
 * decoding first) and a track selector that follows the system caption settings.
 */
public class PlayerFactory {

    public static DefaultExtractorsFactory createExtractorFactory() {
        return new DefaultExtractorsFactory();
    }

    /**
     * Decoder fallback lets playback try another decoder when one fails to initialise;
     * hardwareDecoding true puts extension renderers behind platform decoders, while false prefers
     * the extensions.
     */
    public static DefaultRenderersFactory createRendererFactory(Context context, boolean hardwareDecoding) {
        return new DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(hardwareDecoding
                        ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
    }

    public static DefaultTrackSelector createTrackChooser(Context context) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        // Each setParameters call builds on the current parameters, so setting the language below
        // keeps this change.
        if (!captioningManager.isEnabled()) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setIgnoredTextSelectionFlags(1));
        }
        Locale locale = captioningManager.getLocale();
        // getISO3Language gives a three-letter code; for example, Locale.ENGLISH yields "eng".
        if (locale != null) {
            trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(locale.getISO3Language()));
        }
        return trackSelector;
    }

    public static void setupPlayerView(Activity activity, PlayerView playerView) {
        SubtitleView subtitleView = playerView.getSubtitleView();
        // A player view with no subtitle view is left unstyled.
        if (subtitleView != null) {
            subtitleView.setUserDefaultStyle();
            subtitleView.setUserDefaultTextSize();
        }
    }
}
