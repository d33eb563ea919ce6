/*
 * Shows a product's attribute list and a request-for-information form, switching between the two
 * panes from tab labels or from the header list. onCreate binds the views and wires the listeners
 * through getIds, then sets the toolbar title from Util.productDetail. onStart fetches countries
 * into the shared Util.countryLists and builds the spinner only after that response arrives; the
 * spinner's selection then sets countryId. Submitting checks each field in turn, builds a JSON
 * body and posts it through callPost, which clears the form when the server reports a true status.
 * onResume swaps in a retry screen when no connection is reported.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
 * Tab labels, panes, form fields and countryId are instance state shared by the listeners created
 * in getIds and the network callbacks.
 */
public class ProductSpecification extends AppCompatActivity {
    /**
     * Header labels, where index 0 is the specification pane and index 1 is the form, matching the
     * pos values callLay handles.
     */
    ArrayList<String> head = new ArrayList<>();

    HeaderSpecificationAdapter headerSpecificationAdapter;
    public ProductAttributeAdapter productAttributeAdapter;
    /**
     * Set in onCreate to the most recently created instance; the connectivity checks use it as
     * their Context.
     */
    public static ProductSpecification productSpecification;
    LinearLayout spec_lay;
    RelativeLayout request_for_lay;

    public View view;

    Spinner select_leave_type_spinner;
    /**
     * Spinner labels, rebuilt from Util.countryLists in the same order, so spinner position i
     * always matches countryLists index i.
     */
    List<String> list = new ArrayList<String>();
    /**
     * Value of the selected country as a string; it is null until the spinner reports a selection,
     * and "-1" while the placeholder entry is selected.
     */
    public String countryId;

    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_spec_view);
        overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        // Content root, kept as the anchor view for snackbars.
        view = this.findViewById(android.R.id.content);
        productSpecification = ProductSpecification.this;
        getIds();
        setheader();


    }

    /**
     * Reads Util.countryLists, so it is only useful after onStart's response has filled that list;
     * each call installs a new adapter built from the current data.
     */
    private void addSpinnerOne() {
        select_leave_type_spinner = findViewById(R.id.select_leave_type_spinner);
        // Cleared first so repeated calls, such as after a submit, don't append duplicate labels.
        list.clear();
        for (int i = 0; i < Util.countryLists.size(); i++) {
            list.add(Util.countryLists.get(i).getText());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ProductSpecification.this, R.layout.spinner_item_text, list);
        select_leave_type_spinner.setAdapter(dataAdapter);

        select_leave_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                select_leave_type_spinner.setSelection(position);
                // Because the labels follow countryLists order, position indexes it directly; for
                // example, position 0 is the "Select Country" entry with value -1, giving
                // countryId "-1", which submit rejects.
                countryId = Util.countryLists.get(position).getValue() + "";
                System.out.println("ID COUNTRY" + Util.countryLists.get(position).getText() + "-" + Util.countryLists.get(position).getValue());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    public TextView product_name, toolbar_title, request_for, specification, product_short_desc;
    private Toolbar toolbar;
    private RecyclerView recyclerViewtop, product_att_recycler;

    /**
     * The title is the model number from Util.productDetail, so that object must be set before
     * this screen opens; the built-in title is hidden and the up arrow is enabled.
     */
    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(Util.productDetail.modelnumber);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the toolbar up arrow the same as the back button.
        onBackPressed();
        return true;
    }

    SliderAdapterExample adapter;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the country list is
        // fetched again and the spinner rebuilt every time.
        ApiCalls.get("Country/DdlGetAllCountry",
                new ResponceHandler() {
                    @Override
                    public void dataResponce(Response<String> response) {
                        try {
                            // The list is cleared and the placeholder is inserted at index 0, so
                            // real countries start at index 1; a response of 3 countries gives a
                            // size of 4.
                            Util.countryLists.clear();
                            JSONArray jsonArray = new JSONArray(response.body());
                            Util.countryLists.add(0,new Country.CountryList("Select Country",-1));
                            for (int i=0;i<jsonArray.length();i++){

                                JSONObject jsonObject=jsonArray.optJSONObject(i);
                                // optString and optInt return "" and 0 for a missing key instead
                                // of throwing.
                                Util.countryLists.add(new Country.CountryList(jsonObject.optString("text"),
                                        jsonObject.optInt("value")));

                            }
                            // The spinner is built here, after parsing, so its labels and
                            // countryLists always come from the same response.
                            addSpinnerOne();
                            System.out.println("Country List Size"+Util.countryLists.size());
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void dataResponce(String response) {

                    }
                });


    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline, the whole content view is replaced by a layout that holds a retry button.
        if (!Util.util.isConnectingToInternet(productSpecification)) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.util.isConnectingToInternet(productSpecification)) {
                        // Finishing and restarting with the same intent runs onCreate again, which
                        // rebuilds every view and listener from scratch.
                        finish();
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), ProductSpecification.this.view);
                    }
                }
            });
        }
    }

    /**
     * Binds the form fields and wires the submit button, builds the header and attribute lists,
     * and wires the two tab labels; it runs right after setContentView so the lookups find the
     * views.
     */
    private void getIds() {

        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        company = findViewById(R.id.company);
        message = findViewById(R.id.message);
        submit_form = findViewById(R.id.submit_form);
        city = findViewById(R.id.city);
        state = findViewById(R.id.state);
        contact_no = findViewById(R.id.contact_no);


        submit_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.util.isConnectingToInternet(productSpecification)) {

                    // Only the first failing check shows a toast and stops the submit; with an
                    // empty name and a malformed email, only the name message appears.
                    if (getName().isEmpty()) {
                        showToast("Please enter name");
                    } else if (getEmail().isEmpty()) {
                        showToast("Please enter email");
                    } else if (!Util.util.isEmail(getEmail())) {
                        showToast("Please enter correct email");
                    } else if (getContact().isEmpty()) {
                        showToast("Please enter contact number");
                    }  else if (getCOmpany().isEmpty()) {
                        showToast("Please enter company name");
                    } else if (getCountryId() == null || getCountryId().equalsIgnoreCase("-1")) {
                        showToast("Please select Country");
                    } else if (getState().isEmpty()) {
                        showToast("Please enter state");
                    }  else if (getCity().isEmpty()) {
                        showToast("Please enter city");
                    } else if (getMessage().isEmpty()) {
                        showToast("Please enter message");
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("name", getName());
                            jsonObject.put("email", getEmail());
                            jsonObject.put("company", getCOmpany());
                            jsonObject.put("countryid", getCountryId());
                            jsonObject.put("countryname", null);
                            jsonObject.put("message", getMessage());
                            jsonObject.put("captcha", null);
                            // The model number ties the request to the product named in the
                            // toolbar.
                            jsonObject.put("modelnumber", Util.productDetail.modelnumber);
                            jsonObject.put("statename", getState());
                            jsonObject.put("cityname", getCity());
                            jsonObject.put("contactnumber", getContact());
                            System.out.println("Json object for request form" + jsonObject.toString());
                            callPost(jsonObject);


                        } catch (Exception ex) {

                        }
                    }
                } else {
                    Util.util.showSnackBar(getResources().getString(R.string.internet), ProductSpecification.this.view);
                }
            }
        });
        // Cleared before adding so the adapter always gets exactly the two labels.
        head.clear();

        head.add("Specification");
        head.add("Request for information");


        recyclerViewtop = findViewById(R.id.top_cat_recycler_view);
        headerSpecificationAdapter = new HeaderSpecificationAdapter(this, head);
        recyclerViewtop.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewtop.setAdapter(headerSpecificationAdapter);

        product_att_recycler = findViewById(R.id.product_att_recycler);
        // Rows come from the shared Util.productAttribute, which must be filled before this screen
        // opens.
        productAttributeAdapter = new ProductAttributeAdapter(this, Util.productAttribute);
        product_att_recycler.setAdapter(productAttributeAdapter);
        product_att_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        spec_lay = findViewById(R.id.spec_lay);
        request_for_lay = findViewById(R.id.request_for_lay);
        specification = findViewById(R.id.specification);
        request_for = findViewById(R.id.request_for);


        // Highlights this label, shows the form pane, hides the specification pane and resets the
        // other label's colors; the specification listener below does the reverse.
        request_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request_for.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                request_for.setTextColor(getResources().getColor(R.color.white));
                request_for_lay.setVisibility(View.VISIBLE);
                spec_lay.setVisibility(View.GONE);
                specification.setBackgroundColor(getResources().getColor(R.color.white));
                specification.setTextColor(getResources().getColor(R.color.black));
            }
        });
        specification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                specification.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                specification.setTextColor(getResources().getColor(R.color.white));
                request_for_lay.setVisibility(View.GONE);
                spec_lay.setVisibility(View.VISIBLE);
                request_for.setBackgroundColor(getResources().getColor(R.color.white));
                request_for.setTextColor(getResources().getColor(R.color.black));
            }
        });


    }

    EditText name, email, company, message, city, state, contact_no;
    Button submit_form;

    /**
     * A progress dialog is shown before the request, and both callbacks hide it, so it is
     * dismissed on either kind of response.
     */
    private void callPost(JSONObject jsonObject) {
        Util.util.showProgress(this, "Submitting Reqest please wait");
        ApiCalls.postRequest(jsonObject, new ResponceHandler() {
            @Override
            public void dataResponce(Response<String> response) {
                Util.util.hideProgress();
                try {
                    // The body is expected to be a JSON array whose first object carries a boolean
                    // "status"; only true clears the form, and any other result leaves the typed
                    // values in place.
                    JSONArray jsonArray = new JSONArray(response.body());
                    JSONObject data = jsonArray.optJSONObject(0);
                    if (data.optBoolean("status")) {
                        showToast("Your request submitted successfully");
                        name.setText("");
                        email.setText("");
                        company.setText("");
                        message.setText("");
                        contact_no.setText("");
                        state.setText("");
                        city.setText("");
                        // Rebuilding the spinner installs a new adapter, which returns the spinner
                        // to its first entry, the placeholder.
                        addSpinnerOne();

                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void dataResponce(String response) {
                Util.util.hideProgress();
            }
        });
    }

    /**
     * Shows the pane for header index pos, 0 for specifications and 1 for the form; any other
     * value changes nothing, and unlike the tab listeners it leaves the label colors as they are.
     */
    public void callLay(int pos) {
        if (pos == 0) {
            request_for_lay.setVisibility(View.GONE);
            spec_lay.setVisibility(View.VISIBLE);
        }
        if (pos == 1) {
            request_for_lay.setVisibility(View.VISIBLE);
            spec_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Each field getter trims the text, so a field holding only spaces counts as empty during
     * validation.
     */
    public String getName() {
        return name.getText().toString().trim();
    }

    public String getEmail() {
        return email.getText().toString().trim();
    }

    public String getCOmpany() {
        return company.getText().toString().trim();
    }

    public String getMessage() {
        return message.getText().toString().trim();
    }


    /**
     * Returns the field as stored, which may be null before any spinner selection.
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

    public String getContact() {
        return contact_no.getText().toString().trim();
    }
}
