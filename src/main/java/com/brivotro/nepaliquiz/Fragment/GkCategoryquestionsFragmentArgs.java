/*
 * Reads the gkCategory argument from the Bundle passed to the category questions screen and
 * exposes it through getGkCategory. fromBundle is the only way to get an instance, because the
 * constructor is private. It fills the map once and nothing changes it afterwards, so equality and
 * hashing depend on that single value.
 */
package com.brivotro.nepaliquiz.Fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class GkCategoryquestionsFragmentArgs {
  private final HashMap arguments = new HashMap();

  private GkCategoryquestionsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static GkCategoryquestionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GkCategoryquestionsFragmentArgs __result = new GkCategoryquestionsFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(GkCategoryquestionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("gkCategory")) {
      String gkCategory;
      gkCategory = bundle.getString("gkCategory");
      // A key that is present but maps to null is rejected. A missing key goes to the fallback
      // below instead.
      if (gkCategory == null) {
        throw new IllegalArgumentException("Argument \"gkCategory\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("gkCategory", gkCategory);
    } else {
      // With no key, the category is the text default, the same fallback the sending action
      // writes. As a result, getGkCategory never returns null.
      __result.arguments.put("gkCategory", "default");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getGkCategory() {
    return (String) arguments.get("gkCategory");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && getClass() == object.getClass()) {
      GkCategoryquestionsFragmentArgs that = (GkCategoryquestionsFragmentArgs) object;
      if (arguments.containsKey("gkCategory") != that.arguments.containsKey("gkCategory")) {
        return false;
      }
      if (getGkCategory() != null ? !getGkCategory().equals(that.getGkCategory()) : that.getGkCategory() != null) {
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
    return result;
  }

  @Override
  public String toString() {
    return "GkCategoryquestionsFragmentArgs{"
        + "gkCategory=" + getGkCategory()
        + "}";
  }
}
