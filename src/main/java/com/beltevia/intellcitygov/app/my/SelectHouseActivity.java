/*
 * Shows the house-selection layout and nothing else; since it extends AppCompatActivity directly,
 * it skips the base classes' stack registration and stored-value setup.
 */
package com.beltevia.intellcitygov.app.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.beltevia.intellcitygov.R;

/**
 * 选择房屋
 */
public class SelectHouseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_house);
    }
}
