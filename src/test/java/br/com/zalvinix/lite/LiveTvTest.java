package br.com.zalvinix.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.live.LiveStreamFragment;
import app.model.Account;
import app.model.Credentials;
import br.com.zalvinix.lite.activity.EPGTwoActivity;
import prefs.AppPreferences;
import stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    static StandInServer signedIn() throws Exception {
        StandInServer server = StandIns.start();
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication(), 3);
        Credentials c = new Credentials();
        c.username = "alice";
        c.password = "secret1";
        Account a = new Account();
        a.serverProtocol = "http";
        a.url = "127.0.0.1";
        a.port = server.base.replaceAll(".*:", "");
        prefs.saveCredentials(c, a);
        prefs.saveAccountData("1");
        prefs.setLoginType("stream");
        return server;
    }

    static void dump(View v) {
        if (v instanceof android.widget.TextView) System.out.println("  TV " + ((android.widget.TextView) v).getText());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i));
    }

    @Test
    public void browse() throws Exception {
        StandInServer server = signedIn();
        EPGTwoActivity act = Robolectric.buildActivity(EPGTwoActivity.class, new Intent().putExtra("pageType", "online")).setup().get();
        LiveStreamFragment f = (LiveStreamFragment) act.getSupportFragmentManager().getFragments().get(0);
        StandIns.until(() -> f.categoryList != null && f.categoryList.getAdapter() != null && f.categoryList.getAdapter().getItemCount() > 0);
        System.out.println("SERVED " + server.served);
        RecyclerView cats = f.categoryList;
        StandIns.until(() -> !((model.CategoryItem) f.categories.get(3)).count.isEmpty() && !"0".equals(((model.CategoryItem) f.categories.get(4)).count));
        for (Object o : f.categories) { model.CategoryItem c = (model.CategoryItem) o; System.out.println("CAT " + c.id + " " + c.name + " " + c.count); }
        StandIns.until(() -> cats.findViewHolderForAdapterPosition(4) != null);
        ((app.adapters.CategoryHolder) cats.findViewHolderForAdapterPosition(4)).nameTop.performClick();
        StandIns.until(() -> f.items.size() > 0);
        System.out.println("ITEMS " + f.items.size());
        RecyclerView ch = f.channelList;
        StandIns.until(() -> ch.findViewHolderForAdapterPosition(0) != null);
        ch.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.until(() -> server.served.stream().anyMatch(x -> x.contains(".ts")));
        System.out.println("SERVED " + server.served);
        System.out.println("PLAYER " + (f.player == null ? null : f.player.getCurrentMediaItem().localConfiguration.uri));
        RecyclerView epg = f.rootView.findViewById(2131428302);
        StandIns.until(() -> epg.getAdapter() != null && epg.findViewHolderForAdapterPosition(0) != null);
        System.out.println("EPG " + epg.getAdapter().getItemCount() + " " + f.rows + " title=" + f.titleText.getText());
        dump(epg);
        ch.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = StandIns.nextStarted(act);
        System.out.println("NEXT " + next);
        f.searchInputVod.setText("city");
        StandIns.until(() -> f.streamAdapter.getItemCount() == 1);
        System.out.println("FILTERED " + f.streamAdapter.getItemCount());
    }
}
