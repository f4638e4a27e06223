/*
 * Runs a timed multiple-choice quiz: it fetches every question of the given quiz from Firestore,
 * draws the requested number at random without repeats, and shows them one at a time, each with
 * its own countdown. The methods share currentIndex (the 1-based number of the shown question, 0
 * before the first), answerPending (whether the shown question can still be scored) and the three
 * counters. An answer or the end of the timer updates one counter and reveals the feedback and the
 * next button. The next button either advances or, after the last question, saves the counts and
 * opens the result screen, showing an interstitial ad first when one is loaded.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.quiz.core.BookmarkModel;
import app.quiz.core.database.BookmarkDatabaseHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.brivotro.nepaliquiz.Model.QuestionModel;
import com.brivotro.nepaliquiz.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizFragment extends Fragment implements View.OnClickListener {

    private NavController navController;
    private TextView titleView, feedbackView, questionView, timerView, numberView;
    private Button optionOne, optionTwo, optionThree, optionFour;
    private ImageView nextButton, bookmarkIcon;
    private String quizId, quizName;
    private FirebaseFirestore firestore;
    /**
     * The number of questions to draw. It comes from the navigation argument and also marks the
     * last question, compared against currentIndex.
     */
    private Long questionTotal = 0L;
    /**
     * Replaced by the fetched list, then shrunk by pickRandomQuestions as questions are drawn from
     * it.
     */
    private List<QuestionModel> allQuestions = new ArrayList<>();
    private List<QuestionModel> selectedQuestions = new ArrayList<>();
    /**
     * showQuestion sets this to true, and an answer or a timeout clears it. Whichever of those
     * comes first wins, and later taps on the still-enabled options are ignored.
     */
    private boolean answerPending = false;
    /**
     * currentIndex counts from 1 for the shown question, and selectedQuestions is read at
     * currentIndex - 1.
     */
    private int currentIndex = 0, correctCount = 0, wrongCount = 0, unansweredCount = 0;
    private ProgressBar progressBar;
    private CountDownTimer questionTimer;
    private FirebaseAuth auth;
    private String userId;
    private InterstitialAd interstitialAd;
    private BookmarkDatabaseHelper bookmarkDatabase;

    /**
     * Returns a value from min up to but not including max, because Math.random() is always below
     * 1. With min 0 and max 5 the result is 0 to 4, a valid list index.
     */
    private int randomBetween(int min, int max) {
        return (int) (Math.random() * (max - min)) + min;
    }

    /**
     * Scores the tapped option against the current question's answer, marks it with the correct or
     * wrong drawable, and fills the feedback text, which also names the right answer on a miss.
     */
    private void checkAnswer(Button selectedOption) {
        if (answerPending) {

            selectedOption.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorDark));

            // The comparison uses the displayed option text, so a question's answer field has to
            // match one option's text exactly to ever count as correct.
            if (selectedQuestions.get(currentIndex - 1).getAnswer().equals(selectedOption.getText())) {
                //correct
                correctCount++;
                selectedOption.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        getResources().getDrawable(R.drawable.correct_answer_btn_bg, null) :
                        getResources().getDrawable(R.drawable.correct_answer_btn_bg));
                feedbackView.setText("Correct Answer");
                feedbackView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            } else {
                //wrong
                wrongCount++;
                selectedOption.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                        getResources().getDrawable(R.drawable.wrong_answer_btn_bg, null) :
                        getResources().getDrawable(R.drawable.wrong_answer_btn_bg));

                feedbackView.setText("Wrong Answer \n \n Correct Answer : " + selectedQuestions.get(currentIndex - 1).getAnswer());
                feedbackView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            }

            // Clearing the flag stops a second tap from scoring again, and cancelling the timer
            // stops onFinish from also counting this question as unanswered.
            answerPending = false;
            questionTimer.cancel();
            showFeedbackAndNext();
        }
    }

    /**
     * Takes a 1-based question number, fills in the question and the four option texts, reopens
     * answering and starts that question's countdown.
     */
    private void showQuestion(int number) {
        numberView.setText(number + "");
        questionView.setText(selectedQuestions.get(number - 1).getQuestion());
        optionOne.setText(selectedQuestions.get(number - 1).getOption_a());
        optionTwo.setText(selectedQuestions.get(number - 1).getOption_b());
        optionThree.setText(selectedQuestions.get(number - 1).getOption_c());
        optionFour.setText(selectedQuestions.get(number - 1).getOption_d());

        answerPending = true;
        // Set here because checkAnswer, the next button and the bookmark all read the question at
        // currentIndex - 1.
        currentIndex = number;

        startTimer(number);
    }


    /**
     * Counts down the question's timer field in seconds, ticking every 10 ms, and each tick
     * updates the seconds text and the progress bar. The timer is kept in questionTimer so that an
     * answer or an exit can cancel it.
     */
    private void startTimer(int number) {
        Long timer = selectedQuestions.get(number - 1).getTimer();
        timerView.setText(timer.toString());
        progressBar.setVisibility(View.VISIBLE);

        questionTimer = new CountDownTimer(timer * 1000, 10) {
            @Override
            public void onTick(long l) {
                timerView.setText((l / 1000) + "");
                // Remaining milliseconds divided by timer * 10 gives a share from 0 to 100. With a
                // 10 second timer and 5000 ms left, that is 5000 / 100 = 50.
                Long percent = l / (timer * 10);
                progressBar.setProgress(percent.intValue());
            }

            @Override
            public void onFinish() {
                // Running out of time counts the question as unanswered and opens the next step
                // just as an answer does, but without marking any option.
                answerPending = false;
                feedbackView.setText("Time Up! No answer was submitted.");
                feedbackView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                unansweredCount++;
                showFeedbackAndNext();
            }
        };
        questionTimer.start();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Makes all four options visible and tappable and hides the feedback and the next button,
     * ready for the first question.
     */
    private void showOptions() {
        optionOne.setVisibility(View.VISIBLE);
        optionTwo.setVisibility(View.VISIBLE);
        optionThree.setVisibility(View.VISIBLE);
        optionFour.setVisibility(View.VISIBLE);

        optionOne.setEnabled(true);
        optionTwo.setEnabled(true);
        optionThree.setEnabled(true);
        optionFour.setEnabled(true);

        feedbackView.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        nextButton.setEnabled(false);
    }

    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_adsUnitId));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called only after the questions have been drawn, since showQuestion(1) reads
     * selectedQuestions.get(0).
     */
    private void loadFirstQuestion() {
        titleView.setText(quizName);
        questionView.setText("Load First Question");
        showOptions();
        showQuestion(1);
    }

    /**
     * Draws questionTotal questions. Each drawn item is removed from allQuestions, so later draws
     * cannot repeat it, and randomBetween's upper bound follows the pool as it shrinks by one per
     * step.
     */
    private void pickRandomQuestions() {
        for (int i = 0; i < questionTotal; i++) {
            int rand = randomBetween(0, allQuestions.size());
            selectedQuestions.add(allQuestions.get(rand));
            allQuestions.remove(rand);
            Log.d("QUESTIONS LOG", "Question " + i + " : " + selectedQuestions.get(i).getQuestion());
        }
    }

    /**
     * Undoes the marking from checkAnswer on all four options and hides the feedback and the next
     * button, before the newly shown question can be answered.
     */
    private void resetButtonStyles() {
        optionOne.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.outline_light_btn_bg, null) :
                getResources().getDrawable(R.drawable.outline_light_btn_bg));
        optionTwo.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.outline_light_btn_bg, null) :
                getResources().getDrawable(R.drawable.outline_light_btn_bg));
        optionThree.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.outline_light_btn_bg, null) :
                getResources().getDrawable(R.drawable.outline_light_btn_bg));
        optionFour.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                getResources().getDrawable(R.drawable.outline_light_btn_bg, null) :
                getResources().getDrawable(R.drawable.outline_light_btn_bg));


        optionOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhiteText));
        optionTwo.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhiteText));
        optionThree.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhiteText));
        optionFour.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhiteText));

        feedbackView.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        nextButton.setEnabled(false);
    }

    /**
     * On Yes, leaves for the quiz home screen, going through the interstitial ad if one is loaded;
     * the listener set after show() does the navigation when the ad is closed. On No, the dialog
     * just closes and the quiz carries on.
     */
    private void confirmExit() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setMessage("Are you sure to exit game ?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // Cancelling the timer before leaving keeps its onFinish from running on this
                    // fragment after navigation.
                    if (questionTimer != null) questionTimer.cancel();
                    navController.navigate(R.id.action_quizFragment_to_quizHomepage);
                }

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (questionTimer != null) questionTimer.cancel();
                        navController.navigate(R.id.action_quizFragment_to_quizHomepage);
                    }
                });

            }
        });
        alert.setNegativeButton("No", null);
        alert.show();
    }

    /**
     * At the last question the next button switches to the submit image, and the next tap in
     * onClick takes the result path.
     */
    private void showFeedbackAndNext() {

        if (currentIndex == questionTotal) {
            nextButton.setImageResource(R.drawable.img_submitresult);
        }

        feedbackView.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setEnabled(true);
    }

    /**
     * Writes the three counts to QuizList/{quizId}/Results/{userId}, replacing any earlier result
     * for this user and quiz; the detail screen reads this back as a percentage. It navigates only
     * on success, passing just the quiz id. On failure the user stays here and the error text
     * appears in the title.
     */
    private void saveResults() {

        Map<String, Object> results = new HashMap<>();
        results.put("correct", correctCount);
        results.put("wrong", wrongCount);
        results.put("unanswered", unansweredCount);

        firestore.collection("QuizList").document(quizId).collection("Results")
                .document(userId)
                .set(results)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    QuizFragmentDirections.ActionQuizFragmentToResultFragment action =
                            QuizFragmentDirections.actionQuizFragmentToResultFragment();
                    action.setQuizId(quizId);
                    navController.navigate(action);
                } else {
                    titleView.setText(task.getException().getMessage());
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        auth = FirebaseAuth.getInstance();
        // userId stays null when auth.getCurrentUser() returns null.
        if (auth.getCurrentUser() != null) {
            userId = auth.getCurrentUser().getUid();
        }

        firestore = FirebaseFirestore.getInstance();

        // The interstitial starts loading now, so it may be ready by the end of the quiz or on
        // exit.
        setupInterstitialAd();
        AdView adView = view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        bookmarkIcon = view.findViewById(R.id.iv_bookmark);
        titleView = view.findViewById(R.id.quiz_title);
        optionOne = view.findViewById(R.id.quiz_option_one);
        optionTwo = view.findViewById(R.id.quiz_option_two);
        optionThree = view.findViewById(R.id.quiz_option_three);
        optionFour = view.findViewById(R.id.quiz_option_four);
        nextButton = view.findViewById(R.id.quiz_next_btn);
        feedbackView = view.findViewById(R.id.quiz_question_feedback);
        questionView = view.findViewById(R.id.quiz_question);
        timerView = view.findViewById(R.id.quiz_question_time);
        progressBar = view.findViewById(R.id.quiz_question_progress);
        numberView = view.findViewById(R.id.quiz_question_number);

        QuizFragmentArgs args = QuizFragmentArgs.fromBundle(getArguments());
        quizId = args.getQuizId();
        quizName = args.getQuizName();
        questionTotal = args.getTotalQuestions();

        bookmarkDatabase = new BookmarkDatabaseHelper(getActivity());

        // Questions are read from QuizCategory/{quizId}/Questions, while results are stored under
        // QuizList. The fetch is asynchronous, so no question is shown until it completes.
        firestore.collection("QuizCategory").document(quizId).collection("Questions").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // toObjects maps each document onto QuestionModel by field name, so
                            // the document fields have to match its properties such as option_a
                            // and timer.
                            allQuestions = task.getResult().toObjects(QuestionModel.class);

                            pickRandomQuestions();
                            loadFirstQuestion();
                        } else {
                            titleView.setText("Error : " + task.getException().getMessage());
                        }
                    }
                });

        optionOne.setOnClickListener(this);
        optionTwo.setOnClickListener(this);
        optionThree.setOnClickListener(this);
        optionFour.setOnClickListener(this);
        bookmarkIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press asks before leaving the running quiz
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirmExit();
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quiz_option_one:
            case R.id.quiz_option_two:
            case R.id.quiz_option_four:
            case R.id.quiz_option_three:
                checkAnswer((Button) view);
                break;
            case R.id.quiz_next_btn:

                // questionTotal is unboxed for this comparison. Equality means the last question
                // has been handled, so this tap submits.
                if (currentIndex == questionTotal) {
                    // When online, the counts are saved first and the result screen gets only the
                    // quiz id. When offline, nothing is saved and the counts are passed as string
                    // arguments instead.
                    if (isNetworkAvailable()) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            saveResults();
                            // Disabling next stops a second tap from starting another save while
                            // the write is still in flight.
                            nextButton.setEnabled(false);
                        }

                        // The listener is set after show() in both branches. It only matters when
                        // an ad was shown, and then closing the ad is what triggers the save.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                saveResults();
                                nextButton.setEnabled(false);
                            }
                        });
                    } else {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            QuizFragmentDirections.ActionQuizFragmentToResultFragment action =
                                    QuizFragmentDirections.actionQuizFragmentToResultFragment();
                            action.setQuizId(quizId);
                            action.setCorrectAnswer(String.valueOf(correctCount));
                            action.setWrongAnswer(String.valueOf(wrongCount));
                            action.setUnanswered(String.valueOf(unansweredCount));
                            navController.navigate(action);
                        }

                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                QuizFragmentDirections.ActionQuizFragmentToResultFragment action =
                                        QuizFragmentDirections.actionQuizFragmentToResultFragment();
                                action.setQuizId(quizId);
                                action.setCorrectAnswer(String.valueOf(correctCount));
                                action.setWrongAnswer(String.valueOf(wrongCount));
                                action.setUnanswered(String.valueOf(unansweredCount));
                                navController.navigate(action);
                            }
                        });
                    }


                } else {
                    // Advances to the next 1-based number, and showQuestion also restarts the
                    // timer and reopens answering.
                    currentIndex++;
                    showQuestion(currentIndex);
                    resetButtonStyles();
                }
                break;
            case R.id.iv_bookmark:

                // currentIndex stays 0 until the first question has been shown, so before that
                // there is nothing to bookmark.
                if (currentIndex == 0) break;
                BookmarkModel bookmarkModel = new BookmarkModel();
                bookmarkModel.setQuestion(selectedQuestions.get(currentIndex - 1).getQuestion());
                bookmarkModel.setAnswer(selectedQuestions.get(currentIndex - 1).getAnswer());
                // Stores only the question and its correct answer in the local bookmark database,
                // without the options.
                bookmarkDatabase.addBookmark(bookmarkModel);
                FancyToast.makeText(getActivity(),
                        "Bookmark added.",
                        Toast.LENGTH_SHORT,
                        FancyToast.INFO,
                        false).show();

                break;
        }
    }
}
