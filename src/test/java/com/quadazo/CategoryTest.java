/*
 * Drives the category screens under Robolectric: each test starts on the home screen, taps header
 * strips, chips and grid items, and compares each screen's title and grid rows with the test
 * server's canned answers. follow moves a test onto the screen that the previous tap opened.
 * loaded also waits for that screen's grid adapter, because product rows only appear once the
 * server has replied. Some checks read static fields on Util that the screens set as the user
 * taps, so the order of taps matters.
 */
package com.quadazo;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.activities.CategoryView;
import com.quadazo.activities.Dashboard;
import com.quadazo.activities.ProductDetail;
import com.quadazo.activities.ProductView;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends AppTestBase {

    /**
     * Product screens set their grid adapter only after the server answers. Callers must use this,
     * not follow alone, before reading rows, or the grid may still be empty.
     */
    private Activity loaded(Activity from) throws Exception {
        Activity screen = follow(from);
        waitFor(() -> grid(screen).getAdapter() != null);
        return screen;
    }

    @Test
    public void headerStripOpensCategoryWhoseChildWithChildrenShowsGrandchildrenLeadingToProducts() throws Exception {
        Dashboard home = home();
        clickItem(home.findViewById(R.id.head_recycler_view), 0, R.id.headerMain);
        Activity category = follow(home);
        assertEquals("Network Camera", text(category, R.id.toolbar_title));
        assertEquals(5, ((RecyclerView) category.findViewById(R.id.head_recycler_view)).getAdapter().getItemCount());
        // Only the first three header icons are compared. The third has no colour of its own, so
        // it must show the theme's primary colour.
        assertEquals(Arrays.asList(0xff1e88e5, 0xff43a047, category.getColor(R.color.colorPrimary)),
                iconColours(category.findViewById(R.id.head_recycler_view), 3));
        assertEquals(Arrays.asList("Bullet Camera", "Dome Camera", "Fisheye Camera"), shown(grid(category), R.id.tv));

        clickItem(grid(category), 1, R.id.iv);
        assertEquals(Arrays.asList("Mini Dome", "Vandal Dome"), shown(grid(category), R.id.tv));
        clickItem(grid(category), 1, R.id.iv);
        Activity products = loaded(category);
        assertEquals(Arrays.asList("Pro Line", "Ultra Line"), shown(grid(products), R.id.tvTitle));
        assertEquals(Arrays.asList("NV-4052", "NV-8052"), shown(grid(products), R.id.tvItem));
        // The product request must carry the url key of the grandchild that was tapped, not of its
        // parent.
        assertTrue(server.requests().toString().contains("\"urlkey\":\"vandal-dome\""));
    }

    @Test
    public void categoryStripSwitchesTheGridAndALeafChildOpensItsProducts() throws Exception {
        Dashboard home = home();
        clickItem(home.findViewById(R.id.head_recycler_view), 0, R.id.headerMain);
        CategoryView category = (CategoryView) follow(home);
        clickItem(category.findViewById(R.id.head_recycler_view), 2, R.id.headerMain);
        assertEquals("Analog HD Camera", text(category, R.id.toolbar_title));
        assertEquals(Arrays.asList("HD Bullet", "HD Dome"), shown(grid(category), R.id.tv));
        // Exactly two decorations after a switch shows that refilling the grid does not add
        // spacing on top of what is already there.
        assertEquals(2, grid(category).getItemDecorationCount());

        clickItem(grid(category), 1, R.id.iv);
        Activity products = loaded(category);
        assertEquals(Arrays.asList("AD-2021", "AD-4021"), shown(grid(products), R.id.tvItem));
    }

    @Test
    public void homeChipsShowAllAndGridItemsLeadIntoTheCategories() throws Exception {
        Dashboard home = home();
        clickItem(home.findViewById(R.id.top_cat_recycler_view), 2, R.id.text_top);
        clickItem(home.findViewById(R.id.top_cat_recycler_view), 1, R.id.text_top);
        assertEquals(Arrays.asList("4-Channel NVR", "Multi-Channel NVR"), shown(grid(home), R.id.tv));
        assertEquals(2, grid(home).getItemDecorationCount());
        // Show all opens a category screen for the chip that is selected now, here NVR.
        home.findViewById(R.id.topC_showAll).performClick();
        Activity all = follow(home);
        assertEquals("NVR", text(all, R.id.toolbar_title));
        assertEquals(Arrays.asList("4-Channel NVR", "Multi-Channel NVR"), shown(grid(all), R.id.tv));

        clickItem(home.findViewById(R.id.head_recycler_view), 3, R.id.headerMain);
        clickItem(grid(home), 0, R.id.iv);
        // A leaf child such as 4-Channel NVR stores its url key in Util.categoryname and opens its
        // products. A child with children, such as Multi-Channel NVR, opens a new category screen
        // titled with it.
        assertEquals("nvr", Util.categoryname);
        assertEquals(Arrays.asList("NR-0401", "NR-0402P"), shown(grid(loaded(home)), R.id.tvItem));
        clickItem(grid(home), 1, R.id.iv);
        Activity multi = follow(home);
        assertEquals("Multi-Channel NVR", text(multi, R.id.toolbar_title));
        assertEquals(Arrays.asList("8-Channel NVR", "16-Channel NVR"), shown(grid(multi), R.id.tv));
    }

    @Test
    public void productsComeInSeriesSectionsOfFourWithMoreOpeningTheWholeSeries() throws Exception {
        Dashboard home = home();
        clickItem(grid(home), 0, R.id.iv);
        ProductView products = (ProductView) loaded(home);
        assertEquals("Network Camera", text(products, R.id.toolbar_title));
        assertEquals(Arrays.asList("Value Line", "Pro Line"), shown(grid(products), R.id.tvTitle));
        assertEquals(Arrays.asList("NB-2021", "NB-4021", "NB-2052", "NB-4052", "NB-4083", "NB-8053"),
                shown(grid(products), R.id.tvItem));
        assertEquals(Arrays.asList("More"), shown(grid(products), R.id.btnMore));

        clickItem(grid(products), 3, R.id.btnMore);
        Activity series = loaded(products);
        // More loads the whole series through the filter search, which returns five products, one
        // more than the section showed.
        assertTrue(server.requests().toString().contains("WebProductSearchFilter"));
        assertEquals(Arrays.asList("NB-2052", "NB-4052", "NB-4083", "NB-8053", "NB-8093"), shown(grid(series), R.id.tvItem));

        // Row 5 is the second Pro Line product, NB-4052, clicked with 0 in place of a child view
        // id. The tapped product's id is then found in Util.ProductID.
        clickItem(grid(products), 5, 0);
        assertEquals(ProductDetail.class.getName(), shadowOf(products).getNextStartedActivity().getComponent().getClassName());
        assertEquals("204", Util.ProductID);
    }
}
