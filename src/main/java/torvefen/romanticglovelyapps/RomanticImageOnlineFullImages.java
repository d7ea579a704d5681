/*
 * Shows a full-screen, swipeable pager of online images whose URLs come from
 * MainActivity.onlineRomantic, opening at the index passed in the "id" extra. The save, wallpaper
 * and share buttons each set their flag and start a DownloadFileFromURL task on the current page's
 * URL. The task copies those flags into its own fields and zeroes the activity's. It then streams
 * the image into a timestamped JPEG under Downloads and, back on the UI thread, runs the recorded
 * action on that file. An interstitial ad is loaded at creation and loaded again each time one is
 * closed.
 */
package torvefen.romanticglovelyapps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import torvefen.romanticglovelyapps.ImageAdapter.OnlineRomanticImagesImageAdapter;
import torvefen.romanticglovelyapps.ImagePagerAdapter.PagerAdapterforAll;

public class RomanticImageOnlineFullImages extends AppCompatActivity {

    public DisplayImageOptions options;
    /**
     * Each of the three flags is 1 while its action is waiting for the next download task to pick
     * it up, and 0 otherwise.
     */
    int position,saveFlag,wallpaperFlag,shareFlag;
    /**
     * Last path segment of the current image URL, including its leading slash; the three action
     * methods set it and the download only logs it.
     */
    String name;
    Bitmap mBitmap,bmap;
    File file,dir1;
    Animation animAlpha;
    ImageView adsImages;
    ViewPager viewpager;
    PagerAdapterforAll pageradapter;
    private InterstitialAd mInterstitialAd;
    OnlineRomanticImagesImageAdapter imageAdapter;
    private int mCurrentTransitionEffect = 9;
    /**
     * One ImageView per pager page, in the same order as the URL list, handed to
     * PagerAdapterforAll.
     */
    List<ImageView> images = new ArrayList<ImageView>();

    String TAG="thh";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView runs, or
        // requestWindowFeature has no effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setTitle("Romantic Wallpapers");
        setContentView(R.layout.onlineviewpager);
        getSupportActionBar().hide();
        animAlpha = AnimationUtils.loadAnimation(RomanticImageOnlineFullImages.this,R.anim.anim_alpha);
        Intent intent = getIntent();
        // The starting intent must carry an int extra "id"; if it has no extras at all,
        // getExtras() returns null and this line throws.
        position = intent.getExtras().getInt("id");


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Each close starts loading a new ad, so another one is being fetched after every display.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        imageAdapter = new OnlineRomanticImagesImageAdapter(this);

           //for online image downloading

            for (int i = 0; i < imageAdapter.getCount(); i++) {
            // Glide loads each URL asynchronously and shows the placeholder until the image
            // arrives, so building every page here does not wait on the network;
            // imageAdapter.getCount() must not exceed the size of MainActivity.onlineRomantic.
            ImageView imageView = new ImageView(this);
            Glide.with(this).load(MainActivity.onlineRomantic.get(i).toString()).placeholder(R.drawable.place_holder2).into(imageView);
            images.add(imageView);
        }
        // An OutOfMemoryError while building or attaching the adapter is caught, so the activity
        // stays open instead of crashing.
        try {
            pageradapter = new PagerAdapterforAll(images);

            viewpager = findViewById(R.id.pager);
            viewpager.setAdapter(pageradapter);
            // displaying selected image first
            viewpager.setCurrentItem(position);
        }
        catch (OutOfMemoryError ex){
            ex.getMessage();
        }


    }

//------Opens the advertised app's store page
    public  void  openNewApp(View v){
        Intent inspirationalIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=torvefen.goodnightgif&hl=en"));
        startActivity(inspirationalIntent);
    }


    //after save button calling
    public  void  save1(View v){

        // Uses the page the user has swiped to, not the starting position, so the action applies
        // to the image on screen.
        int pos = viewpager.getCurrentItem();
        name=MainActivity.onlineRomantic.get(pos).toString();
        int n = name.length();
        name=name.substring(name.lastIndexOf("/",n));
        // The saveFlag, wallpaperFlag and shareFlag tell onPostExecute which action to run; the
        // task made here takes them and resets them to 0.
        saveFlag=1;
        // The task's field initializers run during construction on the UI thread, before execute,
        // so this task captures saveFlag=1 and the activity's flag is cleared.
        new DownloadFileFromURL().execute(MainActivity.onlineRomantic.get(pos).toString());
    }



    //for set wallpaper

    public void  setWallPaper(View v){
        int pos = viewpager.getCurrentItem();
        name=MainActivity.onlineRomantic.get(pos).toString();
        int n = name.length();
        name=name.substring(name.lastIndexOf("/",n));
        // Same URL-to-name steps as save1; only the flag differs, so onPostExecute takes the
        // set-as branch.
        wallpaperFlag=1;
        new DownloadFileFromURL().execute(MainActivity.onlineRomantic.get(pos).toString());
    }

    /* To share images */
    public void share1(View view) {
        int idx = viewpager.getCurrentItem();
        name=MainActivity.onlineRomantic.get(idx).toString();
        int n = name.length();
        name=name.substring(name.lastIndexOf("/",n));
        // Marks the share action; after the download, the file is rewritten as JPEG and offered
        // through a send chooser.
        shareFlag=1;
        new DownloadFileFromURL().execute(MainActivity.onlineRomantic.get(idx).toString());

    }
    /*----------------------------------Async Task to download an image from its URL--------------------------*/

    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        // This task's own action flags, so a tap made while it runs cannot add to its action.
        int saveFlag = RomanticImageOnlineFullImages.this.saveFlag, wallpaperFlag = RomanticImageOnlineFullImages.this.wallpaperFlag, shareFlag = RomanticImageOnlineFullImages.this.shareFlag;
        {
            // Field initializers and this block run in textual order, so the copies above are
            // taken before the activity's flags are zeroed; placing this block first would leave
            // the task with every flag at 0.
            RomanticImageOnlineFullImages.this.saveFlag = RomanticImageOnlineFullImages.this.wallpaperFlag = RomanticImageOnlineFullImages.this.shareFlag = 0;
        }
        /* for save,set wallpaper and share action execution */
        @Override
        protected String doInBackground(String... f_url)
        {
            int count;

            try
            {
                // Only the first argument is read, and each execute call passes exactly one URL.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                int lenghtOfFile = conection.getContentLength();
                // input stream to read file
                InputStream input = conection.getInputStream();
                // Files go into a "Romantic Gif" folder under the public Downloads directory, and
                // the millisecond timestamp keeps repeated downloads of one image in separate
                // files.
                dir1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS+"/Romantic Gif");
                file = new File(dir1, "share_image_" + System.currentTimeMillis() + ".jpg");
                file.getParentFile().mkdirs();

                // tell media scanner to scan our new folder
                new SingleMediaScanner(getApplicationContext(), dir1);

                dir1.mkdirs();
                new SingleMediaScanner(getApplicationContext(), dir1);
                String path = dir1.toString() + name;
                Log.e("TAG", name);
                FileOutputStream output = new FileOutputStream(file);

                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1)
                {
                    // The percentage is computed in long arithmetic, so total*100 cannot overflow
                    // an int; 512 of 2048 bytes publishes "25".
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                return file.toString();
            }
            catch (Exception e)
            {

            }
            // The result is the downloaded file's path, or null when the download failed.
            return null;
        }


        /**
         * Runs on the UI thread after doInBackground, so showing toasts and starting choosers here
         * is allowed.
         */
        @Override
        protected void onPostExecute(String file_url)
        {
            // A failed download runs no action.
            if (file_url == null) {
                Toast.makeText(getApplicationContext(), "Download failed.", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(file_url);

            // A save needs no further step because the file is already in place; only the
            // confirmation toast follows.
            if (saveFlag == 1) {
                Toast.makeText(getApplicationContext(), "Image Saved to Downloads Folder.", Toast.LENGTH_SHORT).show();
                saveFlag = 0;
            }
            new SingleMediaScanner(getApplicationContext(), dir1);

            // The set-wallpaper and share branches below both decode this bitmap and write it back
            // over the same file as JPEG at quality 60; a file that is no image goes to no chooser.
            final Bitmap bmp = BitmapFactory.decodeFile(file.toString());
            if (bmp == null && (wallpaperFlag == 1 || shareFlag == 1)) {
                Toast.makeText(getApplicationContext(), "Image could not be read.", Toast.LENGTH_SHORT).show();
                // Clearing both flags skips the branches below, which would otherwise call
                // compress on a null bitmap.
                wallpaperFlag = shareFlag = 0;
            }
            if (wallpaperFlag == 1) {
                Uri sendUri = Uri.fromFile(file);
                // ACTION_ATTACH_DATA with an image type lets the user pick an app to use the
                // picture with, such as one that sets wallpaper.
                final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
                    out.close();
                } catch (Exception e) {
                }
                intent.setDataAndType(sendUri, "image/jpg");
                intent.putExtra("mimeType", "image/jpg");
                startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
                wallpaperFlag = 0;
            }
            if (shareFlag == 1) {
                // ACTION_SEND with the file URI in EXTRA_STREAM hands the image to whichever app
                // the user picks in the chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();


                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
                    out.close();
                } catch (Exception e) {
                }
                Uri imageUri = Uri.fromFile(file);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(share, "Share via"));
                shareFlag = 0;
            }
        }

    }
    //end to download task
}
