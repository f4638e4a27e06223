/*
 * Holds one question text and its answer text. The same type serves the rows QuestionAdapter shows
 * and the rows BookmarkDatabaseHelper writes and reads.
 */
package app.quiz.core;

/**
 * A question with its answer, as the GK lists show it and as a bookmark stores it.
 */
public class BookmarkModel {

    private String question, answer;

    /**
     * Leaves both fields null; the setters fill them in afterwards.
     */
    public BookmarkModel() {
    }

    public BookmarkModel(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
