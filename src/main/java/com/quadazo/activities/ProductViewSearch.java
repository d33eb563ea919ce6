/*
 * Shows the search results already held in Util.productLists in a two-column grid with dividers.
 * As the list reaches its end, it appends further pages fetched with Util.searchText and
 * Util.searchPage. onStart rebuilds the grid, decorations and adapter each time the screen becomes
 * visible. A load-more success appends to the same shared list the adapter reads and advances the
 * page number only when the page is non-empty. Offline handling matches the filter screen: a retry
 * layout restarts the activity.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.GridAdapterProductSearch;
import com.quadazo.model.ProductModel;
import com.quadazo.server_api_manager.ApiCalls;
import com.quadazo.server_api_manager.ResponceHandler;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Response;

public class ProductViewSearch extends AppCompatActivity {
    BottomNavigationViewEx bnve;
    /**
     * Static reference to the latest instance, passed to the connectivity checks in onResume.
     */
    public static ProductViewSearch productView;
    private Toolbar toolbar;
    private RecyclerView search_recycler_view_item;
    public TextView toolbar_title;
    public View view;
    DrawerLayout drawer;
    NavigationView navigationView;
    ActionBarDrawerToggle toggle;
    GridAdapterProductSearch gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_view_search);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        view = this.findViewById(android.R.id.content);
        getIds();
        productView = this;

        setheader();
    }

    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title is fixed. The disabled action bar title keeps only this custom TextView
        // visible.
        toolbar_title.setText("Search");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sets the title from Util.headerList at Util.pos, replacing the fixed "Search".
     */
    public void settitile() {
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategorydesc());
    }

    private void getIds() {
        search_recycler_view_item = findViewById(R.id.search_recycler_view_item);

    }

    /**
     * Offline, the layout becomes activity_main. Retry restarts the activity with the same intent,
     * or shows a snackbar if the device is still offline.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!Util.util.isConnectingToInternet(productView)) {
            setContentView(R.layout.activity_main);
            Button retry = findViewById(R.id.retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(productView)) {
                        ProductViewSearch.this.finish();
                        ProductViewSearch.this.startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);
                    }
                }
            });
        }
    }

    /**
     * Rebuilding on each start means that returning from ProductDetail shows whatever
     * Util.productLists holds at that moment.
     */
    @Override
    protected void onStart() {
        super.onStart();
        callGrid();
    }

    /**
     * Builds two divider decorations, each with its own drawable, for the two orientations, over a
     * two-column grid.
     */
    public void callGrid() {
        System.out.println("Search Product list size dsA" + Util.productLists.size());
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(search_recycler_view_item.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable verticalDivider = ContextCompat.getDrawable(search_recycler_view_item.getContext(), R.drawable.divider_color_recycler);
        verticalDecoration.setDrawable(verticalDivider);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(search_recycler_view_item.getContext(),
                DividerItemDecoration.HORIZONTAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(search_recycler_view_item.getContext(), R.drawable.divider_color_recycler_h);
        horizontalDecoration.setDrawable(horizontalDivider);
        final GridLayoutManager glm = new GridLayoutManager(ProductViewSearch.this, 2);

        search_recycler_view_item.setLayoutManager(glm);
        // addItemDecoration adds to any already present, so the pair from an earlier onStart is
        // removed first.
        while (search_recycler_view_item.getItemDecorationCount() > 0) search_recycler_view_item.removeItemDecorationAt(0);
        search_recycler_view_item.addItemDecoration(verticalDecoration);
        search_recycler_view_item.addItemDecoration(horizontalDecoration);
        // The adapter is given Util.productLists itself, so items appended to that list below
        // appear after the notify calls.
        gridAdapter = new GridAdapterProductSearch(search_recycler_view_item, ProductViewSearch.this, Util.productLists);
        search_recycler_view_item.setAdapter(gridAdapter);
        // Fetch the next search page when the list reaches its end
        gridAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page at the current Util.searchPage. Only a non-empty result moves
                // the counter forward.
                ApiCalls.getProductSearch(Util.searchText, Util.searchPage, new ResponceHandler() {
                    @Override
                    public void dataResponce(Response<String> retrofitResponse) {
                        try {
                            JSONArray productArray = new JSONArray(retrofitResponse.body());
                            // An empty array means no further results: a toast is shown and
                            // searchPage stays the same.
                            if (productArray.length() > 0) {
                                // Example: with searchPage at 2 and ten products returned, the
                                // page becomes 3 and ten items are appended.
                                Util.searchPage++;
                                System.out.println("On Load More Called");
                                gridAdapter.notifyItemInserted(Util.productLists.size() - 1);
                                for (int i = 0; i < productArray.length(); i++) {
                                    JSONObject productObject = productArray.optJSONObject(i);
                                    // A non-object entry is passed over, so the rest of the page
                                    // is still shown now that searchPage has advanced.
                                    if (productObject == null) continue;
                                    Util.productLists.add(new ProductModel.ProductList(productObject.optInt("websiteid"), productObject.optInt("categoryid"), productObject.optInt("productid"), productObject.optString("modelnumber"), productObject.optString("shortdescription"), productObject.optString("shortimage"), productObject.optString("shortimagepath"), productObject.optString("seriesid"), productObject.optString("seriescolor"), productObject.optString("seriesname"), productObject.optString("categoryname"), productObject.optString("urlkey"), productObject.optString("parentcategory"), productObject.optInt("isnew"), productObject.optString("imagehostname"), productObject.optString("attributes")));
                                }
                                // A full refresh after the loop redraws all appended rows
                                // together.
                                gridAdapter.notifyDataSetChanged();
                                // Marks the load as finished on the adapter after the new rows are
                                // in place.
                                gridAdapter.setLoaded();
                                System.out.println("Search Product list size" + Util.productLists.size());
                            } else {
                                Toast.makeText(ProductViewSearch.this, "No Data to search", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A body that is no array leaves searchPage as it was; the next
                            // scroll to the end asks for that page again.
                            gridAdapter.setLoaded();
                        }
                    }

                    // A failed request changes nothing: the page number and list keep their
                    // values.
                    @Override
                    public void dataResponce(String error) {

                    }
                });
            }
        });
    }


    /**
     * Starts ProductDetail with an intent that carries no extras.
     */
    public void callProductDetailAct() {
        Intent i = new Intent(ProductViewSearch.this, ProductDetail.class);
        startActivity(i);
    }
}
