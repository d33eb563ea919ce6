package com.quadazo.adapters;

import android.content.Context;

import com.quadazo.model.ProductModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads a string-array resource whose entries use "|" between fields.
 */
final class LoadMoviesUseCase {

    /**
     * themeId must be an array resource id; any other id makes getStringArray throw.
     */
    List<ProductModel.ProductList> execute(Context context, int themeId) {
        String[] movies = context.getResources().getStringArray(themeId);

        List<String> list = new ArrayList<>(Arrays.asList(movies));

        List<ProductModel.ProductList> movieList = new ArrayList<>();

        // Entries are split but not turned into products, so the result stays empty.
        for (String movie : list) {
            movie.split("\\|");
        }

        return movieList;
    }
}
