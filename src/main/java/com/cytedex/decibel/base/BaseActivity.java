package com.cytedex.decibel.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's own screens (splash, main, charts, camera). They call only what
 * AppCompatActivity already offers.
 */
public class BaseActivity extends AppCompatActivity {
}
