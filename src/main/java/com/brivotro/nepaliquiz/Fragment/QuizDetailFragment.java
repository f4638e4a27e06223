/*
 * Shows one quiz from the activity-scoped quiz list, chosen by the position in the navigation
 * arguments, along with the user's last score for it, and starts that quiz on tap. onViewCreated
 * binds the views and gets the Firebase instances. onActivityCreated then observes the shared
 * list, fills the views, stores quizId, quizName and questionCount, and calls loadResults. onClick
 * reads those stored fields to build the navigation action to the quiz screen, so it depends on
 * the observer having run first.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.nepaliquiz.ui.QuizListViewModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.brivotro.nepaliquiz.Model.QuizListModel;
import com.brivotro.nepaliquiz.R;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;

public class QuizDetailFragment extends Fragment implements View.OnClickListener {

    private NavController navController;
    private ImageView imageView;
    private TextView titleView, descView, difficultyView, questionsView, scoreView;
    private ImageView startButton;
    private int quizPosition;
    private QuizListViewModel viewModel;
    private FirebaseFirestore firestore;
    private String quizId, quizName;
    private long questionCount = 0;
    private FirebaseAuth auth;

    /**
     * Returns false when there is no active network, and true when the active one is connected or
     * still connecting, so a link that is still being set up already counts as available.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Reads the current user's document under QuizList/{quizId}/Results, the same path where the
     * quiz screen writes its correct, wrong and unanswered counts, and shows the share of correct
     * answers. It needs quizId, so it must run after the observer has set it.
     */
    private void loadResults() {
        firestore.collection("QuizList").document(quizId).collection("Results")
                .document(auth.getCurrentUser().getUid())
                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot results = task.getResult();
                    // A missing document means this user has no stored result for the quiz, and
                    // the score view is left unchanged.
                    if (results != null && results.exists()) {
                        Long correct = results.getLong("correct");
                        Long wrong = results.getLong("wrong");
                        Long unanswered = results.getLong("unanswered");
                        Long total = correct + wrong + unanswered;
                        // Integer division truncates: 7 correct, 2 wrong and 1 unanswered give 700
                        // / 10 = 70, while 2 correct of 3 give 200 / 3 = 66, shown as "66%".
                        Long percentage = (correct * 100) / total;
                        scoreView.setText(percentage + "%");
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quiz_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is the controller of the navigation host that contains this view, and onClick
        // navigates with it.
        navController = Navigation.findNavController(view);

        QuizDetailFragmentArgs args = QuizDetailFragmentArgs.fromBundle(getArguments());
        // An index into the list the observer receives, so it only points at the right quiz within
        // that same list ordering.
        quizPosition = args.getPosition();

        imageView = view.findViewById(R.id.details_image);
        titleView = view.findViewById(R.id.details_title);
        descView = view.findViewById(R.id.details_desc);
        difficultyView = view.findViewById(R.id.details_difficulty_text);
        questionsView = view.findViewById(R.id.details_questions_text);
        scoreView = view.findViewById(R.id.details_score_text);
        AdView adView = view.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        startButton = view.findViewById(R.id.details_start_btn);
        startButton.setOnClickListener(this);

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment shares the QuizListViewModel instance and its
        // data with other fragments of that activity instead of getting a fresh one.
        viewModel = new ViewModelProvider(getActivity()).get(QuizListViewModel.class);
        // Bound to the view lifecycle owner, so updates stop once the view is destroyed. Each new
        // list emission refills the views and repeats the score lookup.
        viewModel.getQuizListModelData().observe(getViewLifecycleOwner(), new Observer<List<QuizListModel>>() {
            @Override
            public void onChanged(List<QuizListModel> quizListModels) {
                Glide.with(getContext())
                        .load(quizListModels.get(quizPosition).getImage())
                        .centerCrop().placeholder(R.drawable.placeholder_image).into(imageView);
                titleView.setText(quizListModels.get(quizPosition).getName());
                descView.setText(quizListModels.get(quizPosition).getDescription());
                difficultyView.setText(quizListModels.get(quizPosition).getLevel());
                questionsView.setText(quizListModels.get(quizPosition).getQuestions() +"");

                quizId = quizListModels.get(quizPosition).getQuiz_id();
                quizName = quizListModels.get(quizPosition).getName();
                // Passed on as the totalQuestions argument of the quiz screen, which uses it both
                // as the number of questions to draw and as the number of the last question.
                questionCount = quizListModels.get(quizPosition).getQuestions();

                loadResults();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // quizId, quizName and questionCount come from the observer; until it has delivered, they
        // keep their initial values and a tap on start does nothing.
        if (view.getId() == R.id.details_start_btn){
            if (isNetworkAvailable()){
                if (quizId == null) return;
                // The action carries id, name and count to QuizFragment, which loads questions by
                // the id and draws count of them.
                QuizDetailFragmentDirections.ActionQuizDetailFragmentToQuizFragment2 action =
                        QuizDetailFragmentDirections.actionToQuizFragment2();
                action.setQuizId(quizId);
                action.setQuizName(quizName);
                action.setTotalQuestions(questionCount);
                navController.navigate(action);
            }else {
                // When offline, starting only shows a notice, because the quiz screen fetches its
                // questions from Firestore; the quiz screen is not opened.
                FancyToast.makeText(getActivity(),
                        "No internet connected, we need internet to load quiz data..",
                        Toast.LENGTH_SHORT,
                        FancyToast.INFO,
                        false).show();
            }
        }
    }
}
