/*
 * Sends a postpaid bill payment on a background thread and acts on the single-line JSON answer on
 * the UI thread. doInBackground saves the caller's mobile, member type and stock in fields, builds
 * an encoded GET query from five of the inputs and returns the first line read, or null if
 * anything throws. onPostExecute turns query_result into a toast. On SUCCESS it starts
 * ActivityDashboard with the request's mobile and member type and the reply's stock.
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

public class Postpaid extends AsyncTask<String, Void, String> {

    private Context context;
    String data = "";
    String mymobile = "";
    String mymemtype = "";

    String mystock = "";


    public Postpaid(Context ctx) {
        context = ctx;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected String doInBackground(String... params) {
        String mob = params[0];
        String opttype = params[1];
        String amt = params[2];
        mymobile = params[3];
        mymemtype = params[4];
        mystock = params[5];


        try {
            // Every value passes through URLEncoder, so reserved characters such as '&' become
            // "%26" and cannot split the query.
            data = "?mob=" + URLEncoder.encode(mob, "UTF-8");
            data += "&opttype=" + URLEncoder.encode(opttype, "UTF-8");
            data += "&amt=" + URLEncoder.encode(amt, "UTF-8");

            data += "&mymobile=" + URLEncoder.encode(mymobile, "UTF-8");
            data += "&mymemtype=" + URLEncoder.encode(mymemtype, "UTF-8");


            String link = "https://topup-portal.example/app/postpaid.php" + data;
            URL url = new URL(link);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            // The reply must arrive on its first line; a body with no lines yields null, which is
            // shown as no JSON data.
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
                // Matches are exact and case-sensitive. Unknown values reach the generic
                // connection toast.
                if (query_result.equals("SUCCESS")) {

                    Toast.makeText(context, "Postpaid pay successfully.", Toast.LENGTH_SHORT).show();
                    // This local hides the stock field, so the bundle carries the value from the
                    // reply. A missing mystock or refers key makes getString throw, and the catch
                    // shows the parse error without leaving the screen.
                    String mystock = jsonObj.getString("mystock");
                    jsonObj.getString("refers");
                    Bundle b1 = new Bundle();
                    b1.putString("mymobile", mymobile);
                    b1.putString("mymemtype", mymemtype);
                    b1.putString("mystock", mystock);
                    Intent i = new Intent(context, ActivityDashboard.class);
                    i.putExtras(b1);
                    context.startActivity(i);
                } else if (query_result.equals("FAILURE")) {
                    Toast.makeText(context, "Postpaid pay Fail.", Toast.LENGTH_SHORT).show();
                } else if (query_result.equals("BALANCE")) {
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                } else if (query_result.equals("RECHARGE")) {
                    Toast.makeText(context, "Postpaid Failed", Toast.LENGTH_SHORT).show();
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
