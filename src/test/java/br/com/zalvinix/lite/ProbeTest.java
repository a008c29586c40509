package br.com.zalvinix.lite;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import br.com.zalvinix.lite.activity.*;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Activity home = StandIns.home();
        home.findViewById(R.id.vodLayout4).performClick();
        MultipleScreenActivity m = Robolectric.buildActivity(MultipleScreenActivity.class, StandIns.nextStarted(home)).setup().get();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d == null ? "" : d.isShowing() + LiveTvTest.text(d.getWindow().getDecorView())));
        d.findViewById(R.id.btn_sair).performClick();
        m.placeholderImage1.performClick();
        Intent f = shadowOf(m).getNextStartedActivityForResult().intent;
        System.out.println("-> " + f);
        FilterActivity fa = Robolectric.buildActivity(FilterActivity.class, f).setup().get();
        StandIns.until(() -> fa.topRecyclerView.findViewHolderForAdapterPosition(0) != null);
        System.out.println("CATS " + fa.categories.size() + " " + LiveTvTest.text(fa.topRecyclerView).replace("\n", "|"));
        for (Object o : fa.categories) System.out.println(" C " + ((model.CategoryItem) o).id + " " + ((model.CategoryItem) o).name + " " + ((model.CategoryItem) o).count);
        System.out.println("H " + fa.topRecyclerView.getHeight() + " " + fa.streamRecyclerView.getHeight() + " root " + fa.getWindow().getDecorView().getHeight());
        fa.topRecyclerView.scrollToPosition(4);
        StandIns.until(() -> fa.topRecyclerView.findViewHolderForAdapterPosition(4) != null);
        ((app.adapters.CategoryHolder) fa.topRecyclerView.findViewHolderForAdapterPosition(4)).nameTop.performClick();
        StandIns.until(() -> fa.streamRecyclerView.findViewHolderForAdapterPosition(0) != null && fa.streams.size() > 0);
        System.out.println("STREAMS " + fa.streams.size() + " " + LiveTvTest.text(fa.streamRecyclerView).replace("\n", "|"));
        fa.streamRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.until(() -> false);
        RecyclerView sec = fa.findViewById(R.id.rv_sections);
        System.out.println("EPG " + LiveTvTest.text(sec).replace("\n", "|") + " pv=" + (fa.playerView.getPlayer() == null ? null : fa.playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri) + " finishing=" + fa.isFinishing());
        fa.streamRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIns.until(() -> fa.isFinishing());
        System.out.println("RESULT " + shadowOf(fa).getResultCode() + " " + (shadowOf(fa).getResultIntent() == null ? null : shadowOf(fa).getResultIntent().getExtras()));
        shadowOf(m).receiveResult(f, shadowOf(fa).getResultCode(), shadowOf(fa).getResultIntent());
        StandIns.until(() -> false);
        System.out.println("P1 " + (m.player1 == null ? null : m.player1.getCurrentMediaItem().localConfiguration.uri + " vol=" + m.player1.getVolume()));
        System.out.println("SERVED " + StandIns.server.served);
    }
}
