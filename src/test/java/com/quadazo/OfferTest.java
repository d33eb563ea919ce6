package com.quadazo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.quadazo.activities.Dashboard;
import com.quadazo.activities.ProductDetail;
import com.quadazo.activities.ProductViewWe;
import com.quadazo.activities.ProductViewtop;
import com.quadazo.activities.WeOfferSelectAll;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferTest extends AppTestBase {

    private Dashboard home() throws Exception {
        Dashboard home = open(Dashboard.class);
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.trend_recycler_view)).getAdapter() != null);
        return home;
    }

    private RecyclerView grid(Activity screen) {
        return screen.findViewById(R.id.top_cat_recycler_view_item);
    }

    /** The texts of the given view in each row of the list, after laying it out in full. */
    private List<String> shown(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private Activity loaded(Activity screen) throws Exception {
        waitFor(() -> grid(screen).getAdapter() != null);
        return screen;
    }

    private String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void offerFrameListsTheOffersProductsByChildCategory() throws Exception {
        Dashboard home = home();
        home.findViewById(R.id.f1).performClick();
        Activity offer = loaded(follow(home));

        assertTrue(offer instanceof ProductViewWe);
        assertEquals("Network Cameras", text(offer, R.id.toolbar_title));
        assertEquals(Arrays.asList("Bullet Camera", "Dome Camera", "Fisheye Camera"), shown(grid(offer), R.id.tvTitle));
        assertEquals(12, grid(offer).getAdapter().getItemCount());
        assertEquals(Arrays.asList("More", "More"), shown(grid(offer), R.id.btnMore));
        assertTrue(server.requests().toString().contains("Webparentproduct/Post {\"websiteid\":1,\"urlkey\":\"network-camera\"}"));
    }

    @Test
    public void offerFrameOpensTheProductWhenTheServerSaysSo() throws Exception {
        server.setOfferOpensProduct(true);
        Dashboard home = home();
        home.findViewById(R.id.f2).performClick();
        assertEquals(ProductDetail.class.getName(), started(home));
        assertEquals("217", Util.ProductID);
    }

    @Test
    public void bottomBarAndOffersShowAllListEveryTopCategoryWithItsChildren() throws Exception {
        Dashboard home = home();
        home.findViewById(R.id.weOfferShowAll).performClick();
        assertEquals(WeOfferSelectAll.class.getName(), started(home));
        ((BottomNavigationViewEx) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_product);
        Activity all = follow(home);

        assertEquals("All Products", text(all, R.id.toolbar_title));
        assertEquals(Arrays.asList("Network Camera", "NVR", "Analog HD Camera", "Speed Dome (PTZ)", "Digital Video Recorder"),
                shown(grid(all), R.id.tvTitle));
        assertEquals(16, grid(all).getAdapter().getItemCount());
        assertEquals(Arrays.asList(), shown(grid(all), R.id.btnMore));

        clickItem(grid(all), 2, 0);
        Activity products = loaded(follow(all));
        assertEquals(Arrays.asList("Value Line", "Ultra Line", "Pro Line"), shown(grid(products), R.id.tvTitle));
        assertEquals(Arrays.asList("ND-2021", "ND-4021", "ND-4034", "NV-8052", "NV-4052"), shown(grid(products), R.id.tvItem));
    }

    @Test
    public void productViewtopListsTheChosenOffersProductsLikeTheOfferScreen() throws Exception {
        Dashboard home = home();
        home.findViewById(R.id.f4).performClick();
        assertEquals(ProductViewWe.class.getName(), started(home));
        Activity top = loaded(open(ProductViewtop.class));

        assertEquals("Speed Domes", text(top, R.id.toolbar_title));
        assertEquals(Arrays.asList("Indoor PTZ", "Outdoor PTZ"), shown(grid(top), R.id.tvTitle));
        assertEquals(Arrays.asList("PZ-2120", "PZ-4250", "PZ-8330"), shown(grid(top), R.id.tvItem));
        assertTrue(server.requests().toString().contains("Webparentproduct/Post {\"websiteid\":1,\"urlkey\":\"speed-dome-ptz\"}"));
    }
}
