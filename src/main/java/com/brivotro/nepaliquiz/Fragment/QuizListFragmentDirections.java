/*
 * Builds the navigation action from the quiz list to the quiz detail screen, carrying an optional
 * int position. The action is created empty, and setPosition stores the value in a private map.
 * Navigation then reads getActionId and getArguments, which writes the position into a new Bundle.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.brivotro.nepaliquiz.R;

import java.util.HashMap;

public class QuizListFragmentDirections {
  public static ActionQuizListFragmentToQuizDetailFragment actionQuizListFragmentToQuizDetailFragment(
      ) {
    return new ActionQuizListFragmentToQuizDetailFragment();
  }

  public static class ActionQuizListFragmentToQuizDetailFragment implements NavDirections {
    private final HashMap values = new HashMap();

    private ActionQuizListFragmentToQuizDetailFragment() {
    }

    public ActionQuizListFragmentToQuizDetailFragment setPosition(int position) {
      // The int is autoboxed into the map and unboxed again by the (int) casts in getArguments and
      // getPosition.
      this.values.put("position", position);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (values.containsKey("position")) {
        int position = (int) values.get("position");
        result.putInt("position", position);
      } else {
        // An unset position is sent as 0, the same default that getPosition returns.
        result.putInt("position", 0);
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_quizListFragment_to_quizDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      return values.containsKey("position") ? (int) values.get("position") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuizListFragmentToQuizDetailFragment that = (ActionQuizListFragmentToQuizDetailFragment) object;
      // An action with no position and one with position 0 are unequal here, although both send 0
      // and share the same hashCode.
      if (values.containsKey("position") != that.values.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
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
      result = 31 * result + getPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuizListFragmentToQuizDetailFragment(actionId=" + getActionId() + "){"
          + "position=" + getPosition()
          + "}";
    }
  }
}
