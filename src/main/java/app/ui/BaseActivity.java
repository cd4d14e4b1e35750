package app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares nothing of its own; all behaviour comes from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
