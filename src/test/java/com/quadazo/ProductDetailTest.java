/*
 * Tests the product detail and specification screens, reached from the first trending item on
 * home. The detail screen shows name, description, features, a picture slider and a datasheet
 * link. The specification screen lists attributes and has a request form that checks its fields,
 * posts to the test server and clears. A product the server does not know must still end the
 * loading dialog and leave nothing to open. openDetail and openSpecification wait for adapters
 * that appear only after loading, and fill types into a field by its id.
 */
package com.quadazo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quadazo.activities.Dashboard;
import com.quadazo.activities.ProductDetail;
import com.quadazo.activities.ProductSpecification;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends AppTestBase {

    @Test
    public void trendingItemOpensTheProductWithFeaturesGalleryAndDatasheet() throws Exception {
        Activity detail = openDetail();
        assertEquals("NB-8053", text(detail, R.id.product_name));
        assertEquals("4K bullet network camera with varifocal lens", text(detail, R.id.product_short_desc));
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.product_feature_recycler)).getAdapter().getItemCount());
        ViewPager slider = (ViewPager) ((ViewGroup) detail.findViewById(R.id.imageSlider)).getChildAt(0);
        assertEquals(3 + 1, slider.getAdapter().getCount());
        // The detail load leaves seven attributes in Util.productAttribute, and the specification
        // screen later shows the same seven.
        assertEquals(7, Util.productAttribute.size());

        detail.findViewById(R.id.download_datasheet).performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The datasheet path is resolved against the server's host and sent as an ACTION_VIEW
        // intent.
        assertEquals(server.hostUrl() + "/docs/nb-8053.pdf", browser.getDataString());

        detail.findViewById(R.id.specification).performClick();
        assertEquals(ProductSpecification.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specificationShowsAttributesAndPostsTheRequestForm() throws Exception {
        Activity spec = openSpecification();
        assertEquals(7, ((RecyclerView) spec.findViewById(R.id.product_att_recycler)).getAdapter().getItemCount());
        Spinner countries = spec.findViewById(R.id.select_leave_type_spinner);
        assertEquals(7, countries.getAdapter().getCount());
        assertEquals("Select Country", countries.getAdapter().getItem(0));
        assertEquals("Australia", countries.getAdapter().getItem(1));

        spec.findViewById(R.id.request_for).performClick();
        assertEquals(View.VISIBLE, spec.findViewById(R.id.request_for_lay).getVisibility());
        assertEquals(View.GONE, spec.findViewById(R.id.spec_lay).getVisibility());
        fillForm(spec);
        countries.setSelection(4);
        // Idling lets the selection callback run, so the form knows the country before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        spec.findViewById(R.id.submit_form).performClick();
        waitFor(() -> "Your request submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject form = server.requestForms().get(0);
        assertEquals("Ann Lee", form.getString("name"));
        assertEquals("ann@lee.com", form.getString("email"));
        assertEquals("Lee Security", form.getString("company"));
        assertEquals("4", form.getString("countryid"));
        assertEquals("NB-8053", form.getString("modelnumber"));
        assertEquals("0123456789", form.getString("contactnumber"));
        assertEquals("Munich", form.getString("cityname"));
        assertEquals("", text(spec, R.id.name));
        assertEquals("", text(spec, R.id.message));
        assertEquals("Select Country", countries.getSelectedItem());
    }

    @Test
    public void requestFormRefusesMissingNameBadEmailAndNoCountry() throws Exception {
        Activity spec = openSpecification();
        submitExpecting(spec, "Please enter name");
        fill(spec, R.id.name, "Ann Lee");
        fill(spec, R.id.email, "ann@lee");
        submitExpecting(spec, "Please enter correct email");
        fillForm(spec);
        submitExpecting(spec, "Please select Country");
    }

    @Test
    public void productTheServerLacksEndsTheLoadingAndHasNoDatasheetToOpen() throws Exception {
        // The detail screen loads the id in Util.ProductID, so setting it before open picks an id
        // the server lacks.
        Util.ProductID = "999";
        Activity detail = open(ProductDetail.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        // A datasheet tap before any data has loaded must start nothing.
        detail.findViewById(R.id.download_datasheet).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The dialog captured right after open is the loading one, and it must close even though
        // the product is missing.
        waitFor(() -> !loading.isShowing());
        assertEquals("", text(detail, R.id.product_name));
    }

    private Activity openDetail() throws Exception {
        Dashboard home = home();
        clickItem(home.findViewById(R.id.trend_recycler_view), 0, R.id.trendLay);
        Activity detail = follow(home);
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.product_feature_recycler)).getAdapter() != null);
        return detail;
    }

    private Activity openSpecification() throws Exception {
        Activity detail = openDetail();
        detail.findViewById(R.id.specification).performClick();
        Activity spec = follow(detail);
        waitFor(() -> ((Spinner) spec.findViewById(R.id.select_leave_type_spinner)).getAdapter() != null);
        return spec;
    }

    /**
     * The toast is read at once, so this relies on the check failing before any request is made,
     * and the server must have received no form.
     */
    private void submitExpecting(Activity spec, String toast) {
        spec.findViewById(R.id.submit_form).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(server.requestForms().isEmpty());
    }

    private void fillForm(Activity spec) {
        fill(spec, R.id.name, "Ann Lee");
        fill(spec, R.id.email, "ann@lee.com");
        fill(spec, R.id.contact_no, "0123456789");
        fill(spec, R.id.company, "Lee Security");
        fill(spec, R.id.state, "Bavaria");
        fill(spec, R.id.city, "Munich");
        fill(spec, R.id.message, "Price for 20 units");
    }

    /**
     * Throws ClassCastException if the view with this id is not an EditText.
     */
    private void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
