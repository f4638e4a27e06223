/*
 * Reads every saved bookmark once, when its view is created, and hands the rows to a
 * QuestionAdapter in a vertical RecyclerView. The list does not change while the fragment stays on
 * screen. Only a new view creation, such as returning to this destination, reads the database
 * again.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.nepaliquiz.R;

import app.quiz.common.adapter.QuestionAdapter;
import app.quiz.core.database.BookmarkDatabaseHelper;

/**
 * Lists the questions bookmarked on the quiz screen, with their answers, in the order saved.
 */
public class BookmarkFragment extends Fragment {

    public BookmarkFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.bookmark_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A helper opened only for this read. getAllBookmarks has already turned the rows into
        // BookmarkModel objects, so the helper is closed right away and the adapter never touches
        // the database.
        BookmarkDatabaseHelper bookmarkDatabase = new BookmarkDatabaseHelper(getContext());
        recyclerView.setAdapter(new QuestionAdapter(getContext(), bookmarkDatabase.getAllBookmarks()));
        bookmarkDatabase.close();
    }
}
