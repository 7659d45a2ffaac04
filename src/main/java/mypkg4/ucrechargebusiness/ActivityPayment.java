/*
 * Payment screen. It takes the member's details from the starting intent's extras and, from
 * addPayment, runs at most one AddPayment task at a time with the typed amount.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class ActivityPayment extends Activity {
	private String mymobile, mymemtype, myrefmobile;
	private EditText amtEditText;
	private AsyncTask<String, Void, String> task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);

		// The starting intent must carry extras, since getExtras is read without a check; these
		// three keys match what Login puts in its bundle.
		Bundle b2 = getIntent().getExtras();
		mymobile = b2.getString("mymobile");
		mymemtype = b2.getString("mymemtype");
		myrefmobile = b2.getString("myrefmobile");

		amtEditText = findViewById(R.id.payamt);
	}

	public void addPayment(View arg0) {
		// A task that is still pending or running makes further taps return here, so a double tap
		// sends one payment.
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) return;
		String amt = amtEditText.getText().toString();
		Toast.makeText(this, "Payment...", Toast.LENGTH_SHORT).show();
		task = new AddPayment(ActivityPayment.this).execute(amt, mymobile, mymemtype, myrefmobile);
	}

}
