package br.com.zalvinix.lite.activity;

/**
 * Marks the screen that hosts a CustomPlayerView.
 */
public interface PlayerViewListener {
}
