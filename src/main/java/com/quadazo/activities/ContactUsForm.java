/*
 * Country data comes from a GET in onStart into the shared Util.countryLists. addSpinnerOne copies
 * that list into the spinner's string list, so a spinner position and a list index name the same
 * country. The selection listeners keep countryId and typeofquery up to date. The submit handler
 * set up in getIds reads those two fields and the trimmed EditText getters, then hands one JSON
 * object to callPost. onResume swaps in a retry layout while there is no connection, and a
 * successful post clears the fields and rebuilds the country spinner.
 */
package com.quadazo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.HeaderSpecificationAdapter;
import com.quadazo.adapters.ProductAttributeAdapter;
import com.quadazo.adapters.SliderAdapterExample;
import com.quadazo.model.Country;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;

/**
 * Contact form screen: loads the country list, validates the fields in a fixed order and posts
 * them as one JSON object. The static contactUsForm field holds the most recent instance so
 * the connectivity checks have a context.
 */
public class ContactUsForm extends AppCompatActivity {


    /**
     * The first spinner lists countries and the second lists query types.
     */
    Spinner select_leave_type_spinner, select_leave_type_spinner1;
    DrawerLayout drawer;
    Button submit_form;


    private RecyclerView recyclerViewtop;
    LinearLayout spec_lay;
    public ProductAttributeAdapter productAttributeAdapter;

    /**
     * Points at the latest instance, assigned in onCreate. onResume and the click handlers pass it
     * as the context for connectivity checks.
     */
    public static ContactUsForm contactUsForm;
    ArrayList<String> head = new ArrayList<String>();
    HeaderSpecificationAdapter headerSpecificationAdapter;
    public TextView request_for, toolbar_title, product_name, product_short_desc, specification;

    public View view;

    EditText name, email, contact_no, message;

    /**
     * Holds the selected country's value as a string, such as "12", or "-1" for the placeholder
     * entry. It is null until the country listener first fires.
     */
    public String countryId;
    /**
     * Holds the display texts, rebuilt by addSpinnerOne in the same order as Util.countryLists, so
     * position i in both lists is the same country.
     */
    List<String> list = new ArrayList<>();
    private androidx.appcompat.widget.Toolbar toolbar;
    ActionBarDrawerToggle toggle;

    NavigationView navigationView;

    EditText city, state;

    SliderAdapterExample adapter;

    private RecyclerView product_att_recycler;

    /**
     * Holds the text of the chosen query-type entry, sent unchanged under the "typeofquery" key.
     */
    public String typeofquery;
    RelativeLayout request_for_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // The root content view, used only as the anchor for snackbars.
        view = findViewById(android.R.id.content);

        // Assigned before getIds, so the submit handler finds a context when it checks the
        // connection.
        contactUsForm = this;
        getIds();
        setheader();
    }

    /**
     * Gives only the country spinner an adapter; the query-type spinner gets just its listener
     * here. This runs after each country load and again after a successful submit.
     */
    private void addSpinnerOne() {
        select_leave_type_spinner = findViewById(R.id.select_leave_type_spinner);
        select_leave_type_spinner1 = findViewById(R.id.select_leave_type_spinner1);
        // Clearing first keeps repeated calls from adding each country a second time.
        list.clear();
        for (int i = 0; i < Util.countryLists.size(); i++) {
            list.add(Util.countryLists.get(i).getText());
        }

        ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<String>(this, R.layout.spinner_item_text, list);
        select_leave_type_spinner.setAdapter(dataAdapter);
        select_leave_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                select_leave_type_spinner.setSelection(position);
                // The position indexes Util.countryLists directly. Position 0 is the placeholder
                // and gives "-1"; position 3 gives the value of the third country the server
                // returned.
                countryId = "" + Util.countryLists.get(position).getValue();
                System.out.println("ID COUNTRY" + Util.countryLists.get(position).getText() + "-" + Util.countryLists.get(position).getValue());
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        select_leave_type_spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                select_leave_type_spinner1.setSelection(position);
                // typeofquery stays null until this listener fires at least once; the submit
                // check takes null as no query type chosen.
                typeofquery = select_leave_type_spinner1.getSelectedItem().toString();
                System.out.println("ID COUNTRY" + typeofquery);

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Hides the default action bar title in favour of the custom toolbar_title text, and turns on
     * the up arrow, which onSupportNavigateUp maps to back.
     */
    private void setheader() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar_title.setText("Contact Us");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the screen reloads the countries and rebuilds
        // the spinner.
        ApiCalls.get("Country/DdlGetAllCountry", new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                try {
                    // The list is emptied, then the placeholder goes in at index 0 with value -1,
                    // and the server rows follow from index 1. For example, two countries from the
                    // server give a list of three.
                    Util.countryLists.clear();
                    JSONArray jsonArray = new JSONArray(response.body());
                    Util.countryLists.add(0, new Country.CountryList("Select Country", -1));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        Util.countryLists.add(new Country.CountryList(jsonObject.optString("text"), jsonObject.optInt("value")));

                    }
                    // The spinner is built only after the list is filled. If the body fails to
                    // parse, the exception is swallowed after the list was already cleared, and
                    // the spinner is not rebuilt.
                    addSpinnerOne();
                    System.out.println("Country List Size" + Util.countryLists.size());
                } catch (Exception e) {
                }
            }

            @Override
            public void dataResponce(String responce) {

            }

        });
    }


    /**
     * Shows a long toast; each validation message goes through here.
     */
    public void showToast(String msg) {
        Toast.makeText(ContactUsForm.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While offline, the whole form is replaced by the activity_main retry layout, and the
        // form views bound in getIds are no longer on screen.
        if (!Util.util.isConnectingToInternet(contactUsForm)) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(contactUsForm)) {
                        // Finishing and then restarting with the same intent runs onCreate again,
                        // which puts the form layout back.
                        finish();
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }
    }

    /**
     * Binds the form fields and the submit handler. The contact number is sent as "contact".
     */
    private void getIds() {

        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        contact_no = findViewById(R.id.contact_number);
        message = findViewById(R.id.message);
        submit_form = findViewById(R.id.submit_form);
        city = findViewById(R.id.city);
        state = findViewById(R.id.state);


        submit_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When offline, no field is checked and only a snackbar is shown.
                if (Util.util.isConnectingToInternet(contactUsForm)) {

                    // The checks stop at the first failure, so a tap gives at most one toast. With
                    // an empty name and a bad email, only the name message appears.
                    if (getName().isEmpty()) {
                        showToast("Please enter name");
                        return;
                    }

                    if (getEmail().isEmpty()) {
                        showToast("Please enter email");
                        return;
                    }
                    // Reached only with a non-empty email, so isEmail never sees an empty string.
                    if (!Util.util.isEmail(getEmail())) {
                        showToast("Please enter correct email");
                        return;
                    }

                    if (getContact().isEmpty()) {
                        showToast("Please enter contact number");
                        return;
                    }
                    // This compares against the spinner's placeholder text. typeofquery is still
                    // null when the spinner laid out its placeholder before its listener was set.
                    if (typeofquery == null || typeofquery.equalsIgnoreCase("Select Query Type")) {
                        showToast("Please select query type");
                        return;
                    }

                    // A value of "-1" means the "Select Country" placeholder is still selected.
                    if (getCountryId().equalsIgnoreCase("-1")) {
                        showToast("Please select Country");
                        return;
                    }

                    if (getState().isEmpty()) {
                        showToast("Please enter state");
                        return;
                    }

                    if (getCity().isEmpty()) {
                        showToast("Please enter city");
                        return;
                    }
                    if (getMessage().isEmpty()) {
                        showToast("Please enter message");
                        return;
                    }
                    try {

                        // The id is fixed at 0 and websiteid at 1. Every other value comes from
                        // the trimmed getters or the two spinner fields.
                        JSONObject param = new JSONObject();
                        param.put("id", 0);
                        param.put("name", getName());
                        param.put("email", getEmail());
                        param.put("contact", getContact());
                        param.put("typeofquery", typeofquery);
                        param.put("query", getMessage());
                        param.put("statename", getState());
                        param.put("cityname", getCity());
                        if (countryId.equalsIgnoreCase("-1")) {
                            param.put("countryid", null);
                        } else {
                            param.put("countryid", getCountryId());
                        }
                        param.put("websiteid", 1);
                        System.out.println("Json object for request form" + param.toString());
                        // Reached only after every check has passed. An exception while building
                        // the object is swallowed and nothing is sent.
                        callPost(param);
                    } catch (Exception e) {

                    }
                } else {
                    Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                }
            }
        });
    }

    /**
     * Shows a progress dialog before posting; both callbacks hide it.
     */
    private void callPost(JSONObject param) {
        Util.util.showProgress(this, "Submitting Reqest please wait");
        ApiCalls.postRequestC(param, new ResponceHandler() {

            @Override
            public void dataResponce(Response<String> response) {
                Util.util.hideProgress();
                try {
                    // Expects a JSON array whose first object has a boolean "status". A body that
                    // fails to parse is swallowed, and a false status shows no message.
                    JSONArray jsonArray = new JSONArray(response.body());
                    JSONObject obj = jsonArray.optJSONObject(0);
                    if (obj.optBoolean("status")) {
                        showToast("Your request submitted successfully");
                        name.setText("");
                        email.setText("");
                        contact_no.setText("");
                        message.setText("");
                        state.setText("");
                        city.setText("");
                        // A new adapter puts the country spinner back on its first entry, while
                        // typeofquery keeps its last value.
                        addSpinnerOne();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void dataResponce(String response) {
                // This callback only hides the progress dialog and shows no message.
                Util.util.hideProgress();
            }

        });
    }



    /*
     * EditText methods *
     */

    public String getName() {
        // Trimming makes a whitespace-only field count as empty in the submit checks.
        return name.getText().toString().trim();
    }


    public String getEmail() {
        return email.getText().toString().trim();
    }


    public String getContact() {
        return contact_no.getText().toString().trim();
    }



    public String getMessage() {
        return message.getText().toString().trim();
    }


    /**
     * Returns the field as stored, untrimmed. It is null until a country has been selected.
     */
    public String getCountryId() {
        return countryId;
    }


    public String getState() {
        return state.getText().toString().trim();
    }


    public String getCity() {
        return city.getText().toString().trim();
    }


}
