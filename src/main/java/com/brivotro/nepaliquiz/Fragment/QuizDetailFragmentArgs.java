/*
 * Reads an int position argument from the Bundle passed to the quiz detail screen. fromBundle is
 * the only entry point, and it always stores a value, so getPosition always finds the key.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class QuizDetailFragmentArgs {
  private final HashMap arguments = new HashMap();

  private QuizDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static QuizDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QuizDetailFragmentArgs __result = new QuizDetailFragmentArgs();
    bundle.setClassLoader(QuizDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("position")) {
      int position;
      // Reached only when the key exists. The int is boxed into the map here, and getPosition
      // unboxes it again.
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      // A bundle without the key yields position 0.
      __result.arguments.put("position", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    return (int) arguments.get("position");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      QuizDetailFragmentArgs that = (QuizDetailFragmentArgs) object;
      if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
        return false;
      }
      if (getPosition() != that.getPosition()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: position 4 gives 31*1+4 = 35.
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "QuizDetailFragmentArgs{"
        + "position=" + getPosition()
        + "}";
  }
}
