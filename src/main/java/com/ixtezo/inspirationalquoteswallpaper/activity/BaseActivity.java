/*
 * Gives each screen two dialogs: one asks before closing the current activity, and one shows any
 * title and message with a plain OK. Every subclass must implement rateApp.
 */
package com.ixtezo.inspirationalquoteswallpaper.activity;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dialogs shared by the app's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {

    abstract void rateApp();

    /**
     * Only "Yes" closes this activity, through finish(). "No" has no listener and only dismisses
     * the dialog.
     */
    public void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit the app?")
                .setPositiveButton("Yes", (dialog, which) -> finish())
                .setNegativeButton("No", null)
                .show();
    }

    public void showDialogCustomMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
