package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the name BillingActivity uses.
 */
public class CompatActivity extends AppCompatActivity {
}
