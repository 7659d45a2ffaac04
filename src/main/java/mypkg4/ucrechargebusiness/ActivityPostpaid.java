/*
 * Takes a mobile number, an operator and an amount for a postpaid recharge and runs the recharge
 * as a Postpaid AsyncTask. Selecting an operator label in the spinner stores its two-letter code
 * in opttype. The button handler reads the number and amount fields and passes them, together with
 * opttype and the caller's mobile, member type and stock from the launching extras, to a new task.
 * A new task starts only after the previous one has finished.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class ActivityPostpaid extends Activity {
Spinner staticSpinner; private Button btn;

private EditText mobileEditText,amtEditText; private String opttype; 
private String mymobile,mymemtype,mystock;
/**
 * Holds the most recently started task, so that a click can be ignored while it has not yet
 * finished.
 */
private AsyncTask<String, Void, String> task;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_postpaid);


Bundle b2 = getIntent().getExtras();
mymobile = b2.getString("mymobile");
mymemtype = b2.getString("mymemtype");
mystock= b2.getString("mystock");    

staticSpinner = findViewById(R.id.spinner_postpaid_opt);
ArrayAdapter<CharSequence> staticAdapter = ArrayAdapter
.createFromResource(this, R.array.opt_array1,
R.layout.spinner_item);

staticAdapter
.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
staticSpinner.setAdapter(staticAdapter);

staticSpinner
.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
Log.v("item", (String) parent.getItemAtPosition(position));
// Every code starts with "P" followed by one letter. Matching is exact and case-sensitive, so a
// label whose case differs from these literals is left as its displayed text and sent unchanged.
opttype= (String) parent.getItemAtPosition(position);

if (opttype.equals("Airtel PostPaid")) {
	opttype="PA";
} else if (opttype.equals("Idea PostPaid")) {
	opttype="PI";
} else if (opttype.equals("Vodafone PostPaid")) {
	opttype="PV";
}  else if (opttype.equals("Reliance PostPaid")) {
	opttype="PR";
}  else if (opttype.equals("BSNL PostPaid")) {
	opttype="PB";
}  else if (opttype.equals("Tata Docomo PostPaid")) {
	opttype="PT";
} else if (opttype.equals("Aircel POSTPAID")) {
	opttype="PC";
} else if (opttype.equals("MTS POSTPAID")) {
	opttype="PM";
}

}

@Override
public void onNothingSelected(AdapterView<?> arg0) {
}

});

	mobileEditText = findViewById(R.id.txtpostpaidmobile);
	amtEditText = findViewById(R.id.txt_postpaid_amt);
	btn = findViewById(R.id.btnpostrecharge);
	
	btn.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
	    // A tap made while the previous task is pending or running is dropped, which prevents
	    // duplicate postpaid submissions.
	    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) return;
	    String mob = mobileEditText.getText().toString();
	    String amt = amtEditText.getText().toString();
	    Toast.makeText(ActivityPostpaid.this, "Postpaid Recharge...", Toast.LENGTH_SHORT).show();
	    // The arguments are read by position: number, operator code, amount, then the caller's
	    // mobile, member type and stock. The number and amount are not checked before they are
	    // sent.
	    task = new Postpaid(ActivityPostpaid.this).execute(mob, opttype, amt, mymobile, mymemtype, mystock);
	    }// onClick
	    });

}



}
