/*
 * Firestore fills these fields by name through the empty constructor, so option_a is read from the
 * document field option_a. timer is a boxed Long, so it stays null when a document has no timer
 * field. The string fields likewise stay null when their field is missing.
 */
package com.brivotro.nepaliquiz.Model;

/**
 * One question of a quiz, read from "QuizCategory/&lt;quiz_id&gt;/Questions". The timer is in seconds.
 */
public class QuestionModel {

    private String question, option_a, option_b, option_c, option_d, answer;
    private Long timer;

    public QuestionModel() {
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_a() {
        return option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public String getOption_c() {
        return option_c;
    }

    public String getOption_d() {
        return option_d;
    }

    public String getAnswer() {
        return answer;
    }

    public Long getTimer() {
        return timer;
    }
}
