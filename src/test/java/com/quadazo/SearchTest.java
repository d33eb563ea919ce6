/*
 * Robolectric tests of product search started from the home screen toolbar. Each test calls
 * search(), which opens Dashboard, shows the search bar and submits a query. The test then checks
 * what follows: either a results activity whose grid fills page by page, or a message that keeps
 * the user on Dashboard. The counts and model numbers expected here depend on the catalogue the
 * inherited server answers from. Its request list shows how many search pages the app asked for.
 */
package com.quadazo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.quadazo.activities.Dashboard;
import com.quadazo.activities.ProductDetail;
import com.quadazo.activities.ProductViewSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {

    /**
     * Holds the steps every test shares. The visibility check fails the test early if the toolbar
     * button no longer reveals search_lay, so text is never typed into a hidden bar. Dashboard is
     * returned still in front, so the caller can wait for either a started activity or a message.
     */
    private Dashboard search(String query) throws Exception {
        Dashboard home = open(Dashboard.class);
        home.findViewById(R.id.toolbar_search).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_lay).getVisibility());
        ((EditText) home.findViewById(R.id.search_text)).setText(query);
        home.findViewById(R.id.search_send).performClick();
        return home;
    }

    @Test
    public void searchShowsResultGridWhoseImageOpensTheProduct() throws Exception {
        Dashboard home = search("vandal");
        // peekNextStartedActivity leaves the intent queued, so follow() can still take it once the
        // search answer has arrived and the results activity has been requested.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity results = follow(home);
        RecyclerView grid = results.findViewById(R.id.search_recycler_view_item);

        assertEquals("Search", text(results, R.id.toolbar_title));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("NV-8052", rowText(grid, 1, R.id.tv));
        // The tap goes to the row's image view, not the row. The product id is then checked
        // through the static Util.ProductID rather than through the intent.
        clickItem(grid, 1, R.id.iv);
        Intent detail = shadowOf(results).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("212", Util.ProductID);
        // Back from the product: the grid is built again with one pair of dividers.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(results);
        // A count of two after the second onStart means the restart replaced the dividers instead
        // of adding a second pair on top of the first.
        assertEquals(2, grid.getItemDecorationCount());
    }

    @Test
    public void scrollingToTheEndAppendsEachFurtherPageOnce() throws Exception {
        Dashboard home = search("network");
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ProductViewSearch results = (ProductViewSearch) follow(home);
        RecyclerView grid = results.findViewById(R.id.search_recycler_view_item);
        // 19 rows means both pages have arrived: 10 from page 1 (CatalogueServer.PAGE_SIZE) and 9
        // from page 2.
        waitFor(() -> grid.getAdapter().getItemCount() == 19);
        clickItem(grid, 0, 0);
        waitFor(() -> "No Data to search".equals(ShadowToast.getTextOfLatestToast()));

        Set<String> models = new HashSet<>();
        for (int i = 0; i < 19; i++) models.add(rowText(grid, i, R.id.tv));
        // A set of 19 distinct models from 19 rows shows that no page was appended twice, since a
        // repeated page would repeat its model texts.
        assertEquals(19, models.size());
        // Three search requests with only one for page 2. A second fetch of page 2 would raise
        // that count and also leave duplicate models in the set above.
        assertEquals(3, server.requests().stream().filter(r -> r.contains("productsearchpaging")).count());
        assertEquals(1, server.requests().stream().filter(r -> r.contains("\"pagenumber\":2")).count());
    }

    @Test
    public void emptyOrUnmatchedSearchStaysOnHomeWithAMessage() throws Exception {
        Dashboard home = search("");
        // Read as soon as it is shown, before the home screen's own loading runs on the looper.
        for (int i = 0; i < 1000 && home.findViewById(R.id.snackbar_text) == null; i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // If the snackbar never appears within 1000 tasks, findViewById gives null and this line
        // fails with a NullPointerException instead of the loop running forever.
        assertEquals("Please enter search text", ((TextView) home.findViewById(R.id.snackbar_text)).getText().toString());
        // The empty query is refused inside the app, so no search request reaches the server at
        // all.
        assertFalse(server.requests().toString().contains("productsearchpaging"));

        ((EditText) home.findViewById(R.id.search_text)).setText("zzz");
        home.findViewById(R.id.search_send).performClick();
        waitFor(() -> "No data found please type another keyword".equals(ShadowToast.getTextOfLatestToast()));
        // Null here means the unmatched query queued no results activity, and Dashboard stays in
        // front.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
