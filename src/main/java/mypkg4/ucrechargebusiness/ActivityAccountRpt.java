/*
 * Shows an account report rendered by the server inside a WebView. The caller's mobile, member
 * type, stock and minimum balance come from the launching extras and are sent as URL-encoded query
 * parameters. Pressing back opens the login screen instead of returning to the previous screen.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ActivityAccountRpt extends Activity {
String mymobile,mymemtype,mystock,minbal;


 @Override
protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  

	  setContentView(R.layout.activity_accountrpt); 
	  
	  
	  Bundle b2 = getIntent().getExtras();
	  mymobile = b2.getString("mymobile");
	  mymemtype = b2.getString("mymemtype");
	  mystock= b2.getString("mystock");
	  minbal= b2.getString("minbal");  
	  WebView mywebview = findViewById(R.id.webView1);
      mywebview.getSettings().setJavaScriptEnabled(true);
      // Without a WebViewClient, following a link would hand the page off to an external browser.
      // With this client, navigation stays inside this WebView.
      mywebview.setWebViewClient(new WebViewClient());
      
      
      // Each value is escaped separately, so "Master Distributor" is sent as
      // "Master%20Distributor", and an & inside a value cannot start a new parameter.
      mywebview.loadUrl("https://portal.example/app/accountrpt.php?mymobile="+Uri.encode(mymobile)+"&mymemtype="+Uri.encode(mymemtype)+"&mystock="+Uri.encode(mystock)+"&minbal="+Uri.encode(minbal) );
     
 }
 
/**
 * super.onBackPressed is not called, so this activity is not finished. Back instead starts a new
 * ActivityLogin on top of it.
 */
@Override
public void onBackPressed() {
	Intent intent2 = new Intent(getApplicationContext(),ActivityLogin.class);
	startActivity(intent2);
}

}
