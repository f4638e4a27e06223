/*
 * Reads the result screen's arguments (the quiz id and the correct, wrong and unanswered strings)
 * from a Bundle into a private map behind typed getters. fromBundle is the only way to get an
 * instance, and it fills all four keys, using the string "null" for any key the bundle lacks.
 * These are the same keys that
 * QuizFragmentDirections.ActionQuizFragmentToResultFragment.getArguments writes. equals, hashCode
 * and toString work only through the getters.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import java.util.HashMap;

public class ResultFragmentArgs {
  /**
   * Maps each argument name to its String value. After fromBundle, all four keys are present.
   */
  private final HashMap values = new HashMap();

  private ResultFragmentArgs() {
  }

  public static ResultFragmentArgs fromBundle(Bundle bundle) {
    ResultFragmentArgs result = new ResultFragmentArgs();
    // Sets this class's loader on the bundle before reading, so any unparceling this triggers
    // resolves classes with the app's loader.
    bundle.setClassLoader(ResultFragmentArgs.class.getClassLoader());
    // Each argument follows the same rule. A present, non-null value is stored, a present null
    // throws IllegalArgumentException, and an absent key becomes "null".
    if (bundle.containsKey("quizId")) {
      String quizId;
      quizId = bundle.getString("quizId");
      if (quizId == null) {
        throw new IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.");
      }
      result.values.put("quizId", quizId);
    } else {
      result.values.put("quizId", "null");
    }
    // Each key is checked independently of quizId, so a bundle with only some keys still yields an
    // instance, and the missing ones read back as "null".
    if (bundle.containsKey("correctAnswer")) {
      String correctAnswer;
      correctAnswer = bundle.getString("correctAnswer");
      if (correctAnswer == null) {
        throw new IllegalArgumentException("Argument \"correctAnswer\" is marked as non-null but was passed a null value.");
      }
      result.values.put("correctAnswer", correctAnswer);
    } else {
      result.values.put("correctAnswer", "null");
    }
    if (bundle.containsKey("wrongAnswer")) {
      String wrongAnswer;
      wrongAnswer = bundle.getString("wrongAnswer");
      if (wrongAnswer == null) {
        throw new IllegalArgumentException("Argument \"wrongAnswer\" is marked as non-null but was passed a null value.");
      }
      result.values.put("wrongAnswer", wrongAnswer);
    } else {
      result.values.put("wrongAnswer", "null");
    }
    if (bundle.containsKey("unanswered")) {
      String unanswered;
      unanswered = bundle.getString("unanswered");
      if (unanswered == null) {
        throw new IllegalArgumentException("Argument \"unanswered\" is marked as non-null but was passed a null value.");
      }
      result.values.put("unanswered", unanswered);
    } else {
      result.values.put("unanswered", "null");
    }
    return result;
  }

  /**
   * The cast is to String because fromBundle stores only Strings. For an instance from fromBundle
   * this never returns a Java null.
   */
  @SuppressWarnings("unchecked")
  public String getQuizId() {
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
    ResultFragmentArgs that = (ResultFragmentArgs) object;
    // For two instances from fromBundle, both sides always hold all four keys. These presence
    // checks therefore pass, and the comparison rests on the string values.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the four strings in a fixed order with multiplier 31, so swapping two values, such
    // as the correct and wrong counts, usually changes the hash.
    result = 31 * result + (getQuizId() != null ? getQuizId().hashCode() : 0);
    result = 31 * result + (getCorrectAnswer() != null ? getCorrectAnswer().hashCode() : 0);
    result = 31 * result + (getWrongAnswer() != null ? getWrongAnswer().hashCode() : 0);
    result = 31 * result + (getUnanswered() != null ? getUnanswered().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResultFragmentArgs{"
        + "quizId=" + getQuizId()
        + ", correctAnswer=" + getCorrectAnswer()
        + ", wrongAnswer=" + getWrongAnswer()
        + ", unanswered=" + getUnanswered()
        + "}";
  }
}
