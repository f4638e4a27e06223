/*
 * Shows the outcome of a finished quiz: counts of correct, wrong and unanswered answers and, when
 * online, a percentage. The counts arrive as navigation arguments. With a network connection, the
 * fragment instead reads the stored result document for this quiz and user from Firestore and
 * fills the screen when that read completes. Offline, it shows the argument values directly and
 * leaves the percentage and progress bar untouched.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.brivotro.nepaliquiz.R;

public class ResultFragment extends Fragment {


    private NavController navController;
    private TextView correctText;
    private TextView wrongText;
    private TextView missedText;
    private TextView percentText;

    /**
     * These argument copies are displayed only on the offline path.
     */
    private String correctAnswer;
    private String wrongAnswer;
    private String unansweredAnswer;

    private ImageView homeButton;

    private ProgressBar resultProgress;

    //Firebase -------
    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firestore;
    private String userId;
    private String quizId;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public ResultFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_result, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        //Firebase
        firebaseAuth = FirebaseAuth.getInstance();
        // The uid is read only when a user is signed in. Otherwise userId keeps its initial null.
        if (firebaseAuth.getCurrentUser() != null) {
            userId = firebaseAuth.getCurrentUser().getUid();
        }
        firestore = FirebaseFirestore.getInstance();
        // Each fromBundle call here re-reads the same arguments bundle, so the values match across
        // these calls.
        quizId = ResultFragmentArgs.fromBundle(getArguments()).getQuizId();

        AdView adView = view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        correctAnswer = ResultFragmentArgs.fromBundle(getArguments()).getCorrectAnswer();
        wrongAnswer = ResultFragmentArgs.fromBundle(getArguments()).getWrongAnswer();
        unansweredAnswer = ResultFragmentArgs.fromBundle(getArguments()).getUnanswered();

        correctText = view.findViewById(R.id.results_correct_text);
        wrongText = view.findViewById(R.id.results_wrong_text);
        missedText = view.findViewById(R.id.results_missed_text);

        // Navigates to the quiz list through the result-to-list action.
        homeButton = view.findViewById(R.id.results_home_btn);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_resultFragment_to_quizListFragment);
            }
        });

        percentText = view.findViewById(R.id.results_percent);
        resultProgress = view.findViewById(R.id.results_progress);


        // The connection check decides where the numbers come from: the stored document when
        // online, the navigation arguments when offline.
        if (isNetworkAvailable()) {


            //attached listener to get data

            firestore.collection("QuizList").document(quizId).collection("Results").document(userId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                    // Only a successful read updates the views. On failure they keep whatever the
                    // layout shows.
                    if (task.isSuccessful()) {
                        DocumentSnapshot doc = task.getResult();

                        // getLong returns boxed Long values, and their toString output is what the
                        // text views display.
                        Long correct = doc.getLong("correct");
                        Long wrong = doc.getLong("wrong");
                        Long unanswered = doc.getLong("unanswered");

                        //set contents
                        correctText.setText(correct.toString());
                        wrongText.setText(wrong.toString());
                        missedText.setText(unanswered.toString());

                        // Unboxes the three counts, adds them, and boxes the sum again.
                        Long total = correct + wrong + unanswered;
                        // Example: 7 correct, 2 wrong, 1 unanswered gives a total of 10 and
                        // (7*100)/10=70. The integer division truncates, so 2 of 3 gives 66, not 67.
                        Long percent = (correct * 100) / total;

                        // The number is shown with a percent sign, so 70 appears as 70%. The same
                        // value, converted to int, sets the progress bar.
                        percentText.setText(percent + "%");
                        resultProgress.setProgress(percent.intValue());


                    }


                }
            });
        } else {
            // Offline path: the argument strings are shown as they are, with no percentage
            // computed.
            correctText.setText(correctAnswer);
            wrongText.setText(wrongAnswer);
            missedText.setText(unansweredAnswer);
        }

    }
}
