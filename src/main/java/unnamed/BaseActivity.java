package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's main, creator and result screens: an AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
