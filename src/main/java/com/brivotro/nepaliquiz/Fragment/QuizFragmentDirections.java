/*
 * Builds the navigation action from the quiz screen to the result screen, carrying the quiz id and
 * three result strings. Callers get a blank action from actionQuizFragmentToResultFragment, chain
 * the setters, and hand it to navigation, which reads getActionId and getArguments. The setters
 * fill a private map. getArguments copies that map into a new Bundle under the same keys that
 * ResultFragmentArgs.fromBundle reads, so the key names must stay identical in both files.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.brivotro.nepaliquiz.R;

import java.util.HashMap;

public class QuizFragmentDirections {
  /**
   * Returns an action with no arguments set. Every setter is optional, and an unset argument later
   * travels as the string "null".
   */
  public static ActionQuizFragmentToResultFragment actionQuizFragmentToResultFragment() {
    return new ActionQuizFragmentToResultFragment();
  }

  public static class ActionQuizFragmentToResultFragment implements NavDirections {
    /**
     * Holds only the arguments whose setter was called, so containsKey tells set from unset. All
     * values are Strings.
     */
    private final HashMap values = new HashMap();

    private ActionQuizFragmentToResultFragment() {
    }

    public ActionQuizFragmentToResultFragment setQuizId(String quizId) {
      // Null is rejected here rather than stored, so a present key never maps to null. Values
      // passed through these setters therefore never trip the null check in
      // ResultFragmentArgs.fromBundle.
      if (quizId == null) {
        throw new IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.");
      }
      this.values.put("quizId", quizId);
      // Returns this so calls can be chained, e.g. action.setQuizId(id).setCorrectAnswer(c).
      return this;
    }

    public ActionQuizFragmentToResultFragment setCorrectAnswer(String correctAnswer) {
      if (correctAnswer == null) {
        throw new IllegalArgumentException("Argument \"correctAnswer\" is marked as non-null but was passed a null value.");
      }
      this.values.put("correctAnswer", correctAnswer);
      return this;
    }

    public ActionQuizFragmentToResultFragment setWrongAnswer(String wrongAnswer) {
      if (wrongAnswer == null) {
        throw new IllegalArgumentException("Argument \"wrongAnswer\" is marked as non-null but was passed a null value.");
      }
      this.values.put("wrongAnswer", wrongAnswer);
      return this;
    }

    public ActionQuizFragmentToResultFragment setUnanswered(String unanswered) {
      if (unanswered == null) {
        throw new IllegalArgumentException("Argument \"unanswered\" is marked as non-null but was passed a null value.");
      }
      this.values.put("unanswered", unanswered);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on every call. Setter calls made afterwards show up in the next
      // call, but not in bundles already handed out.
      Bundle result = new Bundle();
      if (values.containsKey("quizId")) {
        String quizId = (String) values.get("quizId");
        result.putString("quizId", quizId);
      } else {
        // Unset arguments are written as the literal string "null". The receiver therefore always
        // finds all four keys and cannot tell an unset value from one set to "null".
        result.putString("quizId", "null");
      }
      if (values.containsKey("correctAnswer")) {
        String correctAnswer = (String) values.get("correctAnswer");
        result.putString("correctAnswer", correctAnswer);
      } else {
        result.putString("correctAnswer", "null");
      }
      if (values.containsKey("wrongAnswer")) {
        String wrongAnswer = (String) values.get("wrongAnswer");
        result.putString("wrongAnswer", wrongAnswer);
      } else {
        result.putString("wrongAnswer", "null");
      }
      if (values.containsKey("unanswered")) {
        String unanswered = (String) values.get("unanswered");
        result.putString("unanswered", unanswered);
      } else {
        result.putString("unanswered", "null");
      }
      return result;
    }

    @Override
    public int getActionId() {
      // This is the resource id of the navigation graph action. It is also part of equals,
      // hashCode and toString.
      return R.id.action_quizFragment_to_resultFragment;
    }

    @SuppressWarnings("unchecked")
    public String getQuizId() {
      // Unlike getArguments, the getters return a Java null for an unset argument, because
      // HashMap.get returns null for a missing key.
      return (String) values.get("quizId");
    }

    @SuppressWarnings("unchecked")
    public String getCorrectAnswer() {
      return (String) values.get("correctAnswer");
    }

    @SuppressWarnings("unchecked")
    public String getWrongAnswer() {
      return (String) values.get("wrongAnswer");
    }

    @SuppressWarnings("unchecked")
    public String getUnanswered() {
      return (String) values.get("unanswered");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuizFragmentToResultFragment that = (ActionQuizFragmentToResultFragment) object;
      // Comparing presence first keeps an unset argument distinct from one set to "null", even
      // though both produce the same bundle.
      if (values.containsKey("quizId") != that.values.containsKey("quizId")) {
        return false;
      }
      if (getQuizId() != null ? !getQuizId().equals(that.getQuizId()) : that.getQuizId() != null) {
        return false;
      }
      if (values.containsKey("correctAnswer") != that.values.containsKey("correctAnswer")) {
        return false;
      }
      if (getCorrectAnswer() != null ? !getCorrectAnswer().equals(that.getCorrectAnswer()) : that.getCorrectAnswer() != null) {
        return false;
      }
      if (values.containsKey("wrongAnswer") != that.values.containsKey("wrongAnswer")) {
        return false;
      }
      if (getWrongAnswer() != null ? !getWrongAnswer().equals(that.getWrongAnswer()) : that.getWrongAnswer() != null) {
        return false;
      }
      if (values.containsKey("unanswered") != that.values.containsKey("unanswered")) {
        return false;
      }
      if (getUnanswered() != null ? !getUnanswered().equals(that.getUnanswered()) : that.getUnanswered() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Unset arguments contribute 0, which matches equals treating two unset values as equal.
      result = 31 * result + (getQuizId() != null ? getQuizId().hashCode() : 0);
      result = 31 * result + (getCorrectAnswer() != null ? getCorrectAnswer().hashCode() : 0);
      result = 31 * result + (getWrongAnswer() != null ? getWrongAnswer().hashCode() : 0);
      result = 31 * result + (getUnanswered() != null ? getUnanswered().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuizFragmentToResultFragment(actionId=" + getActionId() + "){"
          + "quizId=" + getQuizId()
          + ", correctAnswer=" + getCorrectAnswer()
          + ", wrongAnswer=" + getWrongAnswer()
          + ", unanswered=" + getUnanswered()
          + "}";
    }
  }
}
