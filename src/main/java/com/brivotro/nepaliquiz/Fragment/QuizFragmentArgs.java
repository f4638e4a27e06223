/*
 * Reads the quiz screen's arguments out of a Bundle into a private map and exposes them through
 * typed getters. The constructor is private, so fromBundle is the only way to get an instance. It
 * fills all three keys, either from the bundle or with a default, so the getters never meet a
 * missing key. equals, hashCode and toString all go through the getters, so they work on the
 * stored values, not on the bundle.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import java.util.HashMap;

public class QuizFragmentArgs {
  /**
   * Keyed by the bundle key names. quizId and quizName map to Strings, and total_questions maps to
   * a boxed Long that the getters cast back.
   */
  private final HashMap values = new HashMap();

  private QuizFragmentArgs() {
  }

  public static QuizFragmentArgs fromBundle(Bundle bundle) {
    QuizFragmentArgs result = new QuizFragmentArgs();
    bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
    // A key that is present but maps to null throws. An absent key falls back to the
    // four-character string "null", so getQuizId never returns a Java null for an instance made
    // here.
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
    if (bundle.containsKey("total_questions")) {
      long totalQuestions;
      totalQuestions = bundle.getLong("total_questions");
      result.values.put("total_questions", totalQuestions);
    } else {
      // A missing count defaults to 0L. It is stored boxed, so getTotalQuestions unboxes it
      // through the (long) cast.
      result.values.put("total_questions", 0L);
    }
    if (bundle.containsKey("quizName")) {
      String quizName;
      quizName = bundle.getString("quizName");
      if (quizName == null) {
        throw new IllegalArgumentException("Argument \"quizName\" is marked as non-null but was passed a null value.");
      }
      result.values.put("quizName", quizName);
    } else {
      result.values.put("quizName", "null");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public String getQuizId() {
    return (String) values.get("quizId");
  }

  @SuppressWarnings("unchecked")
  public long getTotalQuestions() {
    return (long) values.get("total_questions");
  }

  @SuppressWarnings("unchecked")
  public String getQuizName() {
    return (String) values.get("quizName");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QuizFragmentArgs that = (QuizFragmentArgs) object;
    if (values.containsKey("quizId") != that.values.containsKey("quizId")) {
      return false;
    }
    if (getQuizId() != null ? !getQuizId().equals(that.getQuizId()) : that.getQuizId() != null) {
      return false;
    }
    if (values.containsKey("total_questions") != that.values.containsKey("total_questions")) {
      return false;
    }
    if (getTotalQuestions() != that.getTotalQuestions()) {
      return false;
    }
    if (values.containsKey("quizName") != that.values.containsKey("quizName")) {
      return false;
    }
    if (getQuizName() != null ? !getQuizName().equals(that.getQuizName()) : that.getQuizName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getQuizId() != null ? getQuizId().hashCode() : 0);
    // Folds the 64-bit count into 32 bits by XORing its high and low halves. For example, 10 gives
    // 10, and 0x100000005 gives 1 ^ 5 = 4.
    result = 31 * result + (int) (getTotalQuestions() ^ (getTotalQuestions() >>> 32));
    result = 31 * result + (getQuizName() != null ? getQuizName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuizFragmentArgs{"
        + "quizId=" + getQuizId()
        + ", totalQuestions=" + getTotalQuestions()
        + ", quizName=" + getQuizName()
        + "}";
  }
}
