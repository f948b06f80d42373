/*
 * Hosts the scanner navigation layout inside an activity.
 */
package nl.syrirel.app.qrcode

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui4.EdgeToEdgeFragment
import app.ui5.enableEdgeToEdge

class ScanningNavigationActivity : AppCompatActivity(), EdgeToEdgeFragment {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before the layout is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        this.setContentView(2131558438)
    }
}
