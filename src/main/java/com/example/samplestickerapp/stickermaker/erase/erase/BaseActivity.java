package com.example.samplestickerapp.stickermaker.erase.erase;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the module's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
