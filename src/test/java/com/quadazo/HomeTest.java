/*
 * Checks that the home screen fills its header, chip, grid, frame text, trending and list sections
 * from the test server, and that it asks before leaving when back is pressed. A second home screen
 * opened afterwards must show the same trending and list counts.
 */
package com.quadazo;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.activities.Dashboard;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTestBase {

    @Test
    public void homeScreenLoadsItsFiveSections() throws Exception {
        Dashboard home = home();

        assertEquals(5, ((RecyclerView) home.findViewById(R.id.head_recycler_view)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.top_cat_recycler_view)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.top_cat_recycler_view_item)).getAdapter().getItemCount());
        assertEquals("Network Cameras", text(home, R.id.weFrameImageFirstTextheader));
        assertEquals("Mini and vandal-proof domes", text(home, R.id.weFrameImageFifthTextBelow));
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.trend_recycler_view)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.list_vertical)).getAdapter().getItemCount());
        // The banner request must be among those the server received.
        assertTrue(server.requests().toString().contains("Banner/WebBanner/1"));
        // Each icon keeps its own colour; a row recycled for the category without one shows the plain one.
        assertEquals(Arrays.asList(0xff1e88e5, 0xff43a047, home.getColor(R.color.colorPrimary)),
                iconColours(home.findViewById(R.id.head_recycler_view), 3));

        // A second load must give the same counts, not items added again on top of the first load.
        Dashboard again = home();
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.trend_recycler_view)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.list_vertical)).getAdapter().getItemCount());
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        Dashboard home = open(Dashboard.class);
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Really Exit?", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        assertTrue(!home.isFinishing());
    }
}
