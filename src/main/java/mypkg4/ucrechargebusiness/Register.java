/*
 * Registers a member as a background task. It sends five fields as an HTTPS GET query and reads
 * the first reply line as JSON. On the main thread it shows a toast for SUCCESS, FAILURE or any
 * other query_result. Unlike Login, it starts no activity.
 */
package mypkg4.ucrechargebusiness;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Register extends AsyncTask<String, Void, String> {

    private Context context;
    String data = "";

    public Register(Context ctx) {
        context = ctx;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            // params must be mobile, password, email, member type and referring mobile, in that
            // order. The password goes out as pass, not password as in Login. A shorter array
            // throws inside the try and so ends as null.
            data = "?mobile=" + URLEncoder.encode(params[0], "UTF-8");
            data += "&pass=" + URLEncoder.encode(params[1], "UTF-8");
            data += "&email=" + URLEncoder.encode(params[2], "UTF-8");
            data += "&memtype=" + URLEncoder.encode(params[3], "UTF-8");
            data += "&refmobile=" + URLEncoder.encode(params[4], "UTF-8");

            String link = "https://topup-portal.example/app/register.php" + data;
            URL url = new URL(link);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            // Only the first reply line is kept. Network and HTTP errors land in the catch and
            // return null, which gives the "no JSON data" toast.
            String result = bufferedReader.readLine();
            bufferedReader.close();
            con.disconnect();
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

                // AccountTest treats this toast text as the sign that an account was saved.
                if (query_result.equals("SUCCESS")) {
                    Toast.makeText(context, "Account saved successfully.", Toast.LENGTH_SHORT).show();
                } else if (query_result.equals("FAILURE")) {
                    Toast.makeText(context, "Account not saved.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Couldn't connect to remote database.", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "Error parsing JSON data." + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "Couldn't get any JSON data.", Toast.LENGTH_SHORT).show();
        }
    }

}
