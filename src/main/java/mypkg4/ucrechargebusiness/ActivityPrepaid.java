/*
 * Takes a mobile number, an operator and an amount for a prepaid recharge and runs the recharge as
 * a Prepaid AsyncTask. The spinner listener converts each displayed operator label into a short
 * operator code and stores it in opttype. The button handler combines that code with the number
 * and amount fields and the caller's mobile, member type and stock from the launching extras. Only
 * one task is allowed to be pending or running at a time.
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

public class ActivityPrepaid extends Activity {
Spinner staticSpinner; private Button btn;

private EditText mobileEditText,amtEditText; private String opttype; 
private String mymobile,mymemtype,mystock;
/**
 * Holds the most recently started task, so that repeated clicks can be ignored until it finishes.
 */
private AsyncTask<String, Void, String> task;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_prepaid);


Bundle b2 = getIntent().getExtras();
mymobile = b2.getString("mymobile");
mymemtype = b2.getString("mymemtype");
mystock= b2.getString("mystock");    

staticSpinner = findViewById(R.id.spinner_prepaid_opt);
ArrayAdapter<CharSequence> staticAdapter = ArrayAdapter
.createFromResource(this, R.array.opt_array,
R.layout.spinner_item);

staticAdapter
.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
staticSpinner.setAdapter(staticAdapter);

staticSpinner
.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
Log.v("item", (String) parent.getItemAtPosition(position));
// The codes are one to three characters long. Variants of the same operator get different codes,
// for example a one-letter code for a top-up and a two-letter code ending in "R" or "S" for the
// other variant. One mapping keeps the label unchanged as its code. Any label not listed, such as
// a placeholder row, is sent as its displayed text.
opttype= (String) parent.getItemAtPosition(position);

if (opttype.equals("Aircel")) {
	opttype="AC";
} else if (opttype.equals("Airtel")) {
	opttype="A";
} else if (opttype.equals("BSNL Topup")) {
	opttype="B";
}  else if (opttype.equals("BSNL Recharge")) {
	opttype="BR";
}  else if (opttype.equals("Docomo Topup")) {
	opttype="T";
}  else if (opttype.equals("Docomo Special")) {
	opttype="TS";
} else if (opttype.equals("Idea")) {
	opttype="I";
} else if (opttype.equals("MTS")) {
	opttype="M";
} else if (opttype.equals("Reliance")) {
	opttype="RG";
} else if (opttype.equals("Vodafone")) {
	opttype="V";
} 
else if (opttype.equals("Uninor Topup")) {
	opttype="U";
} else if (opttype.equals("Uninor Special")) {
	opttype="US";
} else if (opttype.equals("JIO")) {
	opttype="JIO";
} else if (opttype.equals("Mtnl TopUp")) {
	opttype="MT";
} 
else if (opttype.equals("Loop Mobile")) {
	opttype="LM";
} else if (opttype.equals("Virgin CDMA")) {
	opttype="VC";
} else if (opttype.equals("Virgin GSM")) {
	opttype="VG";
} else if (opttype.equals("S Tel")) {
	opttype="ST";
}
}

@Override
public void onNothingSelected(AdapterView<?> arg0) {
}

});

	mobileEditText = findViewById(R.id.txtprepaidmobile);
	amtEditText = findViewById(R.id.txt_prepaid_amt);
	btn = findViewById(R.id.btnrecharge);
	
	btn.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
	    // Clicks made before the previous task has FINISHED are dropped, so a double tap cannot
	    // start two recharges.
	    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) return;
	    String mob = mobileEditText.getText().toString();
	    String amt = amtEditText.getText().toString();
	    Toast.makeText(ActivityPrepaid.this, "Prepaid Recharge...", Toast.LENGTH_SHORT).show();
	   // The argument order is the same as on the postpaid and DTH screens: number, operator code,
	   // amount, then the caller's mobile, member type and stock. None of these values is
	   // validated here.
	   task = new Prepaid(ActivityPrepaid.this).execute(mob, opttype, amt, mymobile, mymemtype, mystock);
	    }// onClick
	    });

}



}
