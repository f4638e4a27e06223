/*
 * Checks a cold start with no signed-in user. Right after create and start, the splash screen
 * reports that it is creating an account. Once the activity resumes and the main looper drains, a
 * user exists and the quiz list shows the collection's two quizzes in order.
 */
package com.brivotro.nepaliquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashSignsInAndOpensTheQuizList() {
        // Signing out first makes the splash take the account-creation path regardless of what
        // earlier tests left behind.
        FirebaseAuth.getInstance().signOut();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity activity = controller.get();
        assertEquals("Creating Account...", ((TextView) activity.findViewById(R.id.start_feedback)).getText().toString());

        controller.postCreate(null).resume().visible();
        // Runs the queued sign-in, navigation and Firestore callbacks before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        RecyclerView list = activity.findViewById(R.id.category_recycleView);
        // getChildCount counts laid-out rows, so it equals the quiz count only while both rows fit
        // on screen.
        assertEquals(2, list.getChildCount());
        assertEquals("Nepal Basics", ((TextView) list.getChildAt(0).findViewById(R.id.list_title)).getText().toString());
        assertEquals("Geography", ((TextView) list.getChildAt(1).findViewById(R.id.list_title)).getText().toString());
    }
}
