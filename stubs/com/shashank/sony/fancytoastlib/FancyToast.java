// Stand-in for the FancyToast library, which no registry here serves: a plain Android toast of
// the same text and duration; the type and icon flag only style the real one.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.widget.Toast;

public class FancyToast {

    public static final int INFO = 1;

    private FancyToast() {
    }

    public static Toast makeText(Context context, String message, int duration, int type, boolean androidIcon) {
        return Toast.makeText(context, message, duration);
    }
}
