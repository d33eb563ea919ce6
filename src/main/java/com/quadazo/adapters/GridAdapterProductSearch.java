/*
 * Lists product search results with endless scrolling: real products bind as image, model-number
 * and description cells, and a null entry in the list is shown as a loading row with a spinning
 * progress bar. The constructor attaches a scroll listener to the given RecyclerView that asks the
 * registered OnLoadMoreListener for more once the last visible row is within five of the end.
 * After one request, further requests are blocked until setLoaded is called. A tap stores the
 * product id in Util.ProductID and opens the detail screen through ProductViewSearch.
 */
package com.quadazo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quadazo.R;
import com.quadazo.Util;
import com.quadazo.activities.OnLoadMoreListener;
import com.quadazo.activities.ProductViewSearch;
import com.quadazo.model.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class GridAdapterProductSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ProductModel.ProductList> imageModelArrayList;

    /**
     * Number of rows from the end at which more results are requested; see the check in
     * onScrolled.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Raised when a load is triggered and cleared only by setLoaded, so one request fires however
     * many scroll events follow.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder; the two must stay in
     * step.
     */
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;

    public GridAdapterProductSearch(RecyclerView recyclerView, Context ctx, ArrayList<ProductModel.ProductList> imageModelArrayList) {

        inflater = LayoutInflater.from(ctx);
        this.imageModelArrayList = imageModelArrayList;

        // The cast needs a LinearLayoutManager, or a subclass such as GridLayoutManager, set on
        // the RecyclerView before this adapter is built; the manager is fetched once and kept by
        // the listener.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Example: with 20 items and the last visible position at 15, 20 <= 15 + 5 holds
                // and a load starts; at position 14, 20 <= 19 fails and nothing happens.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    // End has been reached

                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    }
                    // Raised even when no listener is registered, so a scroll to the end before
                    // setOnLoadMoreListener still blocks later requests until setLoaded.
                    isLoading = true;
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.grid_item_product, parent, false);

            vh = new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = inflater.inflate(R.layout.item_loading, parent, false);

            vh = new LoadingViewHolder(view);
        } else {
            vh= null;
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The branch is picked by holder class; a loading row never reaches the product code,
        // which would call methods on its null entry.
        if (viewHolder instanceof MyViewHolder)
        {
            final MyViewHolder holder=(MyViewHolder)viewHolder;

            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.thumb);
            myOptions.error(R.drawable.thumb);
            System.out.println("Path   " + imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getShortimagepath());

            Glide.with(Util.util).setDefaultRequestOptions(myOptions).load(imageModelArrayList.get(position).getImagehostname() + imageModelArrayList.get(position).getShortimagepath()).into(holder.iv);
            holder.name.setText(imageModelArrayList.get(position).getModelnumber());
            holder.des.setText(imageModelArrayList.get(position).getShortdescription());


            if (Util.groupedProductList.containsKey(imageModelArrayList.get(position).getSeriesid()) ) {
                List<ProductModel.ProductList> list=Util.groupedProductList.get(imageModelArrayList.get(position).getSeriesid());

                for (ProductModel.ProductList p : list) {
                    System.out.println("Key"+ p.getSeriesname()+"  "+Util.groupedProductList.size());

                }
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Read at tap time so the id comes from the item currently at this holder's
                    // position.
                    int pos=holder.getAdapterPosition();
                    Util.ChildPos=pos;
                    // The id becomes a string by joining it with an empty string, and is stored
                    // before callProductDetailAct runs.
                    Util.ProductID=imageModelArrayList.get(pos).getProductid()+"";
                    ProductViewSearch.productView.callProductDetailAct();
                }
            });
        }
        else if (viewHolder instanceof LoadingViewHolder)
        {
            final LoadingViewHolder loadingViewHolder=(LoadingViewHolder)viewHolder;
            // Indeterminate mode keeps the bar animating without a progress value.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return imageModelArrayList.size();
    }

    /**
     * Clearing the flag lets the next scroll near the end request again; until then onScrolled
     * requests nothing.
     */
    public void setLoaded() {
        isLoading = false;
    }
    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row; every other entry is a product cell.
        return imageModelArrayList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView des;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv);
            des = itemView.findViewById(R.id.des);
            iv = itemView.findViewById(R.id.iv);

        }

    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar1);

        }
    }

}
