package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.AuthResult;
import com.brivotro.nepaliquiz.R;

/**
 * Splash screen that moves on to the quiz list once the account step has finished.
 */
public class SphashscreenFragment extends Fragment {

    private FirebaseAuth firebaseAuth;
    private NavController navController;
    private TextView feedbackText;
    private ProgressBar progressBar;

    public SphashscreenFragment() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // When getCurrentUser() returns null, the screen shows "Creating Account..." and navigation waits for
        // the task from signInAnonymously(). It happens only if that task succeeds. Otherwise navigation happens
        // at once.
        if (firebaseAuth.getCurrentUser() == null) {
            feedbackText.setText("Creating Account...");
            //user not logged in
            firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    if(task.isSuccessful()){
                        feedbackText.setText("Account Created...");
                        navController.navigate(R.id.action_sphashscreenFragment_to_quizListFragment);
                    }else {
                        // On failure the exception is logged and shown, and no navigation happens.
                        Log.d("Error", "Start Log : ", task.getException());
                        feedbackText.setText("Error : " + task.getException().getMessage());
                    }

                }
            });
        } else {
            //user loggedin
            feedbackText.setText("Logged in...");
            navController.navigate(R.id.action_sphashscreenFragment_to_quizListFragment);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_sphashscreen, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fields used in onStart() are assigned here; findNavController needs this view to sit
        // inside a navigation host.
        navController = Navigation.findNavController(view);
        firebaseAuth = FirebaseAuth.getInstance();

        feedbackText = view.findViewById(R.id.start_feedback);
        progressBar = view.findViewById(R.id.pb_start_progress);
        feedbackText.setText("Checking User Account...");

    }


}
