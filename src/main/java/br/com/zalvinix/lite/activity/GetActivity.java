package br.com.zalvinix.lite.activity;

import app.iptv.IptvStore;
import base.BaseActivity;
import br.com.zalvinix.lite.progress.ProgressDialog;
import prefs.AppPreferences;

/**
 * Screen that loads a playlist handed to it. DispatchHolder receives the playlist load result
 * for it: it clears an earlier session, stores the playlist and opens PlaylistActivity.
 */
public class GetActivity extends BaseActivity {
    public ProgressDialog progressDialog;
    public AppPreferences preferences;
    public IptvStore database;
}
