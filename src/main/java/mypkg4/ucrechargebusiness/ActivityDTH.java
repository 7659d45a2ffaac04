/*
 * Takes a subscriber number, an operator and an amount for a DTH recharge and runs the recharge as
 * a DTH AsyncTask. The spinner listener converts the displayed operator label into a two-letter
 * code and stores it in opttype. The button handler reads the number and amount fields and passes
 * them, together with opttype and the caller's mobile, member type and stock from the launching
 * extras, to a new task. Only one task is allowed to be pending or running at a time.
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

public class ActivityDTH extends Activity {
Spinner staticSpinner; private Button btn;

private EditText mobileEditText,amtEditText; private String opttype; 
private String mymobile,mymemtype,mystock;
/**
 * Holds the most recently started task, so that clicks can be ignored until it reaches FINISHED.
 */
private AsyncTask<String, Void, String> task;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_dth);


Bundle b2 = getIntent().getExtras();
mymobile = b2.getString("mymobile");
mymemtype = b2.getString("mymemtype");
mystock= b2.getString("mystock");    

staticSpinner = findViewById(R.id.spinner_dth_opt);
ArrayAdapter<CharSequence> staticAdapter = ArrayAdapter
.createFromResource(this, R.array.dth_array,
R.layout.spinner_item);

staticAdapter
.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
staticSpinner.setAdapter(staticAdapter);

staticSpinner
.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
Log.v("item", (String) parent.getItemAtPosition(position));
// Labels are matched exactly. A label with no mapping, such as a placeholder row, stays in opttype
// as its displayed text and is sent unchanged.
opttype= (String) parent.getItemAtPosition(position);

if (opttype.equals("Airtel Digital TV")) {
	opttype="AD";
} else if (opttype.equals("Dish TV")) {
	opttype="DD";
} else if (opttype.equals("Big TV")) {
	opttype="RD";
}  else if (opttype.equals("Sun Direct")) {
	opttype="SD";
}  else if (opttype.equals("Tata Sky")) {
	opttype="TD";
}  else if (opttype.equals("Videocon d2h")) {
	opttype="VD";
} 

}

@Override
public void onNothingSelected(AdapterView<?> arg0) {
}

});

	mobileEditText = findViewById(R.id.txtdthmobile);
	amtEditText = findViewById(R.id.txt_dth_amt);
	btn = findViewById(R.id.btndthrecharge);
	
	btn.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
	    // Repeated taps while the previous task is pending or running are dropped, so one recharge
	    // cannot be submitted twice. A new click is accepted once that task has finished.
	    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) return;
	    String mob = mobileEditText.getText().toString();
	    String amt = amtEditText.getText().toString();
	    Toast.makeText(ActivityDTH.this, "DTH Recharge...", Toast.LENGTH_SHORT).show();
	    // The arguments are read by position: subscriber number, operator code, amount, then the
	    // caller's mobile, member type and stock. The number and amount are not validated here.
	    task = new DTH(ActivityDTH.this).execute(mob, opttype, amt, mymobile, mymemtype, mystock);
	    }// onClick
	    });

}



}
