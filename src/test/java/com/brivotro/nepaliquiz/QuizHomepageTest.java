/*
 * Robolectric tests for the home page. They check that each button reaches its destination, and
 * that share and rate start intents carrying the same store link. They also check that the rating
 * dialog appears after repeated visits and that submitting its form offline shows a no-connection
 * toast. Each test starts from the activity TestApp.openHomepage returns and asserts either the
 * navigation destination or the next started intent.
 */
package com.brivotro.nepaliquiz;

import static com.brivotro.nepaliquiz.TestApp.back;
import static com.brivotro.nepaliquiz.TestApp.click;
import static com.brivotro.nepaliquiz.TestApp.destination;
import static com.brivotro.nepaliquiz.TestApp.idle;
import static com.brivotro.nepaliquiz.TestApp.nav;
import static com.brivotro.nepaliquiz.TestApp.offline;
import static com.brivotro.nepaliquiz.TestApp.openHomepage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizHomepageTest {

    /**
     * The exact text both intents must carry: share puts it in EXTRA_TEXT and rate uses it as the
     * data URI.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.brivotro.nepaliquiz";

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = openHomepage();

        click(activity, R.id.btn_playquiz);
        assertEquals(R.id.quizListFragment, destination(activity));
        // back returns to the home page so the next button is on screen again.
        back(activity);
        click(activity, R.id.btn_gk_question);
        assertEquals(R.id.gk_categoryFragment, destination(activity));
        back(activity);
        click(activity, R.id.btn_bookmark);
        assertEquals(R.id.bookmarkFragment, destination(activity));
    }

    @Test
    public void shareSendsAndRateViewsTheStoreLink() {
        MainActivity activity = openHomepage();

        click(activity, R.id.btn_share);
        // getNextStartedActivity removes the intent it returns, so the rate check below sees only
        // the rate intent.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        click(activity, R.id.btn_rateUs);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
    }

    @Test
    public void ratingFormSentOfflineShowsTheNotice() {
        MainActivity activity = openHomepage();
        // openHomepage counts as the first opening, so no dialog has appeared yet.
        assertNull(ShadowDialog.getLatestDialog());
        // The library shows its dialog on the third opening of the page.
        for (int opening = 2; opening <= 3; opening++) {
            // Navigating to the home page again counts as another opening. After opening 3, the
            // dialog is up.
            nav(activity).navigate(R.id.quizHomepage);
            idle();
        }
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("🙏 कृपया एप्स 5 ⭐ Rate गरेर साथ दिनुहोश", dialog.getTitleTextView().getText().toString());
        // The network is cut only after the dialog is showing, so only the submit runs offline.
        offline(activity);

        // A rating of 1 and a feedback text fill in the form that is submitted next.
        dialog.getRatingBarView().setRating(1);
        ((EditText) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("More quizzes");
        dialog.getFormSumbitTextView().performClick();
        idle();

        // The offline submit is answered with this toast.
        assertEquals("No internet connected..", ShadowToast.getTextOfLatestToast());
    }
}
