/*
 * Builds the navigation request that moves from the category screen to the category questions
 * screen, carrying one string argument named gkCategory. A caller gets a fresh action from
 * actionToGkCategoryquestions, may set the category, and passes the action to a NavController,
 * which reads getActionId and getArguments. Values stay in a private map until getArguments copies
 * them into a new Bundle.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brivotro.nepaliquiz.R;

import java.util.HashMap;

public class GkCategoryFragmentDirections {
  /**
   * Each call returns a new, empty action, so a category set on one action never shows up on
   * another.
   */
  public static ActionGkCategoryFragmentToGkCategoryquestionsFragment actionToGkCategoryquestions(
      ) {
    return new ActionGkCategoryFragmentToGkCategoryquestionsFragment();
  }

  public static class ActionGkCategoryFragmentToGkCategoryquestionsFragment implements NavDirections {
    /**
     * Holds only the arguments a caller has set. A missing key is how getArguments knows to use
     * its fallback.
     */
    private final HashMap arguments = new HashMap();

    private ActionGkCategoryFragmentToGkCategoryquestionsFragment() {
    }

    public ActionGkCategoryFragmentToGkCategoryquestionsFragment setGkCategory(
        @NonNull String gkCategory) {
      // The annotation alone does not stop a null at run time, so this check keeps nulls out of
      // the map.
      if (gkCategory == null) {
        throw new IllegalArgumentException("Argument \"gkCategory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gkCategory", gkCategory);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("gkCategory")) {
        String gkCategory = (String) arguments.get("gkCategory");
        __outBundle.putString("gkCategory", gkCategory);
      } else {
        // If setGkCategory was never called, the receiver still gets a value: the literal text
        // default.
        __outBundle.putString("gkCategory", "default");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_gk_categoryFragment_to_gk_categoryquestionsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGkCategory() {
      // Reads only the map, so it returns null when no category was set; the fallback exists only
      // in getArguments.
      return (String) arguments.get("gkCategory");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionGkCategoryFragmentToGkCategoryquestionsFragment that = (ActionGkCategoryFragmentToGkCategoryquestionsFragment) object;
        // Comparing presence first means an action with the category set never equals one without
        // it.
        if (arguments.containsKey("gkCategory") != that.arguments.containsKey("gkCategory")) {
          return false;
        }
        if (getGkCategory() != null ? !getGkCategory().equals(that.getGkCategory()) : that.getGkCategory() != null) {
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
      result = 31 * result + (getGkCategory() != null ? getGkCategory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGkCategoryFragmentToGkCategoryquestionsFragment(actionId=" + getActionId() + "){"
          + "gkCategory=" + getGkCategory()
          + "}";
    }
  }
}
