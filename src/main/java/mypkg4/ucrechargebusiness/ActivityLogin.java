/*
 * Login screen: a click reads the mobile and password fields and hands them to a Login task, which
 * makes the request and then opens the dashboard or shows a toast.
 */
package mypkg4.ucrechargebusiness;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class ActivityLogin extends Activity {
	private EditText mobileEditText;
	private EditText passEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		mobileEditText = findViewById(R.id.mobile);
		passEditText = findViewById(R.id.password);
		Button btn = findViewById(R.id.button);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String mobile = mobileEditText.getText().toString();
				String pass = passEditText.getText().toString();
				Toast.makeText(ActivityLogin.this, "Login...", Toast.LENGTH_SHORT).show();
				// The arguments go in the order Login reads them: mobile, then password. Each
				// click starts a new task.
				new Login(ActivityLogin.this).execute(mobile, pass);
			}
		});
	}

}
