/*
 * Collects the details for a new member account under the logged-in user and starts a Register
 * task once every field passes the local checks. onCreate reads the caller's mobile, member type
 * and referral mobile from the launching extras. It uses the member type to choose which account
 * types the spinner offers, and it prefills the referral field with the caller's mobile. The
 * spinner listener keeps the chosen entry in memtype. checkRegister later reads memtype together
 * with the four text fields, so a selection has to have been reported before checkRegister can
 * submit.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityAccount extends Activity {
	Spinner staticSpinner;
	private String mymobile;
	private String mymemtype;
	private String memtype;
	private String myrefmobile;

	private EditText mobileEditText;
	private EditText passEditText;
	private EditText emailEditText;
	private EditText referalEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature must be requested before setContentView; Android rejects
		// requestWindowFeature once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_account);

		Bundle b2 = getIntent().getExtras();
		mymobile = b2.getString("mymobile");
		mymemtype = b2.getString("mymemtype");
		myrefmobile = b2.getString("myrefmobile");

		staticSpinner = findViewById(R.id.spinner11);
		ArrayAdapter<CharSequence> staticAdapter = null;
		// The spinner's entries depend on the caller's member type, compared exactly and
		// case-sensitively. For example, "Distributor" loads destributor_array, and "adminacc"
		// loads member_array.
		if (mymemtype.equals("Master Distributor")) {
			staticAdapter = ArrayAdapter.createFromResource(this,
					R.array.master_destributor_array, R.layout.spinner_item);
		} else if (mymemtype.equals("Distributor")) {
			staticAdapter = ArrayAdapter.createFromResource(this,
					R.array.destributor_array, R.layout.spinner_item);
		} else if (mymemtype.equals("Retailer")) {
			staticAdapter = ArrayAdapter.createFromResource(this,
					R.array.retailer_array, R.layout.spinner_item);
		} else if (mymemtype.equals("Customer")) {
			staticAdapter = ArrayAdapter.createFromResource(this,
					R.array.customer_array, R.layout.spinner_item);
		} else if (mymemtype.equals("adminacc")) {
			staticAdapter = ArrayAdapter.createFromResource(this,
					R.array.member_array, R.layout.spinner_item);
		}

		// The layout set here is used for the open drop-down rows, while spinner_item is used for
		// the closed spinner.
		staticAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		staticSpinner.setAdapter(staticAdapter);

		staticSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {

						// memtype holds the displayed text of the row, not a code. It stays null
						// until the spinner reports its first selection.
						memtype = (String) parent.getItemAtPosition(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});

		mobileEditText = findViewById(R.id.reg_mobile1);
		passEditText = findViewById(R.id.reg_password1);
		emailEditText = findViewById(R.id.reg_email1);
		referalEditText = findViewById(R.id.reg_refermobile1);

		// The referral field starts with the caller's own mobile but stays editable. checkRegister
		// validates it like every other field.
		referalEditText.setText(mymobile);

	}

	/**
	 * Runs every check and marks each failing field, so the user sees all the errors at once
	 * instead of only the first. It then repeats the same checks and starts Register only if all
	 * of them pass.
	 */
	public void checkRegister(View arg0) {
		String email = emailEditText.getText().toString();
		if (!isValidEmail(email)) {
			emailEditText.setError("Invalid Email");
		}

		String pass = passEditText.getText().toString();
		if (!isValidPassword(pass)) {
			passEditText.setError("Password cannot be empty");
		}

		String mobile = mobileEditText.getText().toString();
		if (!isValidMobile(mobile)) {
			 mobileEditText.setError("Invalid Mobile"); }

		String refmobile = referalEditText.getText().toString();
		if (!isValidRefMobile(refmobile)) {
			  referalEditText.setError("Invalid Referal");}

		// Putting the literal first means a null memtype cannot throw here.
		if ("Select User".equals(memtype)) {
			Toast.makeText(getApplicationContext(), "Select Member Type",
					Toast.LENGTH_SHORT).show();
		}

		// The checks are recomputed instead of stored. Register receives its values by position in
		// this order: mobile, password, email, member type, referral mobile.
		if (isValidMobile(mobile) && isValidEmail(email) && isValidPassword(pass)
				&& !"Select User".equals(memtype) && isValidRefMobile(refmobile)) {
			Toast.makeText(this, "Account Saving...", Toast.LENGTH_SHORT).show();
			new Register(ActivityAccount.this).execute(mobile, pass, email,
					memtype, refmobile	);
		}
	}

	/**
	 * The whole string must be exactly ten digits. "9876543210" passes, while "+919876543210" and
	 * "987654321" fail. The pattern is compiled on every call.
	 */
	private boolean isValidMobile(String mobile) {
		String MOBILE_PATTERN = "\\d{10}";
		Pattern pattern = Pattern.compile(MOBILE_PATTERN);
		Matcher matcher = pattern.matcher(mobile);

		return matcher.matches();
	}

	/**
	 * Applies the same exactly-ten-digits rule as isValidMobile, this time to the referral field.
	 */
	private boolean isValidRefMobile(String mobile) {
		String MOBILE_PATTERN = "\\d{10}";
		Pattern pattern = Pattern.compile(MOBILE_PATTERN);
		Matcher matcher = pattern.matcher(mobile);

		return matcher.matches();
	}

	private boolean isValidEmail(String email) {
		String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);

		return matcher.matches();
	}

	/**
	 * Only the length is checked, with null treated as invalid. "abcd" passes and "abc" fails.
	 */
	private boolean isValidPassword(String pass) {
		if (pass != null && pass.length() >= 4) {
			return true;
		}
		return false;
	}

}
