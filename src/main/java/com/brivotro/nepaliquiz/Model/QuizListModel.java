/*
 * Filled by Firestore's toObjects through the empty constructor, with each field matched to the
 * document field of the same name. questions is a primitive long, so a document without it gives
 * 0, while missing string fields stay null.
 */
package com.brivotro.nepaliquiz.Model;

/**
 * One quiz of the "QuizList" collection. The field names are the document's field names.
 */
public class QuizListModel {

    private String quiz_id, name, description, image, level;
    private long questions;

    public QuizListModel() {
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLevel() {
        return level;
    }

    public long getQuestions() {
        return questions;
    }
}
