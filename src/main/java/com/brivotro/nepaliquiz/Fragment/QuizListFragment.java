/*
 * Lists the available quizzes, keeps the list filled from a shared view model, and opens the
 * detail screen for a tapped item. onViewCreated finds the views and builds the adapter.
 * onActivityCreated runs after it, installs the toolbar and starts observing the list data, so the
 * observer can rely on the adapter and animations already existing. Taps come back through the
 * adapter's callback into onItemClicked. The toolbar menu offers a privacy policy page.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brivotro.nepaliquiz.Model.QuizListModel;
import com.brivotro.nepaliquiz.R;

import app.nepaliquiz.ui.QuizListViewModel;
import app.nepaliquiz.ui.adapter.QuizListAdapter;

import java.util.List;

/**
 * Implementing the adapter's click callback lets this fragment pass itself to the adapter as the
 * listener.
 */
public class QuizListFragment extends Fragment implements QuizListAdapter.OnQuizListItemClicked {

    private RecyclerView recyclerView;
    private QuizListAdapter adapter;
    private ProgressBar progressBar;
    private QuizListViewModel quizListViewModel;
    private NavController navController;

    private Animation fadeIn;
    private Animation fadeOut;
    private Toolbar toolbar;

    public QuizListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        recyclerView = view.findViewById(R.id.category_recycleView);

        // Kept for onItemClicked, which navigates from a click.
        navController = Navigation.findNavController(view);

        AdView adView = view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        toolbar = view.findViewById(R.id.toolbar_id);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected below are not invoked
        // for this fragment.
        setHasOptionsMenu(true);

        progressBar = view.findViewById(R.id.list_progress);

        // The adapter starts empty. The observer set up in onActivityCreated fills it.
        adapter = new QuizListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the list that its own size does not change with adapter content, which lets it
        // skip some layout work.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);


        //passing animation data for showing progress bar
        fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);


    }

    /**
     * Runs after onViewCreated, so toolbar, adapter, progressBar and both animations are already
     * assigned here. Observing with getViewLifecycleOwner ties the subscription to this view, so
     * updates stop when the view is destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The view model comes from a provider keyed on getActivity(), so every caller using that same owner
        // receives one shared QuizListViewModel instance.
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        //initialise view model
        quizListViewModel = new ViewModelProvider(getActivity()).get(QuizListViewModel.class);

        //observe data
        quizListViewModel.getQuizListModelData().observe(getViewLifecycleOwner(), new Observer<List<QuizListModel>>() {
            @Override
            public void onChanged(List<QuizListModel> quizListModels) {

                // Plays the fade animations on the progress bar each time a new list arrives.
                progressBar.startAnimation(fadeIn);
                progressBar.startAnimation(fadeOut);

                // Replaces the adapter's list and then redraws every row, because
                // notifyDataSetChanged carries no detail about which items changed.
                adapter.setQuizListModels(quizListModels);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * position is the adapter index reported for the tapped row. It reaches the detail screen as
     * that screen's position argument.
     */
    @Override
    public void onItemClicked(int position) {
        //send user to quiz details fragment

        QuizListFragmentDirections.ActionQuizListFragmentToQuizDetailFragment action =
                QuizListFragmentDirections.actionQuizListFragmentToQuizDetailFragment();
        action.setPosition(position);
        navController.navigate(action);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the toolbar menu items before handing the menu on to the superclass.
        inflater.inflate(R.menu.nepaliquiz_toolbar, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the privacy policy item is handled here. Returning false for any other item lets
        // the selection be handled elsewhere.
        if (id == R.id.nav_privacypolicy) {

            Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
            privacyPolicyIntent.setData(Uri.parse("https://privacy-policy.example/home"));
            startActivity(privacyPolicyIntent);
            return true;

        }
        return false;
    }
}
