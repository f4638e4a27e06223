/*
 * Binds a list of QuizListModel to RecyclerView rows inflated from item_quiz_list, putting the
 * name, description and level into three TextViews. A tapped row's adapter position goes to the
 * OnQuizListItemClicked passed to the constructor, and the receiver indexes its own copy of the
 * same list with it. setQuizListModels only swaps the reference, so the caller has to notify the
 * adapter before the rows change on screen.
 */
package app.nepaliquiz.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.nepaliquiz.Model.QuizListModel;
import com.brivotro.nepaliquiz.R;

import java.util.List;

/**
 * One row a quiz, with its name, description and level. A tap reports the row's position.
 */
public class QuizListAdapter extends RecyclerView.Adapter<QuizListAdapter.QuizViewHolder> {

    /**
     * Null until setQuizListModels is called. getItemCount reports zero rows for null, so
     * onBindViewHolder never runs without a list.
     */
    private List<QuizListModel> quizListModels;
    private final OnQuizListItemClicked onQuizListItemClicked;

    public QuizListAdapter(OnQuizListItemClicked onQuizListItemClicked) {
        this.onQuizListItemClicked = onQuizListItemClicked;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up once the
     * adapter is notified.
     */
    public void setQuizListModels(List<QuizListModel> quizListModels) {
        this.quizListModels = quizListModels;
    }

    @NonNull
    @Override
    public QuizViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_list, parent, false);
        return new QuizViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuizViewHolder holder, int position) {
        QuizListModel quiz = quizListModels.get(position);
        holder.title.setText(quiz.getName());
        holder.description.setText(quiz.getDescription());
        holder.level.setText(quiz.getLevel());
    }

    @Override
    public int getItemCount() {
        // Null guard: RecyclerView asks for a count before the first list arrives and gets 0.
        return quizListModels == null ? 0 : quizListModels.size();
    }

    /**
     * Not static, so each holder can reach the adapter's onQuizListItemClicked field from its
     * click handler.
     */
    class QuizViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView title, description, level;

        QuizViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.list_title);
            description = itemView.findViewById(R.id.list_desc);
            level = itemView.findViewById(R.id.list_difficulty);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the position at tap time, so it reflects the row's current place in the
            // adapter, not the place it was bound at.
            onQuizListItemClicked.onItemClicked(getAdapterPosition());
        }
    }

    public interface OnQuizListItemClicked {
        void onItemClicked(int position);
    }
}
