/*
 * Logs a member in as a background task. doInBackground sends the mobile and password as an HTTPS
 * GET query and returns the first line of the reply. onPostExecute then reads that line as JSON on
 * the main thread: SUCCESS copies the member's fields into extras and starts ActivityDashboard
 * from the given context, and anything else only shows a toast. The mobile is kept in a field
 * between the two steps because onPostExecute takes it from there, not from the reply.
 */
package mypkg4.ucrechargebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Login extends AsyncTask<String, Void, String> {

    private Context context;
    String data = "";
    String mymobile = "";

    public Login(Context ctx) {
        context = ctx;
    }

    @Override
    protected String doInBackground(String... params) {
        mymobile = params[0];
        String password = params[1];

        try {
            // URLEncoder escapes reserved characters and turns spaces into +, so a password like
            // "a&b" stays one parameter.
            data = "?mobile=" + URLEncoder.encode(mymobile, "UTF-8");
            data += "&password=" + URLEncoder.encode(password, "UTF-8");

            String link = "https://topup-portal.example/app/login.php" + data;
            URL url = new URL(link);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            // Only the first line is read, so the reply must be JSON on a single line.
            String result = bufferedReader.readLine();
            bufferedReader.close();
            con.disconnect();
            return result;

        } catch (Exception e) {
            // Any failure, such as a bad URL, no connection or an HTTP error status that makes
            // getInputStream throw, becomes null. onPostExecute reports null as "no JSON data".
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
                    Bundle b1 = new Bundle();
                    b1.putString("mymobile", mymobile);
                    // getString throws JSONException when a key is absent, so a SUCCESS reply
                    // missing any of these fields shows the parse-error toast instead of opening
                    // the dashboard.
                    b1.putString("mymemtype", jsonObj.getString("memtype"));
                    b1.putString("myemail", jsonObj.getString("email"));
                    b1.putString("mystock", jsonObj.getString("mystock"));
                    b1.putString("minbal", jsonObj.getString("minbal"));
                    // The server's refmobile and memtype keys become the extras myrefmobile and
                    // mymemtype, which the screens reached from the dashboard read.
                    b1.putString("myrefmobile", jsonObj.getString("refmobile"));
                    Intent i = new Intent(context, ActivityDashboard.class);
                    i.putExtras(b1);
                    context.startActivity(i);
                } else if (query_result.equals("FAILURE")) {
                    Toast.makeText(context, "Wrong mobile or password.", Toast.LENGTH_SHORT).show();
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
