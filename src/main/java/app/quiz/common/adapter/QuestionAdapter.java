/*
 * Shows question and answer pairs in RecyclerView rows inflated from item_question, with the
 * question in one TextView and the answer in another. The list arrives once through the
 * constructor and is read by position on every bind. Rows therefore show whatever that list holds
 * at the moment each one is bound.
 */
package app.quiz.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.nepaliquiz.R;

import app.quiz.core.BookmarkModel;

import java.util.ArrayList;

/**
 * One row a question and answer pair.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private final Context context;
    /**
     * The caller's list, used directly. getItemCount calls size on it, so it must not be null.
     */
    private final ArrayList<BookmarkModel> questions;

    public QuestionAdapter(Context context, ArrayList<BookmarkModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given at construction rather than the parent's. attachToRoot
        // is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        holder.question.setText(questions.get(position).getQuestion());
        holder.answer.setText(questions.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Static because it needs nothing from the adapter. It only caches the two TextViews so that
     * binding skips repeated findViewById calls.
     */
    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        private final TextView question, answer;

        QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.item_question);
            answer = itemView.findViewById(R.id.item_answer);
        }
    }
}
