/*
 * Displays the recharge report page for the mobile number taken from the launching intent's
 * extras, inside an embedded WebView.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class RechargeRptActivity extends Activity {

    String mymobile, myrefmobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rechargerpt_activity);
        Bundle b2 = getIntent().getExtras();
        mymobile = b2.getString("mymobile");
        myrefmobile = b2.getString("myrefmobile");

        WebView mywebview = findViewById(R.id.webView1);
        // With a WebViewClient set, followed links stay inside this view instead of opening
        // another app.
        mywebview.setWebViewClient(new WebViewClient());

        mywebview.loadUrl("https://topup-portal.example/app/rechargerpt.php?mymobile=" + mymobile);
    }
}
