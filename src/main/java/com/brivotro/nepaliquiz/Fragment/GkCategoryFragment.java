/*
 * Fills a ListView from the gk_categories string array. A tap navigates through
 * GkCategoryFragmentDirections, passing the tapped row's label as the gkCategory argument. The
 * questions screen receives only that label text, never an index.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.brivotro.nepaliquiz.R;

/**
 * Lists the GK categories that Gk_categoryquestionsFragment knows and opens the chosen one.
 */
public class GkCategoryFragment extends Fragment {

    public GkCategoryFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gk_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Found from the fragment's view, which in onViewCreated is already attached under the
        // navigation host.
        final NavController navController = Navigation.findNavController(view);
        // The same array backs the adapter and the click handler, so a row's position is also its
        // index here.
        final String[] categories = getResources().getStringArray(R.array.gk_categories);

        ListView categoryList = view.findViewById(R.id.gk_category_list);
        categoryList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, categories));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Passes the label text itself. The tests show that row 0 opens a screen titled
                // "History".
                navController.navigate(GkCategoryFragmentDirections.actionToGkCategoryquestions()
                        .setGkCategory(categories[position]));
            }
        });
    }
}
