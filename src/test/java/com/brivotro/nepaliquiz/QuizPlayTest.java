/*
 * Robolectric tests for playing "Nepal Basics", where 3 of its 5 questions are asked per play. The
 * tests cover answer feedback and button backgrounds, the 20-second countdown, result counts and
 * percentage, an offline submit, bookmarking, and the exit dialog. The helpers find the correct
 * answer by reading the same Questions set from Firestore and matching the question text on
 * screen, then tap either the right option or a wrong one. Countdown tests move the main looper's
 * clock with idleFor instead of waiting in real time.
 */
package com.brivotro.nepaliquiz;

import static com.brivotro.nepaliquiz.TestApp.back;
import static com.brivotro.nepaliquiz.TestApp.click;
import static com.brivotro.nepaliquiz.TestApp.destination;
import static com.brivotro.nepaliquiz.TestApp.idle;
import static com.brivotro.nepaliquiz.TestApp.offline;
import static com.brivotro.nepaliquiz.TestApp.tapRow;
import static com.brivotro.nepaliquiz.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivotro.nepaliquiz.Model.QuestionModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.quiz.core.BookmarkModel;
import app.quiz.core.database.BookmarkDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {

    /**
     * The four option buttons in screen order. answer scans them in this order.
     */
    private static final int[] OPTIONS = {R.id.quiz_option_one, R.id.quiz_option_two,
            R.id.quiz_option_three, R.id.quiz_option_four};

    /** Opens "Nepal Basics": 3 questions drawn from 5. */
    private static MainActivity openQuiz() {
        MainActivity activity = TestApp.start();
        tapRow(activity, R.id.category_recycleView, 0);
        // Start on the detail page loads the questions and opens the quiz screen.
        click(activity, R.id.details_start_btn);
        return activity;
    }

    /** The stand-in's answer to the question on screen. */
    private static String answerOnScreen(MainActivity activity) {
        String onScreen = text(activity, R.id.quiz_question);
        // Matches on question text, so if two questions shared a text, the first one's answer
        // would be returned.
        for (QuestionModel question : FirebaseFirestore.getInstance().collection("QuizCategory")
                .document("nepal_basics").collection("Questions").get().getResult()
                .toObjects(QuestionModel.class)) {
            if (question.getQuestion().equals(onScreen)) {
                return question.getAnswer();
            }
        }
        // Fails the test when no question in the set has the text on screen.
        throw new AssertionError("no such question: " + onScreen);
    }

    /** Taps the right option, or a wrong one, of the question on screen. */
    private static Button answer(MainActivity activity, boolean right) {
        String answer = answerOnScreen(activity);
        for (int id : OPTIONS) {
            Button option = activity.findViewById(id);
            // With right true, this picks the option equal to the answer. With right false, it
            // picks the first option that differs, which is option one unless option one is the
            // answer.
            if (option.getText().toString().equals(answer) == right) {
                option.performClick();
                idle();
                // Returns the tapped button so callers can check its background afterwards.
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    private static int createdFrom(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Checks that the destination is the result page, then checks its four texts.
     */
    private static void assertResult(MainActivity activity, String correct, String wrong, String missed, String percent) {
        assertEquals(R.id.resultFragment, destination(activity));
        assertEquals(correct, text(activity, R.id.results_correct_text));
        assertEquals(wrong, text(activity, R.id.results_wrong_text));
        assertEquals(missed, text(activity, R.id.results_missed_text));
        assertEquals(percent, text(activity, R.id.results_percent));
    }

    @Test
    public void playingAQuizOnlineShowsTheStoredResult() {
        MainActivity activity = openQuiz();
        assertEquals("Nepal Basics", text(activity, R.id.quiz_title));
        Set<String> asked = new HashSet<>();
        // Two right answers and one wrong give 2 correct, 1 wrong and 0 missed.
        boolean[] right = {true, true, false};
        for (int i = 0; i < right.length; i++) {
            assertEquals(String.valueOf(i + 1), text(activity, R.id.quiz_question_number));
            // Each question starts with 20 shown and option one in the neutral outline background,
            // so marks from the previous question are cleared.
            assertEquals("20", text(activity, R.id.quiz_question_time));
            assertEquals(R.drawable.outline_light_btn_bg, createdFrom(activity.findViewById(OPTIONS[0]).getBackground()));
            asked.add(text(activity, R.id.quiz_question));
            String answer = answerOnScreen(activity);
            Button tapped = answer(activity, right[i]);
            if (right[i]) {
                assertEquals("Correct Answer", text(activity, R.id.quiz_question_feedback));
                assertEquals(R.drawable.correct_answer_btn_bg, createdFrom(tapped.getBackground()));
            } else {
                // A wrong tap shows a fixed prefix with line breaks, followed by the correct
                // answer text.
                assertEquals("Wrong Answer \n \n Correct Answer : " + answer, text(activity, R.id.quiz_question_feedback));
                assertEquals(R.drawable.wrong_answer_btn_bg, createdFrom(tapped.getBackground()));
            }
            click(activity, R.id.quiz_next_btn);
        }
        // Three distinct texts show that no question repeats within one play.
        assertEquals(3, asked.size());

        // 2 of 3 is 66.7%, shown as 66%, so the percentage is truncated. The progress bar carries
        // the same 66.
        assertResult(activity, "2", "1", "0", "66%");
        assertEquals(66, ((ProgressBar) activity.findViewById(R.id.results_progress)).getProgress());
        click(activity, R.id.results_home_btn);
        // Home on the result page leads to the quiz list, not the home page.
        assertEquals(R.id.quizListFragment, destination(activity));
    }

    @Test
    public void timeUpCountsAsUnansweredAndARepeatTapCountsOnce() {
        MainActivity activity = openQuiz();
        // Halfway, after 10 of 20 seconds, the time reads 10 and the progress bar 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("10", text(activity, R.id.quiz_question_time));
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.quiz_question_progress)).getProgress());
        // 11 more seconds passes 20 in total, so the first question times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Time Up! No answer was submitted.", text(activity, R.id.quiz_question_feedback));
        // A tap after time up changes nothing: the question stays unanswered, as the final count
        // of 1 missed shows.
        answer(activity, true);
        click(activity, R.id.quiz_next_btn);

        answer(activity, true);
        // A second tap on the same question is ignored, so the first, right answer stands and the
        // feedback stays "Correct Answer".
        answer(activity, false);
        assertEquals("Correct Answer", text(activity, R.id.quiz_question_feedback));
        click(activity, R.id.quiz_next_btn);

        answer(activity, false);
        // On the last question the next button shows the submit-result image instead of the next
        // arrow.
        assertEquals(R.drawable.img_submitresult,
                createdFrom(((ImageView) activity.findViewById(R.id.quiz_next_btn)).getDrawable()));
        click(activity, R.id.quiz_next_btn);
        // 1 correct (second question), 1 wrong (third) and 1 missed (first, timed out): 1 of 3
        // shows 33%.
        assertResult(activity, "1", "1", "1", "33%");
    }

    @Test
    public void offlineSubmitCarriesTheCountsToTheResult() {
        MainActivity activity = openQuiz();
        answer(activity, true);
        click(activity, R.id.quiz_next_btn);
        answer(activity, false);
        click(activity, R.id.quiz_next_btn);
        answer(activity, true);
        // Going offline before the last next tap means the result cannot be saved.
        offline(activity);

        click(activity, R.id.quiz_next_btn);

        // The counts still reach the result page, but the percentage shows N/A, and no Results
        // document exists for the user afterwards.
        assertResult(activity, "2", "1", "0", "N/A");
        assertFalse(FirebaseFirestore.getInstance().collection("QuizList").document("nepal_basics")
                .collection("Results").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .get().getResult().exists());
    }

    @Test
    public void bookmarkSavesTheQuestionOnScreen() {
        MainActivity activity = openQuiz();
        String question = text(activity, R.id.quiz_question);

        // Saves the pair on screen and confirms with a toast.
        click(activity, R.id.iv_bookmark);

        assertEquals("Bookmark added.", ShadowToast.getTextOfLatestToast());
        BookmarkDatabaseHelper bookmarkDatabase = new BookmarkDatabaseHelper(activity);
        List<BookmarkModel> bookmarks = bookmarkDatabase.getAllBookmarks();
        bookmarkDatabase.close();
        assertEquals(1, bookmarks.size());
        assertEquals(question, bookmarks.get(0).getQuestion());
        // The saved answer is the question's correct answer, not an option the user picked.
        assertEquals(answerOnScreen(activity), bookmarks.get(0).getAnswer());
    }

    @Test
    public void bookmarkBeforeTheFirstQuestionSavesNothing() {
        // Restored before the first question has loaded, so no question is on screen yet.
        MainActivity restored = TestApp.restoreBeforeLoad(openQuiz());

        // Tapped before any question has loaded, so there is no pair to save.
        restored.findViewById(R.id.iv_bookmark).performClick();
        idle();

        BookmarkDatabaseHelper bookmarkDatabase = new BookmarkDatabaseHelper(restored);
        assertTrue(bookmarkDatabase.getAllBookmarks().isEmpty());
        bookmarkDatabase.close();
        // After idle, the first question shows as number 1, so the early tap did not advance the
        // quiz.
        assertEquals("1", text(restored, R.id.quiz_question_number));
    }

    @Test
    public void backAsksBeforeLeavingForTheHomePage() {
        MainActivity activity = openQuiz();

        // Back on the quiz screen opens a confirm dialog instead of leaving.
        back(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure to exit game ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the dialog and keeps the quiz screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(R.id.quizFragment, destination(activity));

        back(activity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming goes to the home page, not to the detail page the quiz was started from.
        assertEquals(R.id.quizHomepage, destination(activity));
        // The stopped countdown never finishes on the page that was left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(R.id.quizHomepage, destination(activity));
    }
}
