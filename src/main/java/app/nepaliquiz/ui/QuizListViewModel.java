/*
 * Starts one read of the whole "QuizList" Firestore collection as soon as the view model is built.
 * It publishes the documents as QuizListModel objects through LiveData, so screens that observe
 * later still receive the last list. Nothing triggers a second read, so the list holds what the
 * collection contained when the instance was created.
 */
package app.nepaliquiz.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.brivotro.nepaliquiz.Model.QuizListModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

/**
 * Holds the quizzes of the "QuizList" collection for the list and detail screens, which share one
 * instance through their activity.
 */
public class QuizListViewModel extends ViewModel {

    /**
     * Has no value until the read succeeds. A failed read leaves it unset, so observers are never
     * called in that case.
     */
    private final MutableLiveData<List<QuizListModel>> quizListModelData = new MutableLiveData<>();

    public QuizListViewModel() {
        FirebaseFirestore.getInstance().collection("QuizList").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // addOnCompleteListener without an executor calls back on the main
                            // thread, which is why setValue may be used here. toObjects builds
                            // each QuizListModel by matching document field names.
                            quizListModelData.setValue(task.getResult().toObjects(QuizListModel.class));
                        }
                    }
                });
    }

    public LiveData<List<QuizListModel>> getQuizListModelData() {
        return quizListModelData;
    }
}
