/*
 * Serves as a pass-through launcher: the splash layout is set, the main screen is started and this
 * activity finishes, all in the same onCreate.
 */
package com.galtator.smartbarcode.scanner.ui;

import android.content.Intent;
import android.os.Bundle;

import com.galtator.smartbarcode.scanner.R;

import unnamed.BaseActivity;

/**
 * The launcher: shows the splash layout, then opens the main screen and closes itself, so back
 * from the main screen does not return here.
 */
public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the AppCompat setup is done before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
