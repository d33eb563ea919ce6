/*
 * Checks the support path and the contact form. The bottom bar's support tab opens the contact
 * screen, and its button opens the form. The form checks its fields in screen order, posts a valid
 * query to the test server and then resets. Helpers type text by view id, pick spinner entries and
 * submit while capturing the toast that answers. openForm waits until the spinner entries have
 * loaded, since selecting before then has nothing to pick.
 */
package com.quadazo;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.quadazo.activities.ContactUs;
import com.quadazo.activities.ContactUsForm;
import com.quadazo.activities.Dashboard;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends AppTestBase {

    @Test
    public void supportTabOpensContactUsWhoseQueryButtonOpensTheForm() throws Exception {
        Dashboard home = open(Dashboard.class);
        ((BottomNavigationViewEx) home.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_support);
        Activity contact = follow(home);

        assertTrue(contact instanceof ContactUs);
        // The map must actually be visible on screen, not merely inflated.
        assertTrue(contact.findViewById(R.id.map_view).isShown());
        assertEquals("Contact Us", text(contact, R.id.toolbar_title));
        contact.findViewById(R.id.have_queries).performClick();
        assertTrue(follow(contact) instanceof ContactUsForm);
    }

    @Test
    public void validQueryIsPostedAndTheFormCleared() throws Exception {
        ContactUsForm form = openForm();
        Spinner countries = form.findViewById(R.id.select_leave_type_spinner);
        Spinner types = form.findViewById(R.id.select_leave_type_spinner1);
        // There are seven entries: a prompt at position 0, then the countries, so position 5 is
        // India and position 0 means no country was chosen.
        assertEquals(7, countries.getCount());
        assertEquals("Select Country", countries.getItemAtPosition(0));
        assertEquals("India", countries.getItemAtPosition(5));
        assertEquals("Select Query Type", types.getItemAtPosition(0));

        fill(form, R.id.name, "Asha Rao", R.id.email, "asha@example.com", R.id.contact_number, "9876543210",
                R.id.state, "Kerala", R.id.city, "Kochi", R.id.message, "Price for NB-8053?");
        // Query type 1 is what is posted as Sales in typeofquery.
        select(types, 1);
        select(countries, 5);
        assertEquals("Your request submitted successfully", submit(form));

        JSONObject sent = server.contactForms().get(0);
        // Joining the fields with | checks all nine in one comparison. Here countryid is the
        // spinner position 5 and websiteid is 1.
        assertEquals("Asha Rao|asha@example.com|9876543210|Sales|Price for NB-8053?|Kerala|Kochi|5|1",
                String.join("|", sent.getString("name"), sent.getString("email"), sent.getString("contact"),
                        sent.getString("typeofquery"), sent.getString("query"), sent.getString("statename"),
                        sent.getString("cityname"), sent.getString("countryid"), sent.getString("websiteid")));
        // Concatenating the four cleared fields compares them all with empty at once, and the
        // country spinner must be back on its prompt.
        assertEquals("", text(form, R.id.name) + text(form, R.id.email) + text(form, R.id.message) + text(form, R.id.city));
        assertEquals(0, countries.getSelectedItemPosition());
    }

    @Test
    public void checksRefuseInScreenOrderAndSendNothing() throws Exception {
        ContactUsForm form = openForm();
        assertEquals("Please enter name", submit(form));
        fill(form, R.id.name, "Asha", R.id.email, "asha@example");
        assertEquals("Please enter correct email", submit(form));
        fill(form, R.id.email, "asha@example.com");
        assertEquals("Please enter contact number", submit(form));
        fill(form, R.id.contact_number, "98765");
        assertEquals("Please select query type", submit(form));
        select(form.findViewById(R.id.select_leave_type_spinner1), 2);
        assertEquals("Please select Country", submit(form));
        select(form.findViewById(R.id.select_leave_type_spinner), 1);
        assertEquals("Please enter state", submit(form));
        fill(form, R.id.state, "Kerala", R.id.city, "Kochi");
        assertEquals("Please enter message", submit(form));
        assertTrue(server.contactForms().isEmpty());
    }

    private ContactUsForm openForm() throws InterruptedException {
        ContactUsForm form = open(ContactUsForm.class);
        waitFor(() -> ((Spinner) form.findViewById(R.id.select_leave_type_spinner)).getCount() > 0);
        return form;
    }

    /**
     * Arguments alternate view id and text. An odd count throws on the missing last text, and an
     * id that is not an EditText throws ClassCastException.
     */
    private void fill(Activity form, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2)
            ((EditText) form.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
    }

    private void select(View spinner, int position) {
        ((Spinner) spinner).setSelection(position);
        // Idling the main looper lets the spinner's selection callback run before the next step
        // reads the form.
        shadowOf(getMainLooper()).idle();
    }

    private String submit(Activity form) throws InterruptedException {
        // Resetting first means the wait below only sees the toast from this submit, not one left
        // over from an earlier call.
        ShadowToast.reset();
        form.findViewById(R.id.submit_form).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
