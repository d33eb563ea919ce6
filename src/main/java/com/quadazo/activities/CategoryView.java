/*
 * Shows the subcategories of one header category in a two-column grid, under a horizontal strip of
 * all header categories that two arrow buttons scroll. Every selection comes from Util: headerList
 * holds the data and pos picks the header entry. When iscategory is true, ChildPos picks one of
 * that entry's children, whose own children fill the grid and whose name becomes the title.
 * onCreate builds the strip and grid through getIds, which ends in callGrid(Util.pos), and only
 * then sets the title, so Util.pos (and ChildPos in child mode) must be valid indices before the
 * activity starts. The instance is published in categoryView, and callGrid and settitile re-read
 * the Util indices, so both must be called after those indices change to refresh the screen.
 */
package com.quadazo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.adapters.GridAdapterCat;
import com.quadazo.adapters.GridAdapterCatC;
import com.quadazo.adapters.HeaderAdapterCategory;
import com.quadazo.model.HeaderListMain;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class CategoryView extends AppCompatActivity {

    private RecyclerView head_recycler_view;
    private RecyclerView top_cat_recycler_view_item;
    public ImageView rightArrow;
    public ImageView leftArrow;
    /**
     * Target index of the last arrow tap, kept for checkVisibility.
     */
    int scrollPos;
    /**
     * Set in onCreate; onResume passes it as the context for the connectivity check.
     */
    public static CategoryView categoryView;
    private Toolbar toolbar;
    public TextView toolbar_title;
    DrawerLayout drawer;
    BottomNavigationViewEx bnve;
    public View view;
    ActionBarDrawerToggle toggle;
    LinearLayoutManager linearLayout;
    NavigationView navigationView;
    private HeaderAdapterCategory adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_view);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The content root stays in place across the setContentView in onResume, so the offline
        // snackbar still has a view to attach to.
        view = findViewById(android.R.id.content);
        getIds();
        categoryView = this;

        bnve = findViewById(R.id.bnve);
        // Marks this screen's tab before the listener is attached, so this selection starts no
        // activity.
        bnve.setSelectedItemId(R.id.i_technical_video);
        bnve.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                System.out.println("gasjdhkjahsdjhkad" + bnve.getMenuItemPosition(item));
                // Items without a case, including this screen's own tab, do nothing, and returning
                // true still shows them as selected.
                switch (item.getItemId()) {
                    case R.id.i_homw:
                        Intent home = new Intent(CategoryView.this, Dashboard.class);
                        startActivity(home);
                        break;
                    case R.id.i_product:
                        Intent intent = new Intent(CategoryView.this, WeOfferSelectAll.class);
                        startActivity(intent);
                        break;
                    case R.id.i_support:
                        Intent support = new Intent(CategoryView.this, ContactUs.class);
                        startActivity(support);
                        break;
                }
                return true;
            }
        });
        // Runs after getIds, so the title comes from the same Util indices the grid used.
        setheader();
    }

    private void setheader() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // In child mode, pos 2 and ChildPos 1 show the name of the second child of the third
        // header entry.
        if (Util.iscategory) {
            toolbar_title.setText(Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryname());
        } else {
            toolbar_title.setText(Util.headerList.get(Util.pos).getCategoryname());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Cleared after leaving, so the next screen that reads iscategory starts at the header
        // level.
        Util.iscategory = false;
        return true;
    }

    /**
     * Makes the same choice as setheader, for refreshing the title after the Util indices change
     * without recreating the screen.
     */
    public void settitile() {
        if (Util.iscategory) {
            toolbar_title.setText(Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getCategoryname());
        } else {
            toolbar_title.setText(Util.headerList.get(Util.pos).getCategoryname());
        }
    }

    private void getIds() {
        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);
        head_recycler_view = findViewById(R.id.head_recycler_view);
        top_cat_recycler_view_item = findViewById(R.id.top_cat_recycler_view_item);
        // The adapter gets Util.headerList itself, so the scroll listener below can use that
        // list's size as the strip's item count.
        adapter = new HeaderAdapterCategory(this, Util.headerList);
        head_recycler_view.setAdapter(adapter);
        linearLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        head_recycler_view.setLayoutManager(linearLayout);


        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println();
                // Targets one item past the last visible one: with items 0 to 3 on screen the
                // target is 4, and with nothing laid out the position is -1 and the target becomes
                // 0.
                scrollPos = linearLayout.findLastVisibleItemPosition() + 1;
                if (scrollPos >= 0) {
                    head_recycler_view.smoothScrollToPosition(scrollPos);
                    // Runs at once with the target index, before the smooth scroll has finished.
                    checkVisibility();
                }
            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With items 2 to 5 on screen the target is 1; when item 0 is already first the
                // target is -1 and nothing happens.
                scrollPos = linearLayout.findFirstVisibleItemPosition() - 1;

                if (scrollPos >= 0) {
                    head_recycler_view.smoothScrollToPosition(scrollPos);
                    checkVisibility();
                }
            }
        });

        head_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Re-evaluated on every scroll state change, and overrides what checkVisibility
                // set. INVISIBLE keeps the arrow's space in the layout, unlike the GONE used
                // there.
                if(linearLayout.findFirstCompletelyVisibleItemPosition() == 0) {
                    leftArrow.setVisibility(View.INVISIBLE);
                }else{
                    leftArrow.setVisibility(View.VISIBLE);
                }


                // The last strip item being fully shown means nothing is left to the right; with 6
                // entries that is index 5.
                if (linearLayout.findLastCompletelyVisibleItemPosition() == Util.headerList.size() - 1) {
                    rightArrow.setVisibility(View.INVISIBLE);
                } else {
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Fills the grid for the current header entry on first display.
        callGrid(Util.pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When offline the whole layout is swapped for the retry screen, so the strip and grid are
        // gone until the activity restarts.
        if (!Util.util.isConnectingToInternet(categoryView)) {
            setContentView(R.layout.activity_main);
            Button button = findViewById(R.id.retry);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.util.isConnectingToInternet(categoryView)) {
                        // Finishing and restarting with the same intent rebuilds the full layout
                        // from onCreate.
                        CategoryView.this.finish();
                        startActivity(getIntent());
                    } else {
                        Util.util.showSnackBar(getResources().getString(R.string.internet), CategoryView.this.view);
                    }
                }
            });
        }
    }

    /**
     * Both dividers are added on every call, after the pair of an earlier call is removed.
     * In child mode the position argument is ignored and Util.pos and ChildPos are used instead.
     */
    public void callGrid(int position) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(top_cat_recycler_view_item.getContext(),
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(top_cat_recycler_view_item.getContext(),
                R.drawable.divider_color_recycler));
        DividerItemDecoration dividerItemDecorationH = new DividerItemDecoration(top_cat_recycler_view_item.getContext(),
                LinearLayoutManager.HORIZONTAL);
        dividerItemDecorationH.setDrawable(ContextCompat.getDrawable(top_cat_recycler_view_item.getContext(),
                R.drawable.divider_color_recycler_h));
        while (top_cat_recycler_view_item.getItemDecorationCount() > 0) top_cat_recycler_view_item.removeItemDecorationAt(0);

        if (Util.iscategory) {
            // Child mode lists the children of child ChildPos of header entry pos, through a
            // different adapter type from header mode.
            GridAdapterCatC gridAdapterCat = new GridAdapterCatC(this, Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getHeaderListChildChildren());
            top_cat_recycler_view_item.setAdapter(gridAdapterCat);
            // Each call installs a fresh two-column GridLayoutManager.
            top_cat_recycler_view_item.setLayoutManager(new GridLayoutManager(this, 2));
            // The horizontal-orientation divider draws between columns and the vertical one
            // between rows, so together they outline each grid cell.
            top_cat_recycler_view_item.addItemDecoration(dividerItemDecorationH);
            top_cat_recycler_view_item.addItemDecoration(dividerItemDecoration);
        } else {
            GridAdapterCat gridAdapterCat = new GridAdapterCat(this, Util.headerList.get(position).getHeaderListChildren());
            top_cat_recycler_view_item.setAdapter(gridAdapterCat);
            top_cat_recycler_view_item.setLayoutManager(new GridLayoutManager(this, 2));
            top_cat_recycler_view_item.addItemDecoration(dividerItemDecorationH);
            top_cat_recycler_view_item.addItemDecoration(dividerItemDecoration);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on every start, including returns from screens opened here.
        Util.iscategoryChild = false;
    }

    public void callProductAct(int j) {
        // The intent carries no extras.
        Intent intent = new Intent(this, ProductView.class);
        startActivity(intent);
    }

    /**
     * Below 1 only the right arrow shows; at or past the second-to-last index only the left arrow
     * shows; in between, both show.
     */
    public void checkVisibility() {
        // With 8 strip items, a target of 0 leaves only the right arrow and a target of 7 leaves
        // only the left one; GONE also removes the hidden arrow's space.
        if (scrollPos < 1) {
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
        } else if (scrollPos >= head_recycler_view.getAdapter().getItemCount() - 1) {
            rightArrow.setVisibility(View.GONE);
            leftArrow.setVisibility(View.VISIBLE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
        }
    }
}
