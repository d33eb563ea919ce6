/*
 * Checks what the app sends and receives against CatalogueServer: the JSON bodies that the
 * product, more and search screens POST, how an error answer reaches a screen and a
 * ResponceHandler, and how saveHeaderList prunes the category tree. Each test drives real screens
 * through AppTestBase, then reads the requests the server recorded or what Util holds.
 */
package com.quadazo;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.activities.Dashboard;
import com.quadazo.activities.ProductDetail;
import com.quadazo.model.HeaderListMain.HeaderList.HeaderListChild;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import retrofit.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class ApiCallsTest extends AppTestBase {

    @Test
    public void productSearchAndFilterRequestsCarryTheSelection() throws Exception {
        Dashboard home = home();
        clickItem(home.findViewById(R.id.top_cat_recycler_view_item), 0, R.id.iv);
        Activity products = follow(home);
        RecyclerView sections = products.findViewById(R.id.top_cat_recycler_view_item);
        waitFor(() -> sections.getAdapter() != null);
        assertPosted("Product/WebProduct/Post", "websiteid", 1, "categoryname", "network-camera", "urlkey", "bullet-camera");

        clickItem(sections, 3, R.id.btnMore);
        Activity more = follow(products);
        waitFor(() -> ((RecyclerView) more.findViewById(R.id.top_cat_recycler_view_item)).getAdapter() != null);
        // The ids go out as the strings "11" and "2" while the counts go out as the number 0;
        // assertPosted compares with equals, so each value's type is checked as well as its
        // content.
        assertPosted("Product/WebProductSearchFilter", "websiteid", 1, "categoryid", "11", "seriesid", "2",
                "attributes", "", "totalcount", 0, "rowcount", 0);

        ((EditText) home.findViewById(R.id.search_text)).setText(" network ");
        home.findViewById(R.id.search_send).performClick();
        // The typed " network " must arrive trimmed as "network"; the wait also needs
        // Util.searchPage at 2, one past the page number that the body asks for.
        waitFor(() -> !Util.productLists.isEmpty() && Util.searchPage == 2);
        assertPosted("product/productsearchpaging/Post", "websiteid", 1, "pagenumber", 1, "searchvalue", "network");
    }

    @Test
    public void errorAnswerIsShownWithItsBody() throws Exception {
        // The slash in the id lengthens the request path, so CatalogueServer has no resource there
        // and its JSON error message names the full path, trailing slash included.
        Util.ProductID = "no/such";
        ProductDetail detail = open(ProductDetail.class);
        waitFor(() -> detail.findViewById(R.id.snackbar_text) != null);
        assertEquals("No resource at /api/Product/WebProductGet/no/such/",
                new JSONObject(text(detail, R.id.snackbar_text)).getString("message"));
        // Once the error is shown, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void errorStatusArrivesAsResponseAndTransportFailureAsFalse() throws Exception {
        List<Object> answers = new CopyOnWriteArrayList<>();
        ResponceHandler handler = new ResponceHandler() {
            public void dataResponce(String str) { answers.add(str); }
            public void dataResponce(Response<String> response) { answers.add(response.code()); }
        };
        // A relative path goes to CatalogueServer, whose 404 reaches the Response overload as its
        // status code.
        ApiCalls.get("No/Such/Path", handler);
        waitFor(() -> answers.size() == 1);
        // Nothing listens on port 1 of the loopback address, so the call fails before any status
        // arrives and the String overload receives "false".
        ApiCalls.get("http://127.0.0.1:1/x", handler);
        waitFor(() -> answers.size() == 2);
        assertEquals(List.of(404, "false"), answers);
    }

    @Test
    public void headerListKeepsOnlyCategoriesWithChildrenAndEachChildItsOwnGrandchildren() throws Exception {
        Dashboard home = home();
        // 'no-children-key' has no children and is dropped; under 'top', 'leaf' with null children
        // is kept with null, while 'empty' with an empty array is dropped. The org.json parser
        // accepts the single quotes.
        home.saveHeaderList(new JSONArray("[{'urlkey':'no-children-key'}, {'urlkey':'top', 'children':["
                + "{'urlkey':'leaf', 'children':null}, {'urlkey':'empty', 'children':[]},"
                + "{'urlkey':'a', 'children':[{'urlkey':'a1'}]}, {'urlkey':'b', 'children':[{'urlkey':'b1'}, {'urlkey':'b2'}]}]}]"));

        assertEquals(1, Util.headerList.size());
        List<HeaderListChild> children = Util.headerList.get(0).getHeaderListChildren();
        assertEquals("[leaf, a, b]", children.stream().map(HeaderListChild::getUrlkey).collect(Collectors.toList()).toString());
        assertNull(children.get(0).getHeaderListChildChildren());
        assertEquals("[a1]", children.get(1).getHeaderListChildChildren().stream().map(c -> c.getUrlkey()).collect(Collectors.toList()).toString());
        assertEquals("[b1, b2]", children.get(2).getHeaderListChildChildren().stream().map(c -> c.getUrlkey()).collect(Collectors.toList()).toString());
    }

    /** The body of the last POST to the path holds exactly these keys and values. */
    private void assertPosted(String path, Object... keysAndValues) throws Exception {
        // Only the latest matching POST is read, and the key count must equal the number of pairs,
        // so an extra key in the body fails even when every listed one matches; body.toString()
        // serves as the failure message.
        JSONObject body = lastBody(path);
        assertEquals(body.toString(), keysAndValues.length / 2, body.length());
        for (int i = 0; i < keysAndValues.length; i += 2) assertEquals(body.toString(), keysAndValues[i + 1], body.get((String) keysAndValues[i]));
    }
}
