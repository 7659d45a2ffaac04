/*
 * Runs a payment request on a background thread and handles the one-line JSON reply on the UI
 * thread. doInBackground stores the request values in fields, sends them as a GET query and
 * returns the first response line, or null on any exception. onPostExecute parses that line and
 * shows a toast for each outcome; on SUCCESS it opens ActivityDashboard. Because the background
 * step fills fields that onPostExecute reads, each instance serves one execute call.
 */
package mypkg4.ucrechargebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPayment extends AsyncTask<String, Void, String> {

    private Context context;
    String data = "";
    String result = "";
    String amt, mymobile, mymemtype, myrefmobile;

    public AddPayment(Context ctx) {
        context = ctx;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        amt = params[0];
        mymobile = params[1];
        mymemtype = params[2];
        myrefmobile = params[3];

        try {
            // Each value is form-encoded: a mobile of "98 76" becomes "98+76". A null value throws
            // inside the try, so the task returns null.
            data = "?amt=" + URLEncoder.encode(amt, "UTF-8");
            data += "&mymobile=" + URLEncoder.encode(mymobile, "UTF-8");
            data += "&mymemtype=" + URLEncoder.encode(mymemtype, "UTF-8");
            data += "&myrefmobile=" + URLEncoder.encode(myrefmobile, "UTF-8");

            String link = "https://topup-portal.example/Atompay/sample1.php" + data;

            URL url = new URL(link);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            // Only the first line is read, so the JSON must fit on one line. An empty body gives
            // null, which is reported as no data.
            result = bufferedReader.readLine();
            bufferedReader.close();
            con.disconnect();
            Log.e("RESULT", String.valueOf(result));
            return result;

        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            try {
                JSONObject jsonObj = new JSONObject(result);
                String query_result = jsonObj.getString("query_result");

                if (query_result.equals("SUCCESS")) {

                    String myemail = jsonObj.getString("email");
                    // These locals shadow the fields, so the bundle carries the member type and
                    // referrer from the reply, while mymobile still comes from the request. A
                    // missing key throws JSONException, and the catch shows the parse-error toast
                    // without opening the dashboard.
                    String mymemtype = jsonObj.getString("memtype");
                    String myrefmobile = jsonObj.getString("refmobile");

                    Toast.makeText(context, "Payment successfully.", Toast.LENGTH_SHORT).show();
                    Bundle b1 = new Bundle();
                    b1.putString("mymobile", mymobile);
                    b1.putString("mymemtype", mymemtype);

                    b1.putString("myrefmobile", myrefmobile);
                    b1.putString("myemail", myemail);
                    Intent i = new Intent(context, ActivityDashboard.class);
                    i.putExtras(b1);
                    context.startActivity(i);
                } else if (query_result.equals("FAILURE")) {
                    Toast.makeText(context, "Payment Fail.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Couldn't connect to remote database.", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "Error parsing JSON data." + data, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Couldn't get any JSON data.", Toast.LENGTH_SHORT).show();
        }

    }

}
