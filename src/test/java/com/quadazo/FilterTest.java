/*
 * Exercises the product filter screen that is reached from a series's More list. openFilter walks
 * the home, category and product screens, builds the filterable product list with a controller
 * kept in the products field, and then opens the filter from it. choose shows one group on the
 * left list and ticks a value on the right. Tests check the chips that mirror each choice, the ids
 * posted to the filter search, and the product list after it restarts. The chosen state lives
 * partly in static Util lists, which one test edits directly.
 */
package com.quadazo;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.activities.Dashboard;
import com.quadazo.activities.Filter;
import com.quadazo.activities.ProductViewFilter;
import com.quadazo.model.ProductSeriesFilter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FilterTest extends AppTestBase {

    /**
     * Kept so a test can restart and resume the product list after the filter closes, as if the
     * user returned to it.
     */
    private ActivityController<ProductViewFilter> products;

    @Test
    public void chosenSeriesAndAttributesFilterTheProductList() throws Exception {
        Activity filter = openFilter();
        RecyclerView left = filter.findViewById(R.id.filter_left);
        // There are four groups: Product Series first, then the attribute groups.
        assertEquals(4, left.getAdapter().getItemCount());
        assertEquals("Product Series", rowText(left, 0, R.id.filer_l_text));

        // The series group uses radio buttons, so it allows one series, while the attribute groups
        // use check boxes.
        choose(filter, 0, 1, R.id.radio_btn);
        choose(filter, 1, 2, R.id.check_box);
        choose(filter, 3, 2, R.id.check_box);
        RecyclerView chips = filter.findViewById(R.id.filter_text);
        assertEquals("Pro Line", rowText(chips, 0, R.id.text_top));
        // Chip 2 is the third choice, because chips follow the order in which values were picked.
        assertEquals("Colour Night", rowText(chips, 2, R.id.text_top));

        filter.findViewById(R.id.fiter_submit).performClick();
        // A non-empty result finishes the filter, so the posted body is read only once finishing
        // has begun.
        waitFor(filter::isFinishing);
        JSONObject body = lastBody("Product/WebProductSearchFilter");
        assertEquals("11", body.getString("categoryid"));
        assertEquals("2", body.getString("seriesid"));
        assertEquals("13,34", body.getString("attributes"));

        // The list was paused and stopped when the filter opened, and restarting it makes it show
        // the filtered result.
        products.restart().resume();
        RecyclerView list = products.get().findViewById(R.id.top_cat_recycler_view_item);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("NB-8053", rowText(list, 1, R.id.tvItem));
    }

    @Test
    public void chipTapUnticksItsValueAndAnEmptyResultIsToldNotShown() throws Exception {
        Activity filter = openFilter();
        choose(filter, 0, 0, R.id.radio_btn);
        choose(filter, 1, 2, R.id.check_box);
        choose(filter, 1, 3, R.id.check_box);
        RecyclerView chips = filter.findViewById(R.id.filter_text);
        assertEquals(3, chips.getAdapter().getItemCount());

        clickItem(chips, 2, R.id.text_top);
        assertEquals(2, chips.getAdapter().getItemCount());
        RecyclerView right = filter.findViewById(R.id.filter_right);
        // The right list is laid out again so findViewHolderForAdapterPosition can find the
        // updated row.
        layout(right);
        assertFalse(((CheckBox) right.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.check_box)).isChecked());

        filter.findViewById(R.id.fiter_submit).performClick();
        // An empty result only shows this toast and leaves the filter open.
        waitFor(() -> "No data found please use another filter".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13", lastBody("Product/WebProductSearchFilter").getString("attributes"));
        assertFalse(filter.isFinishing());

        // Cancel closes the filter without a search.
        filter.findViewById(R.id.filter_cancel).performClick();
        assertTrue(filter.isFinishing());
    }

    @Test
    public void chipTapRemovesOnlyTheTappedChipThoughOthersShareAName() throws Exception {
        Activity filter = openFilter();
        choose(filter, 1, 0, R.id.check_box);
        choose(filter, 2, 4, R.id.check_box);
        choose(filter, 3, 3, R.id.check_box);
        RecyclerView chips = filter.findViewById(R.id.filter_text);
        assertEquals(Arrays.asList("2MP", "Other", "Other"), shown(chips, R.id.text_top));

        clickItem(chips, 0, R.id.text_top);
        assertEquals(Arrays.asList("Other", "Other"), shown(chips, R.id.text_top));
        clickItem(chips, 0, R.id.text_top);
        assertEquals(Arrays.asList("Other"), shown(chips, R.id.text_top));
        assertEquals(3, Util.filterHeadLists.get(0).getParentID());
    }

    @Test
    public void seriesWhoseValueIsNoNumberIsLeftOutAndTheGroupsStillShow() throws Exception {
        Filter filter = (Filter) openFilter();
        // A Select Series row inserted at index 0 must be left out of the right list without
        // hiding the Product Series group.
        Util.productSeriesFilterLists.add(0, new ProductSeriesFilter.ProductSeriesFilterList(false, "", false, "Select Series", ""));
        // Loading a one-group attribute array reduces the left list to the series group plus
        // Resolution.
        filter.saveFilterAttributeList(new JSONArray("[{'attributefilterid':1, 'attributefiltername':'Resolution', 'type':1, 'children':[{'id':11, 'attributefiltervalue':'2MP', 'type':1}]}]"));
        RecyclerView left = filter.findViewById(R.id.filter_left);
        assertEquals(Arrays.asList("Product Series", "Resolution"), shown(left, R.id.filer_l_text));
        assertEquals(Arrays.asList("Value Line", "Pro Line", "Ultra Line", "Edge Line"), shown(filter.findViewById(R.id.filter_right), R.id.filer_r_text));
    }

    /** Home → Network Cameras → Bullet Cameras → "more" of the Pro Line section → filter_click. */
    private Activity openFilter() throws Exception {
        Dashboard home = home();
        clickItem(home.findViewById(R.id.head_recycler_view), 0, R.id.headerMain);
        Activity category = follow(home);
        clickItem(category.findViewById(R.id.top_cat_recycler_view_item), 0, R.id.iv);
        Activity productView = follow(category);
        RecyclerView sections = productView.findViewById(R.id.top_cat_recycler_view_item);
        waitFor(() -> sections.getAdapter() != null);
        // Row 3 must be the Pro Line header, whose More button leads to the filterable list.
        assertEquals("Pro Line", rowText(sections, 3, R.id.tvTitle));
        clickItem(sections, 3, R.id.btnMore);

        // Under Robolectric the More tap only records an intent. The list is built from that
        // intent so the test owns its controller.
        Intent more = shadowOf(productView).getNextStartedActivity();
        assertEquals(ProductViewFilter.class.getName(), more.getComponent().getClassName());
        products = Robolectric.buildActivity(ProductViewFilter.class, more).setup();
        RecyclerView list = products.get().findViewById(R.id.top_cat_recycler_view_item);
        waitFor(() -> list.getAdapter() != null);
        // Six rows show before any filter is applied.
        assertEquals(6, list.getAdapter().getItemCount());

        products.get().findViewById(R.id.filter_click).performClick();
        // Pausing and stopping puts the list in the background behind the filter, which the later
        // restart in a test relies on.
        products.pause().stop();
        Activity filter = follow(products.get());
        waitFor(() -> ((RecyclerView) filter.findViewById(R.id.filter_left)).getAdapter() != null);
        return filter;
    }

    /** Shows group {@code group} on the right and clicks the given control of its value row. */
    private void choose(Activity filter, int group, int value, int control) {
        // Tapping the group name loads that group's values into the right list. The list is laid
        // out after the value click so the next lookup sees the current rows.
        clickItem(filter.findViewById(R.id.filter_left), group, R.id.filer_l_text);
        RecyclerView right = filter.findViewById(R.id.filter_right);
        clickItem(right, value, control);
        layout(right);
    }

}
