/*
 * Robolectric tests for the quiz list and quiz detail screens. Tapping a row opens that quiz's
 * detail with its fields and a placeholder image, and a stored result shows as a whole percentage.
 * Pressing start while offline or before the data arrives keeps the detail page. The list's menu
 * handles only the privacy item. Each test begins from TestApp.start, and the first assertion
 * shows the action bar title is empty there.
 */
package com.brivotro.nepaliquiz;

import static com.brivotro.nepaliquiz.TestApp.click;
import static com.brivotro.nepaliquiz.TestApp.destination;
import static com.brivotro.nepaliquiz.TestApp.offline;
import static com.brivotro.nepaliquiz.TestApp.tapRow;
import static com.brivotro.nepaliquiz.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizListAndDetailTest {

    @Test
    public void tappingARowOpensThatQuizsDetail() {
        MainActivity activity = TestApp.start();
        assertEquals("", activity.getSupportActionBar().getTitle().toString());

        // Row 1 is the second quiz, Geography, in the order the collection returns.
        tapRow(activity, R.id.category_recycleView, 1);

        assertEquals(R.id.quizDetailFragment, destination(activity));
        assertEquals("Geography", text(activity, R.id.details_title));
        assertEquals("Medium", text(activity, R.id.details_difficulty_text));
        // The quiz's questions count appears as plain text, 2 for Geography.
        assertEquals("2", text(activity, R.id.details_questions_text));
        // N/A when no Results document exists for the signed-in user.
        assertEquals("N/A", text(activity, R.id.details_score_text));
        // The image view holds the placeholder_image drawable for this quiz.
        assertEquals(R.drawable.placeholder_image,
                shadowOf(((ImageView) activity.findViewById(R.id.details_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void storedResultShowsAsWholePercentage() {
        MainActivity activity = TestApp.start();
        Map<String, Object> result = new HashMap<>();
        result.put("correct", 7);
        result.put("wrong", 2);
        result.put("unanswered", 1);
        // Stored under QuizList/geography/Results/<uid> before the row is tapped, so the detail
        // finds it when it opens.
        FirebaseFirestore.getInstance().collection("QuizList").document("geography").collection("Results")
                .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).set(result);

        tapRow(activity, R.id.category_recycleView, 1);

        // correct over the total: 7 of 7+2+1=10 gives 70%. In the play tests, 2 of 3 shows 66%, so
        // the fraction is cut off, not rounded.
        assertEquals("70%", text(activity, R.id.details_score_text));
    }

    @Test
    public void startOfflineShowsToastAndStays() {
        MainActivity activity = TestApp.start();
        tapRow(activity, R.id.category_recycleView, 0);
        // Offline only after the detail has opened, so the detail itself loaded normally.
        offline(activity);

        click(activity, R.id.details_start_btn);

        assertEquals("No internet connected, we need internet to load quiz data..", ShadowToast.getTextOfLatestToast());
        // Still on the detail page: start does not navigate while offline.
        assertEquals(R.id.quizDetailFragment, destination(activity));
    }

    @Test
    public void startBeforeTheQuizHasLoadedWaitsForIt() {
        MainActivity activity = TestApp.start();
        tapRow(activity, R.id.category_recycleView, 0);
        // The restored activity is checked before any idle, so its quiz data has not arrived yet.
        MainActivity restored = TestApp.restoreBeforeLoad(activity);

        // performClick with no idle, so the tap lands before loading completes and must not
        // navigate.
        restored.findViewById(R.id.details_start_btn).performClick();
        assertEquals(R.id.quizDetailFragment, destination(restored));

        // After the pending load runs, the same button opens the quiz.
        TestApp.idle();
        click(restored, R.id.details_start_btn);
        assertEquals(R.id.quizFragment, destination(restored));
    }

    @Test
    public void privacyMenuItemOpensThePageAndOthersAreNotHandled() {
        MainActivity activity = TestApp.start();
        // The nav host is the activity's primary navigation fragment, and the list fragment is the
        // host's, so this reaches the fragment whose menu is under test.
        Fragment list = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar_id)).getMenu().findItem(R.id.nav_privacypolicy));

        // Returns true for the privacy item and starts a VIEW intent for the privacy page.
        assertTrue(list.onOptionsItemSelected(new RoboMenuItem(R.id.nav_privacypolicy)));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy-policy.example/home", intent.getDataString());

        // Any other id, toolbar_id here, returns false and starts nothing.
        assertFalse(list.onOptionsItemSelected(new RoboMenuItem(R.id.toolbar_id)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
