/*
 * Shared, lock-guarded cache of typefaces loaded from the assets "fonts/" folder, keyed by file
 * name.
 */
package com.afollestad.materialdialogs.a;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.g.k;

public class c_2 {
  private static final k<String, Typeface> a;

  static {
    a = new k<String, Typeface>();
  }

  public static Typeface a(Context context, String name) {
    synchronized (a) {
      Typeface typeface;
      if (!a.containsKey(name)) {
        try {
          typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", name));
          a.put(name, typeface);
        } catch (RuntimeException e) {
          typeface = null;
        }
      } else {
        typeface = a.get(name);
      }
      return typeface;
    }
  }
}
