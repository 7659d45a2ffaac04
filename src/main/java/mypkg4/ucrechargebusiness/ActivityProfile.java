/*
 * Shows the member's profile page in a WebView, chosen by the mymobile extra that the starting
 * intent must carry.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ActivityProfile extends Activity {
    String mymobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Bundle b2 = getIntent().getExtras();
        mymobile = b2.getString("mymobile");

        WebView mywebview = findViewById(R.id.webView3);
        // With a WebViewClient set, links followed on the page load in this view instead of
        // leaving the app.
        mywebview.setWebViewClient(new WebViewClient());
        mywebview.loadUrl("https://topup-portal.example/app/profile.php?mymobile=" + mymobile);
    }

}
