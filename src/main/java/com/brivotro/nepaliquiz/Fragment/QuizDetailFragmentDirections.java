/*
 * Describes navigation from the quiz detail screen to the quiz screen, with three optional
 * arguments: quiz id, total question count and quiz name. Callers chain the setters on an action
 * from actionToQuizFragment2 and pass it to a NavController. getArguments then copies each set
 * value into a fresh Bundle and fills fallbacks for the rest. The setters, getters, equals,
 * hashCode and toString all share one private map.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brivotro.nepaliquiz.R;

import java.util.HashMap;

public class QuizDetailFragmentDirections {
  public static ActionQuizDetailFragmentToQuizFragment2 actionToQuizFragment2() {
    return new ActionQuizDetailFragmentToQuizFragment2();
  }

  public static class ActionQuizDetailFragmentToQuizFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionQuizDetailFragmentToQuizFragment2() {
    }

    /**
     * Rejects null, so the map only holds a real id. Returns this so setters can be chained.
     */
    public ActionQuizDetailFragmentToQuizFragment2 setQuizId(@NonNull String quizId) {
      if (quizId == null) {
        throw new IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quizId", quizId);
      return this;
    }

    public ActionQuizDetailFragmentToQuizFragment2 setTotalQuestions(long totalQuestions) {
      // The long is boxed under the key total_questions, which differs from the method's
      // camel-case name. The receiving side must read that snake-case key.
      this.arguments.put("total_questions", totalQuestions);
      return this;
    }

    public ActionQuizDetailFragmentToQuizFragment2 setQuizName(@NonNull String quizName) {
      if (quizName == null) {
        throw new IllegalArgumentException("Argument \"quizName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("quizName", quizName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("quizId")) {
        String quizId = (String) arguments.get("quizId");
        __outBundle.putString("quizId", quizId);
      } else {
        // An unset id is written as the four-letter text null, not as a null reference, so a
        // reader always gets a non-null string.
        __outBundle.putString("quizId", "null");
      }
      if (arguments.containsKey("total_questions")) {
        long totalQuestions = (long) arguments.get("total_questions");
        __outBundle.putLong("total_questions", totalQuestions);
      } else {
        // An unset count is written as 0L.
        __outBundle.putLong("total_questions", 0L);
      }
      if (arguments.containsKey("quizName")) {
        String quizName = (String) arguments.get("quizName");
        __outBundle.putString("quizName", quizName);
      } else {
        // An unset name gets the same text fallback as the id.
        __outBundle.putString("quizName", "null");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_quizDetailFragment_to_quizFragment2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuizId() {
      return (String) arguments.get("quizId");
    }

    @SuppressWarnings("unchecked")
    public long getTotalQuestions() {
      // Unboxes the stored Long from the map only, so it depends on setTotalQuestions having been
      // called first. The 0L fallback exists only in getArguments.
      return (long) arguments.get("total_questions");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuizName() {
      return (String) arguments.get("quizName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionQuizDetailFragmentToQuizFragment2 that = (ActionQuizDetailFragmentToQuizFragment2) object;
        // Each argument is compared in two steps: first whether both actions set it, then whether
        // the values match.
        if (arguments.containsKey("quizId") != that.arguments.containsKey("quizId")) {
          return false;
        }
        if (getQuizId() != null ? !getQuizId().equals(that.getQuizId()) : that.getQuizId() != null) {
          return false;
        }
        if (arguments.containsKey("total_questions") != that.arguments.containsKey("total_questions")) {
          return false;
        }
        if (getTotalQuestions() != that.getTotalQuestions()) {
          return false;
        }
        if (arguments.containsKey("quizName") != that.arguments.containsKey("quizName")) {
          return false;
        }
        if (getQuizName() != null ? !getQuizName().equals(that.getQuizName()) : that.getQuizName() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getQuizId() != null ? getQuizId().hashCode() : 0);
      // Folds the 64-bit count into 32 bits by XOR-ing the high half with the low half. For a
      // count of 5 the high half is 0, so the term is 5.
      result = 31 * result + (int) (getTotalQuestions() ^ (getTotalQuestions() >>> 32));
      result = 31 * result + (getQuizName() != null ? getQuizName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuizDetailFragmentToQuizFragment2(actionId=" + getActionId() + "){"
          + "quizId=" + getQuizId()
          + ", totalQuestions=" + getTotalQuestions()
          + ", quizName=" + getQuizName()
          + "}";
    }
  }
}
