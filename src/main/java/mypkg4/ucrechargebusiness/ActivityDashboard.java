/*
 * Acts as the home screen. It shows a welcome line with the caller's mobile and stock and opens
 * the other screens. The session values are read once from the launching extras. Each navigation
 * method then copies only the keys its target reads into a new Bundle. The public methods that
 * take a View serve as click handlers, and the options menu opens the payment, account-creation
 * and profile screens.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ActivityDashboard extends Activity {

	/**
	 * Bundle.getString returns null for a key that is absent, so a missing session value is passed
	 * on to later screens as null.
	 */
	String mymobile, mymemtype, myemail, myrefmobile, mystock,minbal;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dashboard);
		
		Bundle b2 = getIntent().getExtras();
		mymobile = b2.getString("mymobile");
		mymemtype = b2.getString("mymemtype");
		myemail = b2.getString("myemail");
		mystock= b2.getString("mystock");    
		minbal = b2.getString("minbal");
		myrefmobile= b2.getString("myrefmobile");   
		

	TextView tv = findViewById(R.id.textView);
	// String concatenation turns a null value into the text "null" instead of throwing.
	tv.setText("Welcome " + mymobile + " Stock "+mystock);
		
	}

	/**
	 * Closes only the dashboard, which returns the user to whichever activity lies below it in the
	 * task.
	 */
	public void logout(View arg0) {
		finish();
	}

	/**
	 * Opens the account report. The four keys set here are exactly the ones ActivityAccountRpt
	 * reads.
	 */
	public void downList(View args0) {
		Bundle b1 = new Bundle();
		b1.putString("mymobile", mymobile);
		b1.putString("mymemtype", mymemtype);
		b1.putString("mystock",mystock);
		b1.putString("minbal",minbal);
		Intent i = new Intent(getApplicationContext(), ActivityAccountRpt.class);
		i.putExtras(b1);
		startActivity(i);
	}
	
	public void prepaidRecharge(View args0) {
		Bundle b1 = new Bundle();
		b1.putString("mymobile", mymobile);
		b1.putString("mymemtype", mymemtype);
		b1.putString("mystock",mystock);
		b1.putString("minbal",minbal);
		Intent i = new Intent(getApplicationContext(), ActivityPrepaid.class);
		i.putExtras(b1);
		startActivity(i);
	}
	
	
	public void postpaidRecharge(View args0) {
		Bundle b1 = new Bundle();
		b1.putString("mymobile", mymobile);
		b1.putString("mymemtype", mymemtype);
		b1.putString("mystock",mystock);
		b1.putString("minbal",minbal);
		Intent i = new Intent(getApplicationContext(), ActivityPostpaid.class);
		i.putExtras(b1);
		startActivity(i);
	}
	
	public void dthRecharge(View args0) {
		Bundle b1 = new Bundle();
		b1.putString("mymobile", mymobile);
		b1.putString("mymemtype", mymemtype);
		b1.putString("mystock",mystock);
		b1.putString("minbal",minbal);
		Intent i = new Intent(getApplicationContext(), ActivityDTH.class);
		i.putExtras(b1);
		startActivity(i);
	}
	
	
	/**
	 * The recharge and wallet reports also receive myrefmobile, which the recharge and DTH screens
	 * do not get.
	 */
	public void RechargeRpt(View args0) {
		Bundle b1 = new Bundle();
		b1.putString("mymobile", mymobile);
		b1.putString("mymemtype", mymemtype);
		b1.putString("mystock",mystock);
		b1.putString("minbal",minbal);
		b1.putString("myrefmobile", myrefmobile);
		Intent i = new Intent(getApplicationContext(), RechargeRptActivity.class);
		i.putExtras(b1);
		startActivity(i);
	}
	
	
	
	public void ValletRpt(View args0) {
		Bundle b1 = new Bundle();
		b1.putString("mymobile", mymobile);
		b1.putString("mymemtype", mymemtype);
		b1.putString("mystock",mystock);
		b1.putString("minbal",minbal);
		b1.putString("myrefmobile", myrefmobile);
		Intent i = new Intent(getApplicationContext(), ValletRptActivity.class);
		i.putExtras(b1);
		startActivity(i);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items handled here return true. Any other item is passed to the superclass, and its
		// result is returned.
		boolean res = true;
		switch (item.getItemId()) {
		// The payment screen receives the email and referral mobile but not the stock or minimum
		// balance.
		case R.id.item1:
			Bundle b3 = new Bundle();
			b3.putString("mymobile", mymobile);
			b3.putString("mymemtype", mymemtype);
			b3.putString("myrefmobile", myrefmobile);
			b3.putString("myemail", myemail);
			Intent i3 = new Intent(getApplicationContext(),
					ActivityPayment.class);
			i3.putExtras(b3);
			startActivity(i3);
			break;
		case R.id.item2:
			Bundle b1 = new Bundle();
			b1.putString("mymobile", mymobile);
			b1.putString("mymemtype", mymemtype);
			b1.putString("myrefmobile", myrefmobile);
			// ActivityAccount reads exactly these three keys. It uses mymemtype to decide which
			// account types the caller may create, and it prefills the referral field from
			// mymobile.
			Intent i = new Intent(getApplicationContext(),
					ActivityAccount.class);
			i.putExtras(b1);
			startActivity(i);
			break;
		case R.id.item3:
			// This item only shows a toast and opens no screen.
			Toast.makeText(ActivityDashboard.this, "Connecting twitter",
					Toast.LENGTH_LONG).show();
			break;
		case R.id.item4:
			// The profile screen receives only the caller's mobile.
			Bundle b2 = new Bundle();
			b2.putString("mymobile", mymobile);
			Intent i2 = new Intent(getApplicationContext(),
					ActivityProfile.class);
			i2.putExtras(b2);
			startActivity(i2);
			break;
		default:
			res = super.onOptionsItemSelected(item);
			break;
		}
		return res;
	}

}
