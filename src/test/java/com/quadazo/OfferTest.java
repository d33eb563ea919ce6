/*
 * Follows the offer frames, the offers show-all button and the bottom bar's product tab into
 * screens that list products grouped by child category or by series. Here loaded only waits for an
 * already opened screen's grid adapter, and started reads the class of the next intent without
 * creating the activity. Checks read requests logged by the test server or selections stored in
 * Util. Some checks build ProductView anew with open to show that it works from that shared
 * selection alone.
 */
package com.quadazo;

import android.app.Activity;


import androidx.test.platform.app.InstrumentationRegistry;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.quadazo.activities.Dashboard;
import com.quadazo.activities.ProductDetail;
import com.quadazo.activities.ProductView;
import com.quadazo.activities.ProductViewWe;
import com.quadazo.activities.ProductViewtop;
import com.quadazo.activities.WeOfferSelectAll;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferTest extends AppTestBase {

    private Activity loaded(Activity screen) throws Exception {
        waitFor(() -> grid(screen).getAdapter() != null);
        return screen;
    }

    /**
     * Only the class name is read, so the started activity is never created. If nothing was
     * started, the null intent makes the test fail with an exception.
     */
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
        // With this flag the server points the offer at a single product, so the frame starts
        // ProductDetail directly and stores its id.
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
        assertEquals(18, grid(all).getAdapter().getItemCount());
        assertEquals(Arrays.asList("More"), shown(grid(all), R.id.btnMore));

        // Row 2, clicked as a whole row, opens a product screen grouped by series.
        clickItem(grid(all), 2, 0);
        Activity products = loaded(follow(all));
        assertEquals(Arrays.asList("Value Line", "Ultra Line", "Pro Line"), shown(grid(products), R.id.tvTitle));
        assertEquals(Arrays.asList("ND-2021", "ND-4021", "ND-4034", "NV-8052", "NV-4052"), shown(grid(products), R.id.tvItem));

        // Row 13 is the Digital Video Recorder header, and its More opens the offer screen for
        // that category's url key.
        clickItem(grid(all), 13, R.id.btnMore);
        Activity offer = loaded(follow(all));
        assertEquals(ProductViewWe.class, offer.getClass());
        assertEquals(Arrays.asList("4-Channel DVR", "8-Channel DVR"), shown(grid(offer), R.id.tvTitle));
        assertTrue(server.requests().toString().contains("Webparentproduct/Post {\"websiteid\":1,\"urlkey\":\"dvr\"}"));
        assertEquals("Digital Video Recorder", text(offer, R.id.toolbar_title));

        clickItem(grid(offer), 2, R.id.btnMore);
        Activity child = loaded(follow(offer));
        assertEquals(Arrays.asList("DR-0812", "DR-0822", "DR-0816", "DR-0824", "DR-0832"), shown(grid(child), R.id.tvItem));

        // Back twice: All Products is started again.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(all);
        // Row 6 opens the NVR products, whose rows a freshly opened ProductView must then repeat.
        clickItem(grid(all), 6, 0);
        Activity nvr = loaded(follow(all));
        assertEquals("NVR", text(nvr, R.id.toolbar_title));
        assertEquals(Arrays.asList("NR-0802", "NR-0804P", "NR-1604", "NR-1608R"), shown(grid(nvr), R.id.tvItem));
        // Retry or a rotation makes the screen anew from the shared selection.
        assertEquals(shown(grid(nvr), R.id.tvItem), shown(grid(loaded(open(ProductView.class))), R.id.tvItem));
    }

    @Test
    public void retryAfterOpeningOfflineAsksForTheChosenCategoryAgain() throws Exception {
        Dashboard home = home();
        ((BottomNavigationViewEx) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_product);
        Activity all = follow(home);
        online(false);
        clickItem(grid(all), 13, R.id.btnMore);
        Activity offline = follow(all);
        online(true);
        offline.findViewById(R.id.retry).performClick();
        assertEquals(Arrays.asList("4-Channel DVR", "8-Channel DVR"), shown(grid(loaded(follow(offline))), R.id.tvTitle));
    }

    @Test
    public void offerScreenMadeAnewGivesEachSectionItsOwnChildCategory() throws Exception {
        Dashboard home = home();
        home.findViewById(R.id.f1).performClick();
        Activity offer = loaded(follow(home));
        clickItem(grid(offer), 0, R.id.btnMore);
        loaded(follow(offer));
        // Retry or a rotation makes the screen anew, now on the offer's own request.
        Activity again = loaded(open(ProductView.class));
        assertEquals(Arrays.asList("Bullet Camera", "Dome Camera", "Fisheye Camera"), shown(grid(again), R.id.tvTitle));
        clickItem(grid(again), 5, R.id.btnMore);
        assertEquals("12", Util.categoryID);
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
