package com.example.shenzhen_world.weight;

import android.content.Context;

/**
 * Call dialog for a hotel's phone number: shows the number and calls it (see StartDialog).
 */
public class CallDialog extends StartDialog {

    public CallDialog(Context context, String tel) {
        super(context, tel);
    }
}
