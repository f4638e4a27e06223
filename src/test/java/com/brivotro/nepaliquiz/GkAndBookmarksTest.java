/*
 * Robolectric tests for the GK category list, a category's question list and the bookmarks screen,
 * each reached through the app's real navigation. The helpers open screens, tap list rows and read
 * a question row as one "question = answer" string. After each action the tests call idle before
 * checking anything. The checks cover row counts, the first and last pairs, reopening a category,
 * the order of saved bookmarks, the default category argument, and the refusal of null.
 */
package com.brivotro.nepaliquiz;

import static com.brivotro.nepaliquiz.TestApp.back;
import static com.brivotro.nepaliquiz.TestApp.click;
import static com.brivotro.nepaliquiz.TestApp.destination;
import static com.brivotro.nepaliquiz.TestApp.idle;
import static com.brivotro.nepaliquiz.TestApp.nav;
import static com.brivotro.nepaliquiz.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.nepaliquiz.Fragment.GkCategoryFragmentDirections;
import com.brivotro.nepaliquiz.Fragment.GkCategoryquestionsFragmentArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quiz.core.BookmarkModel;
import app.quiz.core.database.BookmarkDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class GkAndBookmarksTest {

    /**
     * Taps the home page's GK button, so each test reaches the category list the way a user does.
     */
    private static MainActivity openGkCategories() {
        MainActivity activity = TestApp.openHomepage();
        click(activity, R.id.btn_gk_question);
        return activity;
    }

    private static void openCategory(MainActivity activity, int row) {
        ListView categories = activity.findViewById(R.id.gk_category_list);
        // getChildAt indexes the visible children, so row must be among the rows currently laid
        // out.
        categories.performItemClick(categories.getChildAt(row), row, row);
        idle();
    }

    /** The question and answer of a row, once the list has scrolled to it. */
    private static String pair(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, such as position 30 of 31.
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Joins both texts with " = " so one assertEquals checks the question and its answer
        // together.
        return ((TextView) row.findViewById(R.id.item_question)).getText() + " = "
                + ((TextView) row.findViewById(R.id.item_answer)).getText();
    }

    @Test
    public void categoryListsItsPairsInOrderOnce() {
        MainActivity activity = openGkCategories();

        openCategory(activity, 0);
        assertEquals("History", text(activity, R.id.toolbar_title));
        RecyclerView list = activity.findViewById(R.id.quizcategory_detailRecycleView);
        assertEquals(31, list.getAdapter().getItemCount());
        // The question text keeps its trailing space, which shows as a double space before " = ".
        assertEquals("बैस्णव मुद्रा प्रचलनमा ल्याउने लिक्ष्वी राजा को हुन ?  = अंशुवर्मा", pair(list, 0));
        // Position 30 is the last of 31 rows, so the list ends with the category's final pair.
        assertEquals("नेपालको सबैभन्दा पुरानो मूर्ति कुनहो ? = विरुपाक्ष", pair(list, 30));

        back(activity);
        openCategory(activity, 0);
        // Going back and reopening must again give 31 rows, not 62, so a second visit does not
        // append to rows kept from the first.
        assertEquals(31, ((RecyclerView) activity.findViewById(R.id.quizcategory_detailRecycleView)).getAdapter().getItemCount());
    }

    @Test
    public void bookmarksScreenListsSavedBookmarksInOrder() {
        MainActivity activity = TestApp.openHomepage();
        BookmarkDatabaseHelper bookmarkDatabase = new BookmarkDatabaseHelper(activity);
        // Written through the helper before navigating, so the fragment finds both rows when its
        // view is created.
        bookmarkDatabase.addBookmark(new BookmarkModel("What is the capital of Nepal?", "Kathmandu"));
        bookmarkDatabase.addBookmark(new BookmarkModel("Which is the largest lake of Nepal?", "Rara"));
        bookmarkDatabase.close();

        click(activity, R.id.btn_bookmark);

        assertEquals(R.id.bookmarkFragment, destination(activity));
        RecyclerView list = activity.findViewById(R.id.bookmark_recycleView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The pair saved first appears as row 0.
        assertEquals("What is the capital of Nepal? = Kathmandu", pair(list, 0));
        assertEquals("Which is the largest lake of Nepal? = Rara", pair(list, 1));
    }

    @Test
    public void missingCategoryIsDefaultWithNoRowsAndNullIsRefused() {
        MainActivity activity = openGkCategories();
        // No gkCategory is set, so the argument's default value is used.
        nav(activity).navigate(GkCategoryFragmentDirections.actionToGkCategoryquestions());
        idle();
        // The toolbar shows the argument as it is. No category is named "default", so the list has
        // no rows.
        assertEquals("default", text(activity, R.id.toolbar_title));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.quizcategory_detailRecycleView)).getAdapter().getItemCount());

        // An empty Bundle also yields the default.
        assertEquals("default", GkCategoryquestionsFragmentArgs.fromBundle(new Bundle()).getGkCategory());
        Bundle nullCategory = new Bundle();
        nullCategory.putString("gkCategory", null);
        // A key that is present but null is refused rather than replaced by the default. The same
        // holds when the argument is set through the directions builder.
        assertThrows(IllegalArgumentException.class, () -> GkCategoryquestionsFragmentArgs.fromBundle(nullCategory));
        assertThrows(IllegalArgumentException.class, () -> GkCategoryFragmentDirections.actionToGkCategoryquestions().setGkCategory(null));
    }
}
