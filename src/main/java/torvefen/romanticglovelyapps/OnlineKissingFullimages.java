package torvefen.romanticglovelyapps;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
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
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import torvefen.romanticglovelyapps.ImageAdapter.OnlineKissImagesImageAdapter;
import torvefen.romanticglovelyapps.ImagePagerAdapter.PagerAdapterforAll;

/**
 * Full-screen pager over MainActivity.onlineKissing. The save, wallpaper and share handlers
 * download the current page's image, then act on it in onPostExecute.
 */
public class OnlineKissingFullimages extends AppCompatActivity {
    private int mCurrentTransitionEffect = 9;
    ImageView adsImages;
    ViewPager viewpager;
    OnlineKissImagesImageAdapter imageAdapter;
    PagerAdapterforAll pageradapter;

    List<ImageView> images = new ArrayList<>();
    public DisplayImageOptions options;
    Bitmap bmap;
    Bitmap mBitmap;
    Animation animAlpha;
    int saveFlag, wallpaperFlag, shareFlag;
    String TAG = "thh";
    private InterstitialAd mInterstitialAd;

    File dir1;
    File file;
    String name;
    int position;

    @Override public void onCreate(Bundle savedInstanceState) {
        // This must run before setContentView; once content is added, requesting a window feature
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setTitle("Love Wallpapers");

        setContentView(R.layout.onlineviewpager);
        getSupportActionBar().hide();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // An interstitial shows once per load, so a new ad is requested as soon as the current one
        // is closed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        animAlpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        Intent i = getIntent();
        // The launching intent must carry extras with an "id" page index. With no extras at all,
        // this throws.
        position = i.getExtras().getInt("id");
        imageAdapter = new OnlineKissImagesImageAdapter(this);
        // The page count comes from the adapter, but URLs come from onlineKissing, so that list
        // must hold at least getCount() entries.
        for (int j = 0; j < imageAdapter.getCount(); j++) {
            ImageView imageView = new ImageView(this);
            Glide.with(this)
                    .load(MainActivity.onlineKissing.get(j).toString())
                    .placeholder(R.drawable.place_holder2)
                    .into(imageView);

            images.add(imageView);
        }
        try {
            pageradapter = new PagerAdapterforAll(images);
            viewpager = findViewById(R.id.pager);
            viewpager.setAdapter(pageradapter);
            viewpager.setCurrentItem(position);
        } catch (OutOfMemoryError e) {
            e.getMessage();
        }
    }


    /**
     * Takes a View so it can serve as a click handler. The flags saveFlag, wallpaperFlag and
     * shareFlag choose what onPostExecute does; the task made here takes them and resets them
     * to 0.
     */
    public void save1(View v) {
        int pos;
        pos = viewpager.getCurrentItem();
        name = MainActivity.onlineKissing.get(pos).toString();
        int len = name.length();
        // This keeps the leading slash, e.g. ".../img/a.jpg" gives "/a.jpg". A URL with no "/"
        // gives index -1 and substring throws.
        name = name.substring(name.lastIndexOf("/", len));
        saveFlag = 1;
        new DownloadFileFromURL().execute(MainActivity.onlineKissing.get(pos).toString());
    }

    public void setWallPaper(View v) {
        int pos;
        pos = viewpager.getCurrentItem();
        name = MainActivity.onlineKissing.get(pos).toString();
        int len = name.length();
        name = name.substring(name.lastIndexOf("/", len));
        wallpaperFlag = 1;
        new DownloadFileFromURL().execute(MainActivity.onlineKissing.get(pos).toString());
    }

    public void share1(View view) {
        int pos;
        pos = viewpager.getCurrentItem();
        name = MainActivity.onlineKissing.get(pos).toString();
        int len = name.length();
        name = name.substring(name.lastIndexOf("/", len));
        shareFlag = 1;
        new DownloadFileFromURL().execute(MainActivity.onlineKissing.get(pos).toString());
    }

    public void openNewApp(View v) {
        Intent inspirationalIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details"
                        + "?id=torvefen.goodnightgif&hl=en"));
        startActivity(inspirationalIntent);
    }

    /**
     * Background Async Task to download file
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        // This task's own action flags, so a tap made while it runs cannot add to its action.
        int saveFlag = OnlineKissingFullimages.this.saveFlag,
                wallpaperFlag = OnlineKissingFullimages.this.wallpaperFlag,
                shareFlag = OnlineKissingFullimages.this.shareFlag;
        {
            OnlineKissingFullimages.this.saveFlag = OnlineKissingFullimages.this.wallpaperFlag =
                    OnlineKissingFullimages.this.shareFlag = 0;
        }

        /**
         * Downloading file in background thread
         */
        @Override protected String doInBackground(String... f_url) {
            // Runs off the main thread. The image goes to a new file named by time, not by name.
            // Returns that file's path, or null when the download failed.
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // getting file length
                int lenghtOfFile = conection.getContentLength();
                InputStream input = conection.getInputStream();
                dir1 = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS + "/Romantic Gif");
                // The name is share_image_<millis>.jpg, so each download gets its own file.
                file = new File(dir1, "share_image_" + System.currentTimeMillis() + ".jpg");
                // The parent of file is dir1, so this and the mkdirs below create the same
                // directory.
                file.getParentFile().mkdirs();
                new SingleMediaScanner(getApplicationContext(), dir1);

                dir1.mkdirs();
                new SingleMediaScanner(getApplicationContext(), dir1);

                String path = dir1.toString() + name;

                Log.e("TAG", name);

                // Output stream to write file
                OutputStream output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                return file.toString();
            } catch (Exception e) {

            }

            return null;
        }

        /**
         * Runs on the main thread after the download, even a failed one, which runs no action.
         */
        @Override protected void onPostExecute(String file_url) {
            if (file_url == null) {
                Toast.makeText(getApplicationContext(), "Download failed.",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(file_url);
            if (saveFlag == 1) {
                Toast.makeText(getApplicationContext(), "Image Saved to Downloads Folder.",
                        Toast.LENGTH_SHORT).show();
                saveFlag = 0;
            }
            new SingleMediaScanner(getApplicationContext(), dir1);


            // BitmapFactory.decodeFile returns null when the file cannot be decoded; such a file
            // is left as it is and goes to no chooser.
            Bitmap bmp = BitmapFactory.decodeFile(file.toString());
            if (bmp == null && (wallpaperFlag == 1 || shareFlag == 1)) {
                Toast.makeText(getApplicationContext(), "Image could not be read.",
                        Toast.LENGTH_SHORT).show();
                wallpaperFlag = shareFlag = 0;
            }
            if (wallpaperFlag == 1) {
                Uri sendUri = Uri.fromFile(file);

                Intent intent1 = new Intent(Intent.ACTION_ATTACH_DATA);

                try {
                    // Re-encodes the download in place as JPEG quality 60 before the chooser gets
                    // the file.
                    FileOutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
                    out.close();
                } catch (Exception ex) {

                }

                intent1.setDataAndType(sendUri, "image/jpg");
                intent1.putExtra("mimeType", "image/jpg");
                startActivityForResult(Intent.createChooser(intent1, "Set As"), 200);
                wallpaperFlag = 0;
            }
            if (shareFlag == 1) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.JPEG, 60, out);
                    out.close();
                } catch (Exception e) {
                }

                Uri imageUri = Uri.fromFile(file);
                i.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(i, "Share via"));
                shareFlag = 0;
                // Replaces the listener with one that does the same reload on close.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override public void onAdClosed() {
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
                // The ad shows only if loading has finished; otherwise this share passes without
                // an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        }
    }


}
