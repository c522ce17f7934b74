package com.zalnolin.fmslib.ui;

import androidx.appcompat.app.AppCompatActivity;

public class FMSActivity extends AppCompatActivity {

    /**
     * 0 is the compact size class: the smallest screen width is under 600dp. Anything wider is 1.
     */
    public int getSizeClass() {
        int smallestWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
        return smallestWidthDp < 600 ? 0 : 1;
    }
}
