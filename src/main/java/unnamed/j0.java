package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompatActivity under the scrambled name CreatorQrCodeActivity and ResultScannedActivity use.
 */
public class j0 extends AppCompatActivity {
}
