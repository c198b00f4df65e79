/*
 * Fetches a list of ads from a server, picks one at random, downloads its image and a close-icon
 * image, then opens DisplayLandscape to show it. onStartCommand reads the channel extra and starts
 * ReadData. On a background thread, ReadData posts the screen size, a fixed landscape type and the
 * channel, and parses the JSON array it gets back. It stores the chosen entry in the service's
 * fields, then calls AppamplifyImageDownload and CallDisplayClass in that order, which share state
 * through bitmap, crossbitmap and trackinglink. Exceptions are caught and printed at each level.
 */
package com.dalnelia.akki.newinteristisialads;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class PopLandscape extends Service {


    public String trackingname;
    /**
     * Address of the close-icon image, fetched on every run right after the ad image.
     */
    public String crossUrl="http://image.adnetwork.example/interstitial_cross.png";
    public String trackinglink;
    public String trackingImageURl;
    /**
     * Ad image set by AppamplifyImageDownload; CallDisplayClass writes it to the cache as PNG.
     */
    Bitmap bitmap;
    /**
     * Close-icon image, passed to DisplayLandscape as PNG bytes inside the intent.
     */
    Bitmap crossbitmap;
    /**
     * Default-display size in pixels, read once in onCreate before any ad request and posted as
     * device_width and device_height.
     */
    public int width;
    public int height;
    /**
     * Taken from the start intent's extras; stays null when the intent has no extras, and is
     * posted as such.
     */
    public String channel;




    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Returning null means the service can be started but not bound.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        WindowManager wm= (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display= wm.getDefaultDisplay();
        // Captured only at creation, so a later rotation does not change the values sent.
        width=display.getWidth();
        height=display.getHeight();



    }
    /**
     * Returns the current ad image, or null until a download has decoded one.
     */
    public Bitmap AppamplifyImage(){
        if (bitmap !=null){
            return bitmap;
        }
        return null;
    }
    public void CallDisplayClass(){
        try{
            Log.d("new Link",""+trackinglink);
            // An empty link skips display entirely; a null link throws here and is caught by the
            // outer catch.
            if(!trackinglink.isEmpty()){
                // Ad image goes to the cache dir; the cross icon travels in the intent
                File cachedir=getBaseContext().getCacheDir();
                // A fixed name, so each new ad overwrites the previous file.
                File pictureFile=new File(cachedir,"pic");
                    try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                Log.d("newnew Link",""+trackinglink);
                Intent intent=new Intent(this,DisplayLandscape.class);

                intent.putExtra("trackingLink",trackinglink);
                ByteArrayOutputStream stream1=new ByteArrayOutputStream();
                crossbitmap.compress(Bitmap.CompressFormat.PNG,100,stream1);
                intent.putExtra("CrossImage",stream1.toByteArray());
                // Starting an activity from a Service context requires NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }public void AppamplifyImageDownload(){
        try{
            if(!trackingImageURl.isEmpty()){
                URL url=new URL(trackingImageURl);
                HttpURLConnection httpURLConnection= (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                InputStream inputStream=httpURLConnection.getInputStream();
                // decodeStream yields null when the body is not a decodable image, which leaves
                // bitmap null for the display step.
                bitmap= BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                httpURLConnection.disconnect();
                URL url1=new URL(crossUrl);
                HttpURLConnection urlConnection= (HttpURLConnection) url1.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.connect();
                InputStream inputStream1=urlConnection.getInputStream();
                crossbitmap=BitmapFactory.decodeStream(inputStream1);
                inputStream1.close();
                urlConnection.disconnect();
                // The return value is discarded, so this call changes nothing.
                AppamplifyImage();



            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is starting, due to a call to startService()
        Bundle extras=intent.getExtras();
            if (extras == null){
                Log.d("jordan", "null");
            }
            else {
                Log.d("jordan", "not null");
                channel= (String) extras.get("channel");
            }
        String url="http://android.adnetwork.example/getads.php";
        // The network work runs in ReadData's doInBackground, so onStartCommand returns at once.
        new ReadData().execute(url);

        // If the system kills the service, it is not recreated until startService is called again.
        return START_NOT_STICKY;
    }

    class ReadData extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays null unless an ad was chosen; onPostExecute ignores it either way.
            String result = null;
            String url = params[0];

            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);


                List<NameValuePair> data = new ArrayList<NameValuePair>(1);
                Log.d("checkponit2", "found2");
                data.add(new BasicNameValuePair("device_width", String.valueOf(width)));
                data.add(new BasicNameValuePair("device_height", String.valueOf(height)));
                data.add(new BasicNameValuePair("app_type", "landscape"));
                data.add(new BasicNameValuePair("channel", channel));

                Log.d("checkponit3", "found3");

                httpPost.setEntity(new UrlEncodedFormEntity(data));

                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity mHttpEntity = httpResponse.getEntity();

                String serverOutput = EntityUtils.toString(mHttpEntity);
                Log.d("Server Output",""+serverOutput);
                // Parsing comes before the empty-string test, so an empty body throws
                // JSONException here and goes to the catch.
                JSONArray mArray = new JSONArray(serverOutput);
                if(!serverOutput.equals("") && mArray.length()>0 ) {
                    // Pick one of the returned ads at random
                    Random rn = new Random();
                    // nextInt(n) returns a value from 0 to n-1; with 3 ads the index is 0, 1 or 2.
                    int randomNum = rn.nextInt(mArray.length()) ;
                    JSONObject main = mArray.getJSONObject(randomNum);
                    trackingname = main.getString("creative_name");
                    // getString throws when a key is missing, which aborts the whole run through
                    // the catch below.
                    trackinglink = main.getString("creative_tackinglink");
                    trackingImageURl = main.getString("creative_image_url");

                    Log.d("Tracking Name", trackingname);
                    Log.d("Tracking Link", trackinglink);
                    Log.d("Tracking Image URL" , trackingImageURl);
                    // Both downloads and the activity launch happen on this worker thread, and the
                    // download must finish before CallDisplayClass reads the bitmaps.
                    AppamplifyImageDownload();
                    CallDisplayClass();
                    result = serverOutput;
                }else{
                    Log.d("server side problem" , "some field missing");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;

        }


        /**
         * Nothing is done with the result on the main thread.
         */
        @Override
        protected void onPostExecute(String result) {

        }
    }
}
