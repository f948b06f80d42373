/*
 * Hosts a WebViewFragment in R.id.content and passes it the WebViewArg given to createIntent. The
 * argument uses the key "arg" both as the intent extra and in the fragment's arguments bundle.
 */
package nl.syrirel.app.webview

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.ui5.enableEdgeToEdge
import app.ui4.EdgeToEdgeFragment
import app.intent.extras.WebViewArgIntentKt.getWebViewArg
import nl.syrirel.R
import nl.syrirel.app.webview.model.WebViewArg

class WebViewActivity : AppCompatActivity(R.layout.activity_webview), EdgeToEdgeFragment {

    companion object IntentFactory {
        /**
         * The arg may be null; callers should build the intent here so that the extra key matches
         * the one onCreate reads.
         */
        fun createIntent(context: Activity, arg: WebViewArg?): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("arg", arg)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // On API 33 and above the arg is read through getWebViewArg. Below that it is read with
        // getSerializableExtra and the as? cast, which gives null when the extra is missing or has
        // another type.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content,
                WebViewFragment().apply { arguments = bundleOf("arg" to if (Build.VERSION.SDK_INT >= 33) getWebViewArg(intent) else intent.getSerializableExtra("arg") as? WebViewArg) }
            )
            .commit()
    }
}
