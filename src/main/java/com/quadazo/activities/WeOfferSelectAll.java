/*
 * Shows the shared category list Util.headerList as a sectioned two-column grid, with one section
 * per category id holding the children of every category with that id. The grid is built in
 * onCreate from data already in Util, without a request. The bottom bar opens the dashboard, a web
 * page or the contact screen. A header click stores its name in Util.categoryname and opens
 * ProductViewWe, and an item click sets Util.isShawAll and opens ProductView. onStart resets the
 * shared flags and reselects the product tab whenever the screen becomes visible.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.WeOfferSection;
import com.quadazo.model.HeaderListMain;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class WeOfferSelectAll extends AppCompatActivity  implements WeOfferSection.ClickListener  {
    public View view;
    public static WeOfferSelectAll weOfferSelectAll;
    private RecyclerView top_cat_recycler_view_item;

    private SectionedRecyclerViewAdapter sectionedAdapter;
    public TextView toolbar_title;
    private Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    NavigationView navigationView;
    BottomNavigationViewEx bnve;
    int bottomId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_view);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        view = findViewById(android.R.id.content);
        getIds();
        // Set after getIds, which builds the grid with this activity itself.
        weOfferSelectAll = this;
        bnve = findViewById(R.id.bnve);
        bottomId = 1;
        // The product tab is selected before the listener is attached, so this first selection
        // does not run the switch below.
        bnve.setSelectedItemId(R.id.i_product);
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                System.out.println("gasjdhkjahsdjhkad" + bnve.getMenuItemPosition(item));
                // Each handled tab opens another activity without finishing this one. The product
                // tab is not a case, so it falls to default and does nothing.
                switch (item.getItemId()) {
                    case R.id.i_homw:

                        Intent intent = new Intent(WeOfferSelectAll.this, Dashboard.class);
                        startActivity(intent);

                        break;
                    case R.id.i_technical_video:

                        // These shared fields are written before callWebView starts the WebView
                        // activity.
                        Util.webURL = "http://dev.vendor.example/technicalvideo";
                        Util.webtitile = "Technical Video";
                        callWebView();

                        break;
                    case R.id.i_support:

                        Intent supintent = new Intent(WeOfferSelectAll.this, ContactUs.class);
                        startActivity(supintent);


                        break;
                    default:
                        break;
                }
                // Returning true for every item shows the tapped tab as selected, including tabs
                // that open another screen.
                return true;
            }
        });


        setheader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline handling matches ProductViewtop: the layout is swapped for the retry layout, and
        // a successful retry restarts this activity with its original intent.
        if (!Util.util.isConnectingToInternet(WeOfferSelectAll.this)) {
            setContentView(R.layout.activity_main);

            final Button retry_btn = findViewById(R.id.retry);
            retry_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Util.util.isConnectingToInternet(WeOfferSelectAll.this)) {
                        finish();
                        startActivity(getIntent());
                    } else
                        Util.util.showSnackBar(getResources().getString(R.string.internet), view);

                }
            });
        }
    }
    public void callWebView() {

        Intent intent = new Intent(this, WebView.class);
        startActivity(intent);
    }
    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // onStart clears Util.isWeOffer, but it runs after onCreate, so this check still sees the
        // value left by the previous screen. When the flag is false, the title is the fixed "All
        // Products".
        if (Util.isWeOffer) {
            toolbar_title.setText(Util.weOfferLists.get(Util.pos).getModelnumber());
        } else
            toolbar_title.setText("All Products");

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Indexes headerList with Util.pos, so that index must be valid.
     */
    public void settitile() {
        toolbar_title.setText(Util.headerList.get(Util.pos).getCategorydesc());
    }
    private void getIds() {
        top_cat_recycler_view_item = findViewById(R.id.top_cat_recycler_view_item);
        saveProductList();
    }

    /**
     * Rebuilds two parallel maps keyed by category id: groupedHeaderList holds the categories, and
     * groupedHeaderListC holds the merged children of all categories sharing that id. Only
     * groupedHeaderList is cleared. The first category with each key still puts a fresh list into
     * groupedHeaderListC, so old children are not carried over for that key. For example, ids 3, 3
     * and 5 with 2, 1 and 4 children give key "3" with 3 children and key "5" with 4.
     */
    public void saveProductList() {
        ArrayList<String> categoryNames = new ArrayList<>();
        categoryNames.clear();
        Util.groupedHeaderList.clear();
        for (HeaderListMain.HeaderList category : Util.headerList) {
            // Sections are split by category id.
            String groupKey = category.getCategoryid() + "";
            if (Util.groupedHeaderList.get(groupKey) == null) {
                categoryNames.add(category.getCategoryname());
                Util.groupedHeaderList.put(groupKey, new ArrayList<>());
                Util.groupedHeaderListC.put(groupKey, new ArrayList<>());
            }
           Util.groupedHeaderList.get(groupKey).add(category);
           for (HeaderListMain.HeaderList.HeaderListChild header : category.getHeaderListChildren()){

               Util.groupedHeaderListC.get(groupKey).add(header);
           }
        }

        // Initialize the sectioned adapter
        sectionedAdapter = new SectionedRecyclerViewAdapter();
        // Create sections and add them to the adapter
        int i = 0;
        // i counts sections in the map's key order. It is passed to WeOfferSection and also
        // indexes Util.headerList for the id at the end of the section name, so the i-th section
        // uses the i-th category's id.
        for (String key : Util.groupedHeaderList.keySet()) {
            List<HeaderListMain.HeaderList.HeaderListChild> headerlist = Util.groupedHeaderListC.get(key);
            List<HeaderListMain.HeaderList>  modelHeader = Util.groupedHeaderList.get(key);
            sectionedAdapter.addSection(new WeOfferSection(modelHeader.get(0).getCategoryname() + "_" + modelHeader.get(0).getUrlkey()+"_" + Util.headerList.get(i).getCategoryid(), i, headerlist, this));
            i++;
        }

        callGrid();
    }

    /**
     * Builds the same two-column grid as ProductViewtop, with headers spanning both columns, but
     * uses this activity directly as the Context.
     */
    public void callGrid() {
        int spanCount = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers span the full row.
                switch (sectionedAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return spanCount;
                    default:
                        return 1;
                }
            }
        });
        top_cat_recycler_view_item.setLayoutManager(gridLayoutManager);
        top_cat_recycler_view_item.setAdapter(sectionedAdapter);
    }


    @Override
    public void onHeaderRootViewClicked( @NonNull  String categoryname, WeOfferSection section) {
        // The header's name is stored in the shared Util.categoryname together with the offer-all
        // flag; the intent carries no extras to ProductViewWe.
        Util.categoryname = categoryname;
        Util.isWeOfferAll = true;
        Intent intent =new Intent(this, ProductViewWe.class);
        startActivity(intent);
    }

    @Override
    public void onItemRootViewClicked(@NonNull String id, int itemOffset) {
        // id and itemOffset are not passed on. The flag set here is reset to false by onStart
        // whenever this screen becomes visible again.
        Util.isShawAll = true;
        Intent intent =new Intent(this, ProductView.class);
        startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Util.isShawAll = false;
        // Cleared as the home screen does, so an offer flow left open earlier does not carry over.
        Util.isWeOffer = false;
        // The listener is attached by now, but i_product takes the default branch, so reselecting
        // the product tab opens nothing.
        bnve.setSelectedItemId(R.id.i_product);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
