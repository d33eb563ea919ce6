/*
 * Builds a two-pane filter screen. onStart loads the product series, and only after that response
 * are the filter attributes loaded; both are merged into Util.filterAttributeLists with a "Product
 * Series" group first. The left list shows the groups and the right list shows the children of the
 * group at Util.FilterLestPos. On submit, the entries of Util.filterHeadLists, which this class
 * only clears and reads, become a request stored in Util.FilterJson. A non-empty result then
 * replaces Util.productLists and the activity finishes.
 */
package com.quadazo.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.quadazo.adapters.FilterHeadAdapter;
import com.quadazo.adapters.FilterLeftAdapter;
import com.quadazo.adapters.FilterRightAdapter;
import com.quadazo.model.FilterAttribute;
import com.quadazo.model.FilterHead;
import com.quadazo.model.ProductModel;
import com.quadazo.model.ProductSeriesFilter;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;

public class Filter extends AppCompatActivity {

    /**
     * Points at the latest instance, assigned in onCreate. It is used as the context for
     * connectivity checks and the no-data toast, and saveFilterAttributeList calls callRightFilter
     * through it.
     */
    public static Filter filter;
    private RecyclerView filter_left, filter_right, filter_text;
    private Toolbar toolbar;

    DrawerLayout drawer;

    NavigationView navigationView;
    /**
     * The submit and cancel views come from the layout, and clear_all comes from the toolbar.
     */
    private TextView fiter_submit, fiter_cancel, clear_all;

    /**
     * Each of these adapters is replaced with a new one whenever its matching call method runs.
     */
    public FilterLeftAdapter filterLeftAdapter;
    public FilterRightAdapter filterRightAdapter;

    public FilterHeadAdapter filterHeadAdapter;



    public View view;
    ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = findViewById(android.R.id.content);

        // Assigned before setheader and getIds, and before any network callback can call back
        // through it.
        filter = this;
        setheader();
        getIds();

    }

    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Clear all reruns the whole load chain, which empties Util.filterHeadLists and rebuilds
        // both lists.
        clear_all = toolbar.findViewById(R.id.clear_all);
        toolbar_title.setText("Filter");
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callProductSeriesApi();
            }
        });


    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getIds() {
        ArrayList<String> testList = new ArrayList<>();
        testList.clear();
        testList.add("Tetsjhbdsajdhgkja");
        testList.add("Tetsjhbdsajdhgkja");

        testList.add("Tetsjhbdsajdhgkja");
        testList.add("Tetsjhbdsajdhgkja");

        testList.add("Tetsjhbdsajdhgkja");
        testList.add("Tetsjhbdsajdhgkja");

        testList.add("Tetsjhbdsajdhgkja");
        testList.add("Tetsjhbdsajdhgkja");

        filter_left = findViewById(R.id.filter_left);
        filter_right = findViewById(R.id.filter_right);
        filter_text = findViewById(R.id.filter_text);
        fiter_submit = findViewById(R.id.fiter_submit);
        fiter_cancel = findViewById(R.id.filter_cancel);
        // One JSONObject is shared by every tap on submit. Each put overwrites its key, so a later
        // tap sends the latest values.
        final JSONObject jsonObject = new JSONObject();
        fiter_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes without setting Util.FilterJson or Util.isFilter.
                finish();
            }
        });

        fiter_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String productseriesId;
                StringBuilder attributeId = new StringBuilder();

                // Stays null when no entry has parent id 0. Putting null for "seriesid" then
                // leaves that key out of the object.
                productseriesId = null;

                // Entries with parent id 0 are series, and if there are several the last one wins.
                // The others are joined with a trailing comma. For example, (parent 0, cat 5), (3,
                // 11), (3, 12) give seriesid "5" and builder "11,12,".
                for (int i = 0; i < Util.filterHeadLists.size(); i++) {
                    if (Util.filterHeadLists.get(i).getParentID() == 0) {
                        productseriesId=Util.filterHeadLists.get(i).getCategoryid()+"";
                    } else {
                        attributeId.append(Util.filterHeadLists.get(i).getCategoryid()+",");
                    }
                }

                // Removes the trailing comma, so "11,12," becomes "11,12". An empty builder is
                // left as it is.
                if (attributeId.length() > 1) {
                    attributeId.deleteCharAt(attributeId.length() - 1);
                }

                try {
                    jsonObject.put("websiteid", 1);
                    jsonObject.put("categoryid", Util.categoryID);
                    jsonObject.put("seriesid", productseriesId);
                    jsonObject.put("attributes", attributeId);
                    jsonObject.put("totalcount", 0);
                    jsonObject.put("totalcount", 0);
                    jsonObject.put("rowcount", 0);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                System.out.println("Filter Json" + jsonObject.toString());
                // Util.FilterJson and Util.isFilter are set before callFilterApi;
                // ApiCalls.getFilter is given only the handler.
                Util.FilterJson = jsonObject;
                Util.isFilter = true;
                callFilterApi();
            }
        });


    }

    /**
     * Shows progress and calls ApiCalls.getFilter; both callbacks hide the progress dialog.
     */
    private void callFilterApi() {
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getFilter(new ResponceHandler() {

            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    // Only 200 and 201 bodies are parsed. Other codes show the error body text in
                    // a snackbar, and any exception is swallowed after the progress is hidden.
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray jsonArray = new JSONArray(response.body());
                        // An empty array leaves Util.productLists untouched, shows a toast and
                        // keeps the screen open.
                        if (jsonArray.length() > 0) {
                            saveFilteredProductList(jsonArray);
                        } else {
                            Toast.makeText(filter, "No data found please use another filter", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void dataResponce(String responce) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }

        });
    }

    /**
     * Replaces Util.productLists with one ProductList per object, and missing keys fall back to 0
     * or an empty string. A null element throws inside the try and is skipped. finish then returns
     * to the previous screen with the shared list filled.
     */
    public void saveFilteredProductList(JSONArray jsonArray) {
        Util.productLists.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                Util.productLists.add(new ProductModel.ProductList(jsonObject.optInt("websiteid"), jsonObject.optInt("categoryid"), jsonObject.optInt("productid"), jsonObject.optString("modelnumber"),
                        jsonObject.optString("shortdescription"), jsonObject.optString("shortimage"),
                        jsonObject.optString("shortimagepath"), jsonObject.optString("seriesid"), jsonObject.optString("seriescolor"), jsonObject.optString("seriesname"),
                        jsonObject.optString("categoryname"),jsonObject.optString("urlkey"),jsonObject.optString("parentcategory"), jsonObject.optInt("isnew"), jsonObject.optString("imagehostname"), jsonObject.optString("attributes")));


            } catch (Exception e) {
            }
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While offline, the layout is swapped for the activity_main retry screen, whose button
        // restarts the activity with the same intent once a connection exists.
        if (!Util.util.isConnectingToInternet(filter)) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(filter)) {
                        finish();
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, reloading everything and clearing any
        // selections held in Util.filterHeadLists.
        callProductSeriesApi();

    }

    /**
     * First step of the load chain: it clears the selections and shows progress. The attribute
     * call that follows shows its own progress dialog.
     */
    private void callProductSeriesApi() {
        Util.filterHeadLists.clear();
        Util.util.showProgress(this, "Loading....");
        ApiCalls.getProductSeries(new ResponceHandler() {

            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray jsonArray = new JSONArray(response.body());
                        // The attribute request starts only from inside saveProductSeriesList, so
                        // it runs only after a 200 or 201 series response.
                        saveProductSeriesList(jsonArray);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void dataResponce(String responce) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }

        });
    }

    /**
     * Stores the series and only then asks for the attributes, because saveFilterAttributeList
     * builds the "Product Series" group out of this list.
     */
    private void saveProductSeriesList(JSONArray jsonArray) {
        Util.productSeriesFilterLists.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                Util.productSeriesFilterLists.add(new ProductSeriesFilter.ProductSeriesFilterList(jsonObject.optBoolean("disabled"), jsonObject.optString("group"), jsonObject.optBoolean("selected"),
                        jsonObject.optString("text"), jsonObject.optString("value")));


            } catch (Exception e) {
            }
        }

        callFilterAttributeApi();
    }

    /**
     * Clears Util.filterHeadLists again, then loads the attribute groups; both callbacks hide the
     * progress dialog.
     */
    private void callFilterAttributeApi() {
        Util.filterHeadLists.clear();
        Util.util.showProgress(this, "Loading....");

        ApiCalls.getFilterAttributes(new ResponceHandler() {

            @Override
            public void dataResponce(Response<String> response) {
                System.out.println("Inside");
                Util.util.hideProgress();
                try {
                    if (response.code() == 200 || response.code() == 201) {
                        JSONArray jsonArray = new JSONArray(response.body());
                        saveFilterAttributeList(jsonArray);
                    } else {
                        Util.util.showSnackBar(response.errorBody().string(), view);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void dataResponce(String responce) {
                System.out.println("Inside asassa");
                Util.util.hideProgress();
            }

        });
    }



    /**
     * Turns each server object into a group with its own child list, then adds the series group
     * built from Util.productSeriesFilterLists and shows the left and right lists.
     */
    public void saveFilterAttributeList(JSONArray jsonArray) {
        System.out.println("Filter Child Length data" + jsonArray.length());
        Util.filterAttributeLists.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                // An entry without a "children" array makes optJSONArray return null. The call on
                // it throws, and the catch skips that entry.
                System.out.println("Filter Child Length" + jsonObject.optJSONArray("children").length());
                // Each group gets a fresh list, so groups never share children. The last Child
                // argument is false for every child built here.
                ArrayList<FilterAttribute.FilterAttributeList.Child> children = new ArrayList<>();
                if (jsonObject.optJSONArray("children").length() > 0) {
                    children.clear();
                    for (int j = 0; j < jsonObject.optJSONArray("children").length(); j++) {
                        JSONObject childObject = jsonObject.optJSONArray("children").optJSONObject(j);
                        children.add(new FilterAttribute.FilterAttributeList.Child(childObject.optInt("attributefilterid"), childObject.optString("attributefiltername"),
                                childObject.optInt("id"), childObject.optString("attributefiltervalue"), childObject.optString("categoryurlkey"), childObject.optInt("type"), false));


                    }
                }

                Util.filterAttributeLists.add(new FilterAttribute.FilterAttributeList(jsonObject.optInt("attributefilterid"), jsonObject.optString("attributefiltername"), jsonObject.optInt("id"), jsonObject.optString("attributefiltervalue"),
                        jsonObject.optString("categoryurlkey"), jsonObject.optInt("type"), children));


            } catch (Exception e) {
            }
        }

        ArrayList<FilterAttribute.FilterAttributeList.Child> seriesChildren = new ArrayList<>();
        for (int i = 0; i < Util.productSeriesFilterLists.size(); i++) {
            // A series whose value is not an int, such as a placeholder option, is left out. The
            // series index i is used as the child's attributefilterid, and type 2 is given to
            // every series child.
            try {
                seriesChildren.add(new FilterAttribute.FilterAttributeList.Child(i, "Product Series", Integer.parseInt(Util.productSeriesFilterLists.get(i).getValue()), Util.productSeriesFilterLists.get(i).getText(), "", 2, false));
            } catch (NumberFormatException e) {
            }
        }

        // The series group goes in at index 0 after the server groups were added, so it sits
        // first. Its ids are 0 and its type is 2. For example, four server groups give five
        // entries, with the server groups at 1 to 4.
        Util.filterAttributeLists.add(0, new FilterAttribute.FilterAttributeList(0, "Product Series", 0, "", "",
                2, seriesChildren));

        filter_left.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        filterLeftAdapter = new FilterLeftAdapter(Filter.this, Util.filterAttributeLists);
        filter_left.setAdapter(filterLeftAdapter);
        // Selects the first group, so the right pane opens with the series children.
        Util.FilterLestPos = 0;
        filter.callRightFilter(Util.filterAttributeLists.get(Util.FilterLestPos).getChildren());


    }


    /**
     * Rebuilds the left list from the current Util.filterAttributeLists with a new adapter.
     */
    public void callLeftFilter() {
        filterLeftAdapter = new FilterLeftAdapter(Filter.this, Util.filterAttributeLists);
        filter_left.setAdapter(filterLeftAdapter);
        filter_left.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Replaces the right pane with a new adapter over the given children.
     */
    public void callRightFilter(ArrayList<FilterAttribute.FilterAttributeList.Child> children) {

        filter_right.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        filterRightAdapter = new FilterRightAdapter(Filter.this, children);
        filter_right.setAdapter(filterRightAdapter);

    }

    /**
     * Shows headList as a horizontal strip in a new adapter.
     */
    public void callFilterText(ArrayList<FilterHead.FilterHeadList> headList) {

        filterHeadAdapter = new FilterHeadAdapter(Filter.this, headList);
        filter_text.setAdapter(filterHeadAdapter);

        filter_text.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

    }

}
